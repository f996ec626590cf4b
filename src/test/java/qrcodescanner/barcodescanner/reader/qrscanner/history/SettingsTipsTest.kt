/*
 * Taps the tips row of the settings fragment and checks that the started intent targets
 * TipsActivity. It then launches that activity from the same intent and checks that doing so
 * records "tips" as true in Paper. Storage is emptied first, so the key starts absent and the read
 * default of false only gives way if opening the screen wrote it.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.history

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.SettingFragment

/** Settings' tips entry: after the interstitial step the tips screen opens (needs the app class's ad set-up). */
@RunWith(RobolectricTestRunner::class)
class SettingsTipsTest {
    @Before
    fun clearStorage() {
        Paper.init(ApplicationProvider.getApplicationContext())
        Paper.book().destroy()
    }

    @Test
    fun tipsOpenTheTipsScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingFragment()).commitNow()
        host.findViewById<View>(R.id.ll_setting_tips).performClick()
        // Idling lets work the click posted to the main looper run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val tips = shadowOf(host).nextStartedActivity!!
        // Launching the screen from the captured intent, rather than a fresh one, tests it with
        // exactly the extras settings sent.
        assertEquals(TipsActivity::class.java.name, tips.component!!.className)
        Robolectric.buildActivity(TipsActivity::class.java, tips).setup()
        assertEquals(true, Paper.book().read("tips", false))
    }
}
