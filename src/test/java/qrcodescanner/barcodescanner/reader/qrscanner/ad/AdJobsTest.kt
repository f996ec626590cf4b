/*
 * Tests the ad flow across real screens. It covers the main screen's banner replacing its house
 * card, an interstitial before the contact editor under a frequency cap, the app-open ad after the
 * splash and on return from background, and navigation when every load fails. openMain sets the
 * main screen up, idles half a second and clears started intents. contactTile switches to the
 * create page and returns its contact tile, and started removes and returns the next started
 * intent. MobileAdsTestSwitch counters are checked and reset after each test.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.ad

import ads.cache.AdLoader
import android.app.Activity
import app.ads.InterstitialManager
import app.appopen.AppOpenManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAdsTestSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.SplashActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateContactActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.CreateFragment
import java.time.Duration

/** The ad jobs through the screens, on the stand-in network (ids given by [AdTestState]). */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun setUp() {
        AdTestState.reset(context)
    }

    @After
    fun tearDown() = MobileAdsTestSwitch.reset()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun openMain(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(500)
        // Drops the intents started during set-up, so started() returns only what a later tap
        // opens.
        shadowOf(controller.get()).clearNextStartedActivities()
        return controller
    }

    private fun contactTile(main: MainActivity): View {
        // Index 1 is the create page. Its fragment has a view only once the pager has bound it,
        // hence the idle() before looking it up.
        main.binding.vpMainActivity.setCurrentItem(1, false)
        idle()
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateFragment>().single()
        return create.requireView().findViewById(R.id.tv_create_fragment_contact)
    }

    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun mainBannerReplacesTheHouseCardOnceLoaded() {
        AdSlots.slotThree.adId = "banner"
        val main = openMain().get()
        assertEquals(View.GONE, main.binding.adMain.unifiedNativeAdViewAd.visibility)
        assertEquals(View.VISIBLE, main.binding.rlAdaptiveBannerAdsMain.visibility)
        val banner = main.binding.rlAdaptiveBannerAdsMain
        // The container must hold an AdView among its direct children, not just be visible.
        assertTrue((0 until banner.childCount).any { banner.getChildAt(it) is AdView })
    }

    @Test
    fun editorOpensAfterItsInterstitialClosesAndTheCapHoldsOffASecond() {
        AdSlots.slotTwo.adId = "inter"
        val main = openMain().get()
        // the splash preloads the interstitial unit (SplashActivity); the main screen is opened directly here
        InterstitialManager.getInstance().preload(main, AdSlots.slotTwo)
        idle()
        assertTrue(InterstitialManager.getInstance().hasAvailableAd(AdSlots.slotTwo))

        contactTile(main).performClick()
        // The click shows the ad at once, while starting the editor waits for the ad to close.
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
        assertNull("the editor waits for the ad to close", started(main))
        idle()
        assertEquals(CreateContactActivity::class.java.name, started(main)!!.component!!.className)

        // within the frequency cap: no second interstitial, the editor opens at once
        idle(1000)
        contactTile(main).performClick()
        idle()
        assertEquals(CreateContactActivity::class.java.name, started(main)!!.component!!.className)
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
    }

    @Test
    fun appOpenAdShowsAfterTheSplashAndOnceOnReturnFromBackground() {
        AdSlots.slotSix.adId = "open"
        AdSlots.slotTwo.adId = "inter" // the splash's poll ends once the interstitial is loaded too
        // the splash starts the ad SDK, loads the app-open ad and shows it before the main screen
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        // Two seconds let the splash start the SDK, load and show the app-open ad, and then start
        // the main screen.
        idle(2000)
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
        val mainIntent = started(splash)!!
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        // The main screen is built from the splash's own intent. The splash is torn down only
        // after that, following Android's order.
        val controller = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        splashController.pause().stop().destroy() // it finished itself
        idle(500)
        assertTrue("the unit the splash showed is loaded again", AppOpenManager.instance.hasAvailableAd(AdSlots.slotSix))
        val before = MobileAdsTestSwitch.fullScreenShown

        // Sending the main screen to the background shows nothing, even after two seconds.
        controller.pause().stop()
        idle(2000)
        assertEquals(before, MobileAdsTestSwitch.fullScreenShown)
        AdLoader.lastShownTime = 0 // a minute later
        // Coming back to the foreground shows exactly one more app-open ad. The next five seconds
        // must add no further show.
        controller.start().resume()
        idle(2000)
        assertEquals(before + 1, MobileAdsTestSwitch.fullScreenShown)
        idle(5000)
        assertEquals(before + 1, MobileAdsTestSwitch.fullScreenShown)
    }

    @Test
    fun failedLoadsKeepTheHouseCardAndNavigationGoesOn() {
        AdSlots.slotTwo.adId = "inter"
        AdSlots.slotThree.adId = "banner"
        // With every load failing, the house card stays visible, and the tile still opens the
        // editor with no ad shown.
        MobileAdsTestSwitch.failLoads = true
        val main = openMain().get()
        InterstitialManager.getInstance().preload(main, AdSlots.slotTwo)
        idle(500)
        assertEquals(View.VISIBLE, main.binding.adMain.unifiedNativeAdViewAd.visibility)

        contactTile(main).performClick()
        idle()
        val editor = started(main)
        assertNotNull("the editor opens without an ad", editor)
        assertEquals(CreateContactActivity::class.java.name, editor!!.component!!.className)
        assertEquals(0, MobileAdsTestSwitch.fullScreenShown)
    }
}
