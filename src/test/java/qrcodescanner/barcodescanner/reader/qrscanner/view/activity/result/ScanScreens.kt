package qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ads2.ScanResultOpener
import com.google.zxing.BarcodeFormat
import io.paperdb.Paper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Test helper: scans go through the app's own opener, and screens open from the intent it sends. */
object ScanScreens {
    fun resetStorage() {
        Paper.init(ApplicationProvider.getApplicationContext())
        Paper.book().destroy()
    }

    /** The intent ScanResultOpener starts for a fresh scan of [content]. */
    fun scan(content: String, format: BarcodeFormat = BarcodeFormat.QR_CODE): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ScanResultOpener().handleResult(host, content, format, true, "")
        return shadowOf(host).nextStartedActivity
    }

    /** Scans [content] and opens the screen the opener chose, which must be [T]. */
    inline fun <reified T : Activity> open(content: String, format: BarcodeFormat = BarcodeFormat.QR_CODE): T {
        val intent = scan(content, format)
        check(intent.component?.className == T::class.java.name) { "opened ${intent.component}" }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Clicks [view] and returns the intent the screen started, if any. */
    fun click(activity: Activity, view: View): Intent? {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity
    }
}
