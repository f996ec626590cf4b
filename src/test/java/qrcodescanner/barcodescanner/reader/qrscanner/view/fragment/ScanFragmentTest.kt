/*
 * Starts the full MainActivity and feeds its scan fragment pictures as if they were chosen in the
 * album. picture writes a PNG, and pick taps the album button, answers the started AlbumActivity
 * with the file path, and waits for the scanner view's decoding task to end. Tests then check the
 * started result screen, the history row count from ResultStorage, and the fail dialog when
 * nothing decodes. They also check whether a beep played and the vibrator ran, according to the
 * stored sound and vibration values. Media players are captured through a Robolectric create
 * listener so the beep can be found.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.AlbumActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.MainActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultTextActivity
import java.io.File

/** The Scan tab in the main screen: a picture picked in the album is decoded and handled as a scan. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var main: MainActivity
    private val beeps = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        Paper.init(app)
        Paper.book().destroy()
        // Granted before the activity starts, so the fragment finds the image permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Every player gets an empty MediaInfo so the shadow accepts any data source, and every
        // created player is recorded in beeps for the sound checks.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, player -> beeps += player }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Intents started while MainActivity set itself up are dropped, so pick sees only those
        // from its own tap.
        shadowOf(main).clearNextStartedActivities()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun picture(content: String?): String {
        val size = 200
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        if (content != null) {
            // QRCodeWriter scales the code to the full 200-by-200 matrix, quiet zone included;
            // only set modules are painted black on the white bitmap.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size)
            for (x in 0 until size) for (y in 0 until size) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        val file = File.createTempFile("pick", ".png", app.cacheDir)
        // PNG is lossless, so the decoder reads exactly these pixels; the quality value is ignored
        // for PNG.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** Taps the album button and returns [path] from the album as the album does; returns the started screen. */
    private fun pick(path: String): Intent? {
        val scan = main.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
        scan.requireView().findViewById<View>(R.id.iv_scan_album).performClick()
        idle()
        val album = shadowOf(main).nextStartedActivityForResult
        assertEquals(AlbumActivity::class.java.name, album.intent.component!!.className)
        shadowOf(main).clearNextStartedActivities()
        // The reply carries the file path in the selectedPicturePath extra and is delivered to the
        // activity with request code 8193.
        shadowOf(main).receiveResult(album.intent, 8193, Intent().putExtra("selectedPicturePath", path))
        val zxing = scan.requireView().findViewById<ZXingView>(R.id.zxing_view)
        val deadline = System.currentTimeMillis() + 10_000
        // Decoding runs in a background task; the loop waits until the view clears
        // mProcessDataTask or ten seconds pass, idling each round so posted results run. After the
        // deadline it returns whatever was started, so a hang fails an assertion instead of
        // stalling the test.
        while (zxing.mProcessDataTask != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        return shadowOf(main).nextStartedActivity
    }

    /**
     * History is a map of lists, so the row count sums the list sizes over all keys.
     */
    private fun rows() = ResultStorage.getHistory().values.sumOf { it.size }

    private fun vibrator() = shadowOf(main.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Test
    fun eachPickedQrPictureOpensTheTextResultAndAddsAHistoryRow() {
        val first = pick(picture("first picked text"))!!
        assertEquals(ResultTextActivity::class.java.name, first.component!!.className)
        assertEquals(1, rows())

        // A second pick with different content adds exactly one more row, taking the count from 1
        // to 2.
        val second = pick(picture("second picked text"))!!
        assertEquals(ResultTextActivity::class.java.name, second.component!!.className)
        assertEquals(2, rows())
    }

    @Test
    fun aPictureWithoutACodeShowsTheFailDialog() {
        // A blank white picture decodes to nothing: no screen starts, a dialog with its OK button
        // shows, and no history row is written.
        assertEquals(null, pick(picture(null)))
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.tv_scan_image_fail_ok))
        assertEquals(0, rows())
    }

    @Test
    fun soundAndVibrationOffGiveNoBeepAndNoVibration() {
        // Both values are written before the pick, under the same keys the settings switches use.
        Paper.book().write("sound", false)
        Paper.book().write("vibration", false)
        assertNotNull(pick(picture("quiet scan")))
        // isReallyPlaying separates a beep that actually started from players that were only
        // created.
        assertTrue(beeps.none { it.isReallyPlaying })
        assertFalse(vibrator().isVibrating)
    }

    @Test
    fun soundAndVibrationOnBeepAndVibrate() {
        Paper.book().write("sound", true)
        Paper.book().write("vibration", true)
        assertNotNull(pick(picture("loud scan")))
        // Exactly one player must be playing, and it must come from the zxl_beep raw resource.
        assertEquals(R.raw.zxl_beep, beeps.single { it.isReallyPlaying }.sourceResId)
        assertTrue(vibrator().isVibrating)
        // The vibration must be running and must have been requested for 200 ms.
        assertEquals(200L, vibrator().milliseconds)
    }
}
