/*
 * Checks the small native ad card on the editor screens under Robolectric, using the
 * MobileAdsTestSwitch hooks to count view loads and to force failures. Each test first wipes the
 * ad framework's static state with AdTestState.reset and then gives slotFive an id, because reset
 * blanks every slot id. Editors open through openEditor with a createTag extra. The main looper is
 * then advanced with idle, so the loader's posted work and its refresh timer run in virtual time
 * rather than wall time.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.nativead.NativeAdLoader
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.MobileAdsTestSwitch
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import constants.CreateTags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateWebsiteActivity
import java.time.Duration

/** The small native ad on the editors (slotFive), on the stand-in network. */
@RunWith(RobolectricTestRunner::class)
class AdNativeTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        AdTestState.reset(context)
        // reset leaves every slot with an empty id, which the framework refuses, so this slot
        // needs a non-blank id before any editor opens.
        AdSlots.slotFive.adId = "native"
    }

    @After
    fun tearDown() = MobileAdsTestSwitch.reset()

    /**
     * Runs the main-looper tasks due within ms of virtual time. With the default 0, only tasks
     * already due run. idle(30_000) also fires a task posted 30 s ahead.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The editor as the Create tab starts it (CreateFragment: the class and its createTag). */
    private fun <T : BaseCreateActivity> openEditor(cls: Class<T>, tag: String): ActivityController<T> {
        val intent = Intent(context, cls).putExtra("createTag", tag)
        // setup() takes the activity through create, start, resume and visible. The idle that
        // follows lets the ad load posted during those steps complete before the test reads the
        // card.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        idle()
        return controller
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The !! throws a NullPointerException when the editor has no ad view, so such a test ends in
     * an error rather than a failed assertion.
     */
    private fun adView(editor: BaseCreateActivity): NativeAdView = editor.getAdView()!!

    @Test
    fun nativeAdFillsTheEditorsAdCardAndIsRefreshedLater() {
        val editor = openEditor(CreateTextActivity::class.java, CreateTags.TAG_TEXT).get()
        val ad: NativeAd = adView(editor).nativeAd ?: throw AssertionError("no native ad set on the editor's ad view")
        assertEquals(ad.headline, text(editor, R.id.tv_title_ad))
        assertEquals(ad.body, text(editor, R.id.tv_describe_ad))
        assertEquals(ad.callToAction, text(editor, R.id.btn_ad))
        // The card's own button must be registered as the ad view's call-to-action view, not a
        // copy of it.
        assertSame(editor.findViewById<View>(R.id.btn_ad), adView(editor).callToActionView)
        assertEquals(View.VISIBLE, adView(editor).visibility)
        // Opening one editor made exactly one load request.
        assertEquals(1, MobileAdsTestSwitch.viewLoads)

        // the loader's refresh interval (CacheConfig.timeoutMillis) later a new ad takes the card
        idle(30_000)
        assertEquals(2, MobileAdsTestSwitch.viewLoads)
        // A different instance shows the refresh replaced the ad rather than binding the first one
        // again.
        assertNotSame(ad, adView(editor).nativeAd)
    }

    @Test
    fun editorBackAfterTheRefreshIntervalLoadsANewAdAtOnce() {
        val editor = openEditor(CreateTextActivity::class.java, CreateTags.TAG_TEXT)
        val ad = adView(editor.get()).nativeAd!!
        // The editor goes to the background while the age of its ad is changed.
        editor.pause().stop()
        // the loader's clock (System.currentTimeMillis) does not follow the looper's: move the load back
        AdSlots.slotFive.totalElapsed -= NativeAdLoader.getNativeConfig().timeoutMillis + 1
        editor.start().resume()
        idle()
        // The resume alone triggered the second load, with no extra looper time.
        assertEquals(2, MobileAdsTestSwitch.viewLoads)
        assertNotSame(ad, adView(editor.get()).nativeAd)
    }

    @Test
    fun failedLoadKeepsTheHouseCardAndTheEditorWorks() {
        // Every load now fails, so the card keeps the house content it was inflated with.
        MobileAdsTestSwitch.failLoads = true
        val editor = openEditor(CreateTextActivity::class.java, CreateTags.TAG_TEXT).get()
        val houseTitle = text(editor, R.id.tv_title_ad)
        // A minute of virtual time covers the refresh interval twice over, and still no ad may
        // land on the view.
        idle(60_000)
        assertNull(adView(editor).nativeAd)
        assertEquals(houseTitle, text(editor, R.id.tv_title_ad))
        assertEquals(View.VISIBLE, adView(editor).visibility)
        // The create button must still work with the ad failed: text is typed, create is clicked,
        // and a result screen must be started.
        editor.binding.etCreateTextEnterText.setText("Hello")
        editor.findViewById<View>(R.id.tv_create_create).performClick()
        idle()
        assertNotNull("the editor still creates", shadowOf(editor).nextStartedActivityForResult)
    }

    @Test
    fun secondEditorSharesTheAdWhichIsDestroyedWithTheLastEditor() {
        val first = openEditor(CreateTextActivity::class.java, CreateTags.TAG_TEXT)
        val ad = adView(first.get()).nativeAd!!
        // Pausing without destroying keeps the first editor's hold on the ad while the second
        // editor opens.
        first.pause()
        val second = openEditor(CreateWebsiteActivity::class.java, CreateTags.TAG_WEBSITE)
        assertSame("the fresh ad is reused, not loaded again", ad, adView(second.get()).nativeAd)

        // Destroying the second editor must not destroy the shared ad while the first editor still
        // shows it.
        second.pause().stop().destroy()
        first.resume()
        idle()
        assertFalse("the first editor still holds the ad", ad.isDestroyed)
        assertSame(ad, adView(first.get()).nativeAd)
        // Both editors together cost one load.
        assertEquals(1, MobileAdsTestSwitch.viewLoads)

        first.pause().stop().destroy()
        // The ad is destroyed only once the last editor holding it is destroyed.
        assertTrue(ad.isDestroyed)
        // Two minutes is several refresh intervals, and no refresh timer may still fire.
        idle(120_000)
        assertEquals("no refresh once the editors are gone", 1, MobileAdsTestSwitch.viewLoads)
    }
}
