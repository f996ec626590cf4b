/*
 * Round-trips content through the view-code screen: a scan opens the text result screen, and its
 * view-code button starts ViewCodeActivity. The bitmap that screen shows is then decoded with
 * ZXing's MultiFormatReader. viewCode returns the decoded text and format, so each test compares
 * both against what was scanned. Native graphics mode makes the bitmap hold real drawn pixels to
 * decode.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ScanScreens

/** The result screen's view-code button shows the scanned content as a code ZXing reads back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
class ViewCodeActivityTest {

    @Before
    fun setUp() = ScanScreens.resetStorage()

    private fun viewCode(content: String, format: BarcodeFormat): Pair<String, BarcodeFormat> {
        val result = ScanScreens.open<ResultTextActivity>(content, format)
        val intent = ScanScreens.click(result, result.findViewById(R.id.ll_text_result_view_code))!!
        // The button must start ViewCodeActivity; the same intent then launches it, so the screen
        // sees the content and format it was sent.
        assertEquals(ViewCodeActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ViewCodeActivity::class.java, intent).setup().get()
        val bitmap = (screen.findViewById<ImageView>(R.id.iv_view_code_code).drawable as BitmapDrawable).bitmap
        // HybridBinarizer thresholds the luminance into black and white; decode throws
        // NotFoundException when no code is found, which fails the test.
        val decoded = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(withQuietZone(bitmap))))
        return decoded.text to decoded.barcodeFormat
    }

    /** The code is drawn edge to edge; readers want a white margin around it. */
    private fun withQuietZone(bitmap: Bitmap): RGBLuminanceSource {
        val margin = 20
        val w = bitmap.width + 2 * margin
        val h = bitmap.height + 2 * margin
        // Every pixel starts opaque white, so the margin stays white and only the code's own rows
        // are overwritten.
        val pixels = IntArray(w * h) { 0xffffffff.toInt() }
        val row = IntArray(bitmap.width)
        for (y in 0 until bitmap.height) {
            bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
            // Row y lands at offset (y + margin) * w + margin; for a 100-pixel-wide code, w is
            // 140, so row 0 starts at 20 * 140 + 20 = 2820.
            row.copyInto(pixels, (y + margin) * w + margin)
        }
        return RGBLuminanceSource(w, h, pixels)
    }

    @Test
    fun qrCodeDecodesBackToTheContent() {
        assertEquals("Hello from the scanner" to BarcodeFormat.QR_CODE, viewCode("Hello from the scanner", BarcodeFormat.QR_CODE))
    }

    @Test
    fun barcodeDecodesBackToTheContent() {
        assertEquals("ABC-123" to BarcodeFormat.CODE_128, viewCode("ABC-123", BarcodeFormat.CODE_128))
        // CODE_128 and PDF_417 go through the same text result screen, so the decoded format shows
        // the view-code screen keeps the scanned format rather than always drawing a QR code.
        assertEquals("PDF text" to BarcodeFormat.PDF_417, viewCode("PDF text", BarcodeFormat.PDF_417))
    }
}
