/*
 * Drives the settings fragment inside a bare FragmentActivity under Robolectric and checks what
 * its rows do. Each test starts from an emptied Paper book, shows the fragment with showSettings,
 * then taps rows through clickFor, which idles the main looper so posted work runs before the
 * started intent is read. The switches are checked against the stored Paper values. The store and
 * feedback rows are checked against the intents they start, and the policy row against the URL its
 * dialog's web view loads.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.history

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import dialog.PolicyWebView
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.SettingFragment

/** The settings tab: its switches, the store, mail and policy entries. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun clearStorage() {
        Paper.init(app)
        // Destroying the book right after init gives each test empty storage, so every read falls
        // back to the default passed to it.
        Paper.book().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showSettings(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views can be found as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SettingFragment()).commitNow()
        idle()
        return host
    }

    private fun clickFor(host: FragmentActivity, id: Int): Intent? {
        host.findViewById<View>(id).performClick()
        idle()
        // nextStartedActivity pops the oldest recorded intent and is null when the click started
        // nothing.
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun eachSwitchIsStoredUnderTheKeyScanningReads() {
        val host = showSettings()
        clickFor(host, R.id.iv_auto_copy)
        clickFor(host, R.id.iv_sound)
        clickFor(host, R.id.iv_vibration)
        // Each read default is the opposite of the expected value, so the assert fails if the key
        // was never written: one tap from empty storage turns auto copy on and vibration off.
        assertEquals(true, Paper.book().read("autoCopy", false))
        assertTrue(ResultStorage.isSoundEnabled())
        assertEquals(false, Paper.book().read("vibration", true))

        // A second tap on the same switches must flip them back, showing each tap toggles the
        // stored value instead of setting a fixed one.
        clickFor(host, R.id.iv_sound)
        clickFor(host, R.id.iv_vibration)
        assertEquals(false, ResultStorage.isSoundEnabled())
        assertEquals(true, Paper.book().read("vibration", true))
    }

    @Test
    fun storeAndFeedbackMail() {
        val host = showSettings()
        val store = clickFor(host, R.id.ll_setting_popular)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.data!!.scheme)

        val mail = clickFor(host, R.id.ll_setting_feedback)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains(app.getString(R.string.app_name)))
    }

    @Test
    fun privacyPolicyLoadsThePolicyPage() {
        val host = showSettings()
        clickFor(host, R.id.ll_setting_privacy_policy)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The web view can sit at any depth under the dialog's decor view, so it is searched for
        // recursively.
        val web = findWebView(dialog.window!!.decorView)!!
        assertEquals("https://policy-host.example/policy.html", shadowOf(web).lastLoadedUrl)
    }

    private fun findWebView(v: View): PolicyWebView? {
        if (v is PolicyWebView) return v
        // Depth-first in child order: the first PolicyWebView found is returned, and null comes
        // back when no view in the tree is one.
        if (v is ViewGroup) for (i in 0 until v.childCount) findWebView(v.getChildAt(i))?.let { return it }
        return null
    }
}
