/*
 * Tests how the banner units appear on the secondary screens and how they follow their screen's
 * lifecycle. Each test resets ad state through AdTestState and gives slotThree or slotFour a unit
 * id. It then opens a screen through Robolectric's full set-up and idles half a second. adView
 * looks among a container's direct children for exactly one AdView. followsTheScreen drives pause,
 * resume, stop and destroy, and expects the banner to mirror each step and end up detached.
 * MobileAdsTestSwitch counts loads and can make them fail, and it is reset after each test so its
 * counts and flags do not carry over.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.ad

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAdsTestSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.MainActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history.HistoryCollectionActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ResultTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.ScanScreens
import java.time.Duration

/**
 * The banner on the screens other than the main one, on the stand-in network (unit ids set here only):
 * the adaptive banner (slotThree) takes the house card's place on the tips, favourites and created-code
 * screens; the scan-result screens put the rectangle (slotFour) where their placeholder picture was.
 */
@RunWith(RobolectricTestRunner::class)
class AdBannersTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        AdTestState.reset(app)
    }

    @After
    fun tearDown() = MobileAdsTestSwitch.reset()

    /**
     * idleFor advances the paused main looper's clock by ms and runs every task that comes due in
     * that span, which includes delayed loads and retries. The default of 0 runs only tasks
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup() drives create, start, post-create, resume and visible. The 500 ms idle then lets
     * posted ad work finish before the caller asserts anything.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { idle(500) }

    private fun adView(container: ViewGroup): AdView? =
        (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<AdView>().singleOrNull()

    /** The banner pauses and resumes with its screen, and is destroyed and removed with it. */
    private fun followsTheScreen(controller: ActivityController<*>, banner: AdView, container: ViewGroup) {
        controller.pause()
        assertTrue(banner.isPaused)
        controller.resume()
        assertFalse(banner.isPaused)
        // Pause, stop, destroy is the order a finishing activity goes through. At the end the
        // banner must report destroyed and must be gone from its container.
        controller.pause().stop().destroy()
        assertTrue(banner.isDestroyed)
        assertNull(adView(container))
    }

    @Test
    fun tipsBannerReplacesTheCardAndFollowsTheScreen() {
        AdSlots.slotThree.adId = "banner"
        val controller = open(TipsActivity::class.java)
        val binding = controller.get().binding
        val banner = adView(binding.rlAdaptiveBannerAdsTips)
        assertNotNull(banner)
        // Exactly one load is expected, so opening the screen must not request the banner twice.
        assertEquals(1, MobileAdsTestSwitch.viewLoads)
        // The native house card is hidden and the banner container is shown only after the banner
        // is in place.
        assertEquals(View.GONE, binding.adTips.unifiedNativeAdViewAd.visibility)
        assertEquals(View.VISIBLE, binding.rlAdaptiveBannerAdsTips.visibility)
        followsTheScreen(controller, banner!!, binding.rlAdaptiveBannerAdsTips)
    }

    @Test
    fun favouritesBannerReplacesTheCard() {
        AdSlots.slotThree.adId = "banner"
        val binding = open(HistoryCollectionActivity::class.java).get().binding
        assertNotNull(adView(binding.rlAdaptiveBannerAdsCollection))
        assertEquals(View.GONE, binding.adCollection.unifiedNativeAdViewAd.visibility)
        assertEquals(View.VISIBLE, binding.rlAdaptiveBannerAdsCollection.visibility)
    }

    @Test
    fun createdCodeBannerReplacesTheCard() {
        AdSlots.slotThree.adId = "banner"
        val editor = open(CreateTextActivity::class.java).get()
        // The created-code screen is reached as a user reaches it: text is typed and the create
        // button tapped, which starts the result screen for a result. idle() then runs any posted
        // work.
        editor.findViewById<EditText>(R.id.et_create_text_enter_text).setText("Hello QR")
        editor.findViewById<View>(R.id.tv_create_create).performClick()
        idle()
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        // The started intent is copied, so the result screen is built with the same extras the
        // editor put in it.
        val binding = open(CreateResultActivity::class.java, Intent(request)).get().binding
        assertNotNull(adView(binding.rlCreateResultAdaptiveAds))
        assertEquals(View.GONE, binding.adsCreateResultViewCode.unifiedNativeAdViewAd.visibility)
        assertEquals(View.VISIBLE, binding.rlCreateResultAdaptiveAds.visibility)
    }

    @Test
    fun scanResultRectangleTakesThePlaceholdersPlaceAndFollowsTheScreen() {
        AdSlots.slotFour.adId = "rectangle"
        val controller = open(ResultTextActivity::class.java, ScanScreens.scan("a plain note"))
        val ads = controller.get().binding.rlTextResultInnerAds
        val banner = adView(ads.rlScanResultAds)
        assertNotNull(banner)
        // The scan-result slot must give the medium-rectangle size, not an adaptive width.
        assertEquals(AdSize.MEDIUM_RECTANGLE, banner!!.adSize)
        assertEquals(View.GONE, ads.ivRectangleAds.visibility)
        // these screens keep their house card beside the rectangle (BaseResultActivity hides only the placeholder)
        assertEquals(View.VISIBLE, ads.adsTextResult.unifiedNativeAdViewAd.visibility)
        followsTheScreen(controller, banner, ads.rlScanResultAds)
    }

    @Test
    fun theSharedBannerMovesToTheScreenOnTopAndBackWithoutBeingDestroyed() {
        AdSlots.slotThree.adId = "banner"
        val main = open(MainActivity::class.java)
        // Clears the activities started during the main screen's set-up, so the next read returns
        // the intent that the tips tap starts.
        shadowOf(main.get()).clearNextStartedActivities()
        val banner = adView(main.get().binding.rlAdaptiveBannerAdsMain)
        assertNotNull(banner)

        main.get().onTipsClick()
        idle()
        val intent = shadowOf(main.get()).nextStartedActivity
        // This follows Android's order: the old screen pauses, the new one is created and resumed,
        // then the old one stops. The banner changes containers during these steps.
        main.pause()
        val tips = Robolectric.buildActivity(TipsActivity::class.java, intent).setup()
        main.stop()
        idle(500)
        val tipsBinding = tips.get().binding
        // assertSame checks identity, so the same AdView object has moved. The load count staying
        // at 1 shows that no second request was made.
        assertSame("the unit's loaded banner, no second load", banner, adView(tipsBinding.rlAdaptiveBannerAdsTips))
        assertEquals(1, MobileAdsTestSwitch.viewLoads)
        assertEquals(View.GONE, tipsBinding.adTips.unifiedNativeAdViewAd.visibility)
        assertNull(adView(main.get().binding.rlAdaptiveBannerAdsMain))

        // back: the tips screen goes, the main screen takes the banner back and it stays alive
        tips.pause()
        // Going back, the main screen restarts and resumes before the tips screen is stopped and
        // destroyed. Destroying tips afterwards must leave the banner that main now holds alive
        // and unpaused.
        main.restart().start().resume()
        tips.stop().destroy()
        idle()
        assertSame(banner, adView(main.get().binding.rlAdaptiveBannerAdsMain))
        assertFalse(banner!!.isDestroyed)
        assertFalse(banner.isPaused)
        assertNull(adView(tipsBinding.rlAdaptiveBannerAdsTips))
    }

    @Test
    fun aFailedBannerKeepsTheCardUntilItsRetryFills() {
        AdSlots.slotThree.adId = "banner"
        // With failLoads set, every load fails, so the card stays visible and no AdView is added
        // to the container.
        MobileAdsTestSwitch.failLoads = true
        val binding = open(HistoryCollectionActivity::class.java).get().binding
        assertEquals(View.VISIBLE, binding.adCollection.unifiedNativeAdViewAd.visibility)
        assertNull(adView(binding.rlAdaptiveBannerAdsCollection))

        // the network fills again: the retry the failure scheduled (loadDelayMillis, 5 s) brings the banner
        MobileAdsTestSwitch.failLoads = false
        // Advancing 5000 ms reaches the retry that the failure scheduled. Since loads now succeed,
        // the banner is added and the card is hidden.
        idle(5000)
        assertNotNull(adView(binding.rlAdaptiveBannerAdsCollection))
        assertEquals(View.GONE, binding.adCollection.unifiedNativeAdViewAd.visibility)
    }
}
