/*
 * Robolectric tests of ScanScreens.scan: which result screen the returned intent names for a given
 * text and barcode format, how scans end up in the stored history, and whether the autoCopy
 * setting copies the scan to the clipboard. Storage is reset before each test, so history counts
 * start from empty.
 */
package ads2

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ScanScreens

@RunWith(RobolectricTestRunner::class)
class ScanResultOpenerTest {

    @Before
    fun setUp() = ScanScreens.resetStorage()

    /**
     * Reduces the intent's component to the simple class name; e.g.
     * ".view.activity.result.ResultPhoneActivity" gives "ResultPhoneActivity".
     */
    private fun screenFor(content: String, format: BarcodeFormat = BarcodeFormat.QR_CODE) =
        ScanScreens.scan(content, format).component!!.shortClassName.substringAfterLast('.')

    @Test
    fun picksTheScreenFromContentAndFormat() {
        assertEquals("ResultContactActivity", screenFor("BEGIN:VCARD\nN:A\nEND:VCARD"))
        assertEquals("ResultPhoneActivity", screenFor("tel:123"))
        assertEquals("ResultSmsActivity", screenFor("smsto:123:hi"))
        // The scheme match ignores case for tel and smsto.
        assertEquals("ResultPhoneActivity", screenFor("TEL:123"))
        assertEquals("ResultSmsActivity", screenFor("SMSTO:123:hi"))
        assertEquals("ResultWiFiActivity", screenFor("WIFI:S:Home;T:WPA;P:secret123;;"))
        assertEquals("ResultEmailActivity", screenFor("MATMSG:TO:a@example.com;;"))
        assertEquals("ResultAddressActivity", screenFor("geo:48.85,2.35"))
        assertEquals("ResultEventActivity", screenFor("BEGIN:VEVENT\nSUMMARY:x\nEND:VEVENT"))
        assertEquals("ResultNormalActivity", screenFor("https://www.youtube.com/watch?v=1"))
        assertEquals("ResultTextActivity", screenFor("plain text"))
        // The format matters: a number read as EAN_13 opens the product screen, while CODE_128
        // text opens the plain text screen.
        assertEquals("ResultBookAndProductActivity", screenFor("9781234567897", BarcodeFormat.EAN_13))
        assertEquals("ResultTextActivity", screenFor("ABC-123", BarcodeFormat.CODE_128))
    }

    @Test
    fun everyNewScanIsItsOwnHistoryRow() {
        ScanScreens.scan("first")
        ScanScreens.scan("second")
        ScanScreens.scan("second")
        // Three scans of two texts give two rows, because the repeated "second" adds none. Rows
        // are summed over every group of the history map.
        assertEquals(2, ResultStorage.getHistory().values.sumOf { it.size })
    }

    @Test
    fun autoCopyPutsTheScanOnTheClipboard() {
        Paper.book().write("autoCopy", true)
        ScanScreens.scan("copied text")
        val clipboard = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copied text", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
