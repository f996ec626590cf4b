/*
 * Tests the full-screen ads: the interstitial shown before tips, before a history record and when
 * leaving a created code. It also covers the main screen's entry ad in its modes, loading-dialog
 * timing, and reloading an old interstitial when screens resume. Set-up resets ad state and gives
 * slotTwo, the interstitial unit, an id. openMain waits for that ad to load and clears started
 * intents, so each test sees only what its own tap starts. opensAfterTheAd is the shared check:
 * one full-screen show, no next screen until the looper runs, then the expected screen. Tests move
 * stored times back instead of advancing a clock.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.ad

import ads.cache.AdLoadError
import ads.cache.AdLoader
import ads.consent.AdActivityTracker
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ads.result.AdResult
import app.ads.BaseAdCallback
import app.ads.InterstitialManager
import app.ads.wrap.InterstitialRequest
import app.appopen.AppOpenManager
import app.startup.AdCallback
import app.startup.AdFlags
import com.google.android.gms.ads.MobileAdsTestSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.MainActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateTextActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.HistoryFragment
import qrcodescanner.barcodescanner.reader.qrscanner.view.fragment.ScanFragment
import java.time.Duration

/**
 * The full-screen ads on the stand-in network besides those of [AdJobsTest]: the interstitial before the
 * tips, a history record and leaving a created code; the entry ad of the main screen by its mode; the
 * interstitial refresh while browsing. The framework's clock is the wall clock: a test moves a stored
 * time back to let time pass.
 */
@RunWith(RobolectricTestRunner::class)
class AdInterstitialsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * A getter, so each use reads InterstitialManager.getInstance() afresh instead of keeping one
     * instance from construction.
     */
    private val inter get() = InterstitialManager.getInstance()

    @Before
    fun setUp() {
        AdTestState.reset(context)
        AdSlots.slotTwo.adId = "inter"
    }

    @After
    fun tearDown() = MobileAdsTestSwitch.reset()

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The main screen with the interstitial loaded (its entry ad, with no ad ready, starts that load). */
    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(500)
        // Fails early if opening the main screen did not start and finish the interstitial load.
        assertTrue(inter.hasAvailableAd(AdSlots.slotTwo))
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    /**
     * nextStartedActivity removes the intent it returns from Robolectric's queue. A later call
     * therefore sees only activities started after this one.
     */
    private fun started(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    /** Taps [view]: the interstitial shows and [next] opens only once it has closed. */
    private fun opensAfterTheAd(host: Activity, next: Class<*>, view: View) {
        view.performClick()
        // The ad shows as soon as the click is handled. The next screen is started only after the
        // ad closes, which happens once the looper runs in idle().
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
        assertNull("the next screen waits for the ad to close", started(host))
        idle()
        assertEquals(next.name, started(host))
    }

    /**
     * single() fails if the scan page's fragment is missing or attached twice.
     */
    private fun scanTab(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()

    @Test
    fun tipsFromTheScanTabOpenAfterTheInterstitial() {
        val main = openMain()
        opensAfterTheAd(main, TipsActivity::class.java, scanTab(main).requireView().findViewById(R.id.iv_scan_tips))
    }

    @Test
    fun tipsFromTheScanFailDialogOpenAfterTheInterstitial() {
        val main = openMain()
        // A null result shows the scan-fail dialog. Its tips link takes the same ad path, and the
        // dialog must be dismissed once the link is used.
        scanTab(main).onScanResult(null) // the decoder found no code in the picture
        val dialog = ShadowDialog.getLatestDialog()
        opensAfterTheAd(main, TipsActivity::class.java, dialog.findViewById(R.id.tv_dialog_tips_for_scanning))
        assertFalse(dialog.isShowing)
    }

    /** Makes a text code through its editor; returns the created-code screen's intent. */
    private fun create(text: String): Intent {
        val editor = Robolectric.buildActivity(CreateTextActivity::class.java).setup().get()
        editor.findViewById<EditText>(R.id.et_create_text_enter_text).setText(text)
        editor.findViewById<View>(R.id.tv_create_create).performClick()
        idle()
        // The intent is copied, so the caller can build the created-code screen from it more than
        // once.
        return Intent(shadowOf(editor).nextStartedActivityForResult.intent)
    }

    @Test
    fun aHistoryRecordOpensAfterTheInterstitial() {
        // Setting up the created-code screen stores the record. The main screen is opened
        // afterwards, so the history page finds that record when it loads.
        Robolectric.buildActivity(CreateResultActivity::class.java, create("made here")).setup() // saves the record
        val main = openMain()
        // Index 2 is the history page. Turning off smooth scrolling selects it at once, and idle()
        // lets its fragment attach.
        main.binding.vpMainActivity.setCurrentItem(2, false)
        idle()
        val history = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_history)
        // The list is measured and laid out by hand at 1080 by 4000 px so that it binds its rows.
        // Without this, findViewHolderForAdapterPosition has no holder to return for position 1,
        // the row tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        opensAfterTheAd(main, CreateResultActivity::class.java, list.findViewHolderForAdapterPosition(1)!!.itemView)
    }

    @Test
    fun leavingAFreshCreatedCodeWaitsForTheInterstitialAndOneFromHistoryDoesNot() {
        openMain()
        val intent = create("made here")
        val fresh = Robolectric.buildActivity(CreateResultActivity::class.java, intent).setup().get()
        // Back on a freshly created code shows the ad first. The screen finishes only after idle()
        // lets the ad close.
        fresh.onBackPressed()
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
        assertFalse(fresh.isFinishing)
        idle()
        assertTrue(fresh.isFinishing)

        // Zeroing the last show time makes the previous ad look long past, so the frequency cap no
        // longer blocks the next case.
        AdLoader.lastShownTime = 0 // a minute later
        // With historyCome set to true, back finishes at once with no ad, and the show count stays
        // at 1.
        val fromHistory = Robolectric.buildActivity(CreateResultActivity::class.java, Intent(intent).putExtra("historyCome", true)).setup().get()
        fromHistory.onBackPressed()
        assertTrue(fromHistory.isFinishing)
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
    }

    @Test
    fun everyCallerWaitingOnARunningLoadGetsTheAd() {
        val loaded = mutableListOf<String>()
        fun waiting(name: String) = object : BaseAdCallback() {
            override fun onAdLoaded(result: AdResult?) {
                loaded += name
            }

            override fun onAdFailed(error: AdLoadError?) {}
        }
        // Both tryShow calls arrive while the preload is still running. After idle(), each
        // callback receives the loaded ad, in the order they were made.
        inter.preload(context, AdSlots.slotTwo) // as the splash screen starts it
        inter.tryShow(context, waiting("first"))
        inter.tryShow(context, waiting("second"))
        idle()
        assertEquals(listOf("first", "second"), loaded)
    }

    /** Opens the main screen twice: the first visit loads the entry ad, the second shows it. */
    private fun enterTwice() {
        AdSlots.slotOne.adId = "enter"
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        idle()
        assertEquals(0, MobileAdsTestSwitch.fullScreenShown)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @Test
    fun theEntryAdShowsOnTheNextVisitOfTheMainScreen() {
        enterTwice()
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
    }

    @Test
    fun inMode2TheEntryAdIsAnAppOpenAd() {
        // Mode 2 makes the entry unit load and show as an app-open ad instead of an interstitial.
        app.ads.wrap.AdManager.getConfig().mode = 2
        enterTwice()
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
        assertNull("no interstitial loaded for the entry unit", inter.getAdByKey(AdSlots.slotOne))
        // After the app-open ad closes, the same unit is loaded again for the next entry.
        assertTrue(AppOpenManager.instance.hasAvailableAd(AdSlots.slotOne)) // reloaded after it closed
    }

    @Test
    fun aLoadingDialogHoldsTheAdForItsDelayOrTheNavigationAfterIt() {
        val main = openMain()
        var closed: Boolean? = null
        val callback = object : AdCallback(3) {
            override fun onAdComplete(shown: Boolean) {
                closed = shown
            }
        }
        // type 1: the dialog first, the ad after the delay
        val before = Dialog(main)
        // Type 1 with a 1000 ms delay shows the dialog now and the ad at 1000 ms. idle(999) shows
        // nothing; the extra 1 ms reaches 1000, so the dialog closes, the ad shows and the
        // callback gets true.
        inter.showWithFrequency(main, InterstitialRequest(AdSlots.slotTwo, "Inter_Test", before, 1000L, 1, true), callback)
        assertTrue(before.isShowing)
        idle(999)
        assertEquals(0, MobileAdsTestSwitch.fullScreenShown)
        idle(1)
        assertFalse(before.isShowing)
        assertEquals(1, MobileAdsTestSwitch.fullScreenShown)
        assertEquals(true, closed)

        // type 2: the ad first, then the dialog holds the navigation for the delay
        AdLoader.lastShownTime = 0 // a minute later
        // Runs any work still posted from the first ad before the second request starts.
        idle()
        closed = null
        val after = Dialog(main)
        // Type 2 shows the ad at once, which makes the show count 2. Once idle, the dialog appears
        // and holds the callback, which is still null, for 1000 ms; then it closes and the
        // callback gets true.
        inter.showWithFrequency(main, InterstitialRequest(AdSlots.slotTwo, "Inter_Test", after, 1000L, 2, true), callback)
        assertEquals(2, MobileAdsTestSwitch.fullScreenShown)
        idle()
        assertTrue(after.isShowing)
        assertNull(closed)
        idle(1000)
        assertFalse(after.isShowing)
        assertEquals(true, closed)
    }

    /**
     * The application implements AdFlags, and exactly one AdActivityTracker must be among its
     * registered activity callbacks.
     */
    private fun tracker() = (context as AdFlags).activityCallbacks.filterIsInstance<AdActivityTracker>().single()

    /** Lets the loaded interstitial grow old enough to be replaced. */
    private fun expire() {
        // Moving stateChangedAt back by one retry interval makes the loaded ad count as old, and
        // the assertion confirms it is no longer offered.
        AdSlots.slotTwo.stateChangedAt -= AdSlots.slotTwo.retryIntervalMillis
        assertFalse(inter.hasAvailableAd(AdSlots.slotTwo))
    }

    /**
     * Runs the full set-up, so the screen resumes and the tracker reacts to it.
     */
    private fun browse(cls: Class<out Activity>) = Robolectric.buildActivity(cls).setup()

    @Test
    fun anOldInterstitialIsReloadedWhenAnAppScreenResumes() {
        openMain()
        expire()
        browse(TipsActivity::class.java) // (its set-up runs the load to its end)
        assertTrue(inter.hasAvailableAd(AdSlots.slotTwo))
    }

    @Test
    fun theReloadWaitsAGrowingIntervalAndOnlyOnAppScreens() {
        openMain()
        expire()
        // A plain Activity is not one of the app's screens, so its resume does not reload the old
        // interstitial.
        browse(Activity::class.java)
        assertFalse(inter.hasAvailableAd(AdSlots.slotTwo))
        browse(TipsActivity::class.java)
        val tracker = tracker()

        expire()
        // The two moves total 60,001 ms, just past the 60 s wait. The first move of 30,001 ms
        // alone falls short, so no reload happens until the second.
        tracker.lastAdShownTime -= 30_001 // after one reload the wait is 60 s
        browse(TipsActivity::class.java)
        assertFalse(inter.hasAvailableAd(AdSlots.slotTwo))
        tracker.lastAdShownTime -= 30_000
        browse(TipsActivity::class.java)
        assertTrue(inter.hasAvailableAd(AdSlots.slotTwo))
    }
}
