/*
 * Runs the splash screen: a full-screen page with a white status bar, a scaled background image
 * and a progress bar that fills over about four seconds. Most of the work happens in
 * showConsentForm, the ConsentRequester callback. It starts the progress timer, initializes the ad
 * manager and clears per-unit failure counts. It then starts loading an app-open or interstitial
 * ad and schedules a delayed poll of the splash ad against the configured timeout. The same call
 * records in Paper storage whether this launch counts as a new or returning user, and onDestroy
 * stops the timer and logs, based on adFinished, whether the splash ended with an ad.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import app.startup.DelayedPollTask
import ads.consent.AdManager
import ads.consent.ConsentRequester
import analytics.Analytics
import app.appopen.AppOpenManager
import app.appopen.AppOpenLoadRequest
import callback.SplashAdCallback
import codec2.ByteTextDecoder
import com.gyf.immersionbar.OSUtils
import io.reactivex.disposables.Disposable
import helper.SplashAdCheck
import viewbinding.ViewBindingProperty
import app.ads.InterstitialManager
import io.paperdb.Paper
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivitySplashBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.FileUtils
import qrcodescanner.barcodescanner.reader.qrscanner.utils.TimeUtils
import io.reactivex.schedulers.Schedulers
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class SplashActivity : BaseActivity(), ConsentRequester {

    private val viewBindingDelegate = ViewBindingProperty(ActivitySplashBinding::class.java)
    private val binding by viewBindingDelegate

    /**
     * Subscription to the progress ticker, kept so onDestroy can dispose it and stop updates to
     * the binding once the activity is gone.
     */
    private var disposable: Disposable? = null
    /**
     * Index of the latest tick, starting at 0; the bar shows ten times this value.
     */
    private var resultBean = 0

    /**
     * Read only in onDestroy to pick the finish-event label: an empty label when true, without_ads
     * when false.
     */
    var adFinished = false

    /**
     * Ignores colorRes. Because barHide is set to FLAG_HIDE_BAR just before the EMUI 3.x check,
     * that check always takes the else branch and hides the navigation bar as well.
     */
    override fun setStatusBarColor(colorRes: Int) {
        val statusBarHelper = ImmersionBar.with(this)
        val hideBar = BarHide.FLAG_HIDE_BAR
        statusBarHelper.barParams.barHide = hideBar
        if (OSUtils.isEMUI3_x()) {
            val params = statusBarHelper.barParams
            val barHide = params.barHide
            if (barHide != BarHide.FLAG_HIDE_NAVIGATION_BAR && barHide != hideBar) {
                params.hideNavigationBar = false
            } else {
                params.hideNavigationBar = true
            }
        }
        statusBarHelper.barParams.statusBarColor = ContextCompat.getColor(this, R.color.white)
        statusBarHelper.init()
    }

    override fun initView() {
        // Decodes the bundled background and rescales it to the full physical screen size taken
        // from the system display metrics, so it covers the root layout.
        val bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.img_splash_bg)
        val scaleBitmap = FileUtils.scaleBitmap(
            bitmap,
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        )

        binding.clSplashRoot.background = BitmapDrawable(this.resources, scaleBitmap)
    }

    /**
     * Progress bar maximum in milliseconds; with a step of 10 every 10 ms, the bar fills at tick
     * 400, about 4000 ms after start.
     */
    private val splashDuration = 4000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.progressBar.max = splashDuration

        Analytics.logEvent("splash_loading_display")
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        if (adFinished) {
            Analytics.logEvent("splash_loading_finish", "")
        } else {
            Analytics.logEvent("splash_loading_finish", "without_ads")
        }
    }

    override fun showConsentForm() {
        val unit = TimeUnit.MILLISECONDS
        // ticks every 10 ms, starting after 10 ms; the bar counts milliseconds up to splashDuration
        disposable = Observable.interval(10L, 10L, unit, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                resultBean = it.toInt()
                // Example: tick 150 arrives after about 1510 ms and sets progress to 1500 of 4000.
                binding.progressBar.progress = resultBean * 10
            }

        val adsManager = AdManager.INSTANCE
        val callback = SplashAdCallback(this)
        // starts the ad SDK (once) where the consent form did not already
        adsManager.initialize(this, adsManager.settings, adsManager.initCallback)
        // Ad setup runs only when the manager holds both its settings object and the value
        // returned by getSettings; otherwise only the decoder call in the else branch runs.
        if (adsManager.settings != null && adsManager.getSettings() != null) {
            ByteTextDecoder.decode(byteArrayOf(), byteArrayOf())
            // reset the retry counters of every ad unit (the app has no rewarded ad)
            AppOpenManager.instance
            // failureCount is cleared on every unit before the loads below start, so each unit
            // gets a fresh attempt.
            if (AppOpenManager.getAppOpenConfig().enabled) {
                AppOpenManager.instance
                AppOpenManager.getAppOpenConfig().adConfig.failureCount = 0
            }
            if (adsManager.getSettings().adapterB.config != null) {
                adsManager.getSettings().adapterB.config.failureCount = 0
            }
            for (slot in adsManager.getSettings().adapterG.entries) {
                slot.key.failureCount = 0
            }
            for (slot in adsManager.getSettings().adapterF.entries) {
                slot.key.failureCount = 0
            }
            AppOpenManager.instance
            // With app-open enabled, the app-open ad is requested and, when an interstitial config
            // exists, an interstitial is preloaded too; with it disabled, the interstitial manager
            // is asked to show under its own lock instead.
            if (AppOpenManager.getAppOpenConfig().enabled) {
                val appOpenManager = AppOpenManager.instance
                val context = adsManager.settings
                val adUnit = AppOpenManager.getAppOpenConfig().adConfig
                appOpenManager.loadAd(context, AppOpenLoadRequest(adUnit, false), null)
                if (adsManager.getSettings().adapterB.config != null) {
                    InterstitialManager.getInstance().preload(adsManager.settings, adsManager.getSettings().adapterB.config)
                }
            } else {
                val interstitialLoader = InterstitialManager.getInstance()
                val context = adsManager.settings
                synchronized(interstitialLoader.lock) {
                    interstitialLoader.tryShow(context, null)
                }
            }
            // The timeout is narrowed to Int for the poll task, so a value above Int.MAX_VALUE
            // would wrap.
            val splashTimeout = adsManager.getSettings().timeoutMillis.toInt()
            val adCheck = SplashAdCheck(adsManager, callback)
            // Created without a Looper argument, so it posts to the looper of the thread that
            // calls showConsentForm.
            val handler = Handler()
            val startTime = System.currentTimeMillis()
            // first check of the splash ad after one second
            handler.postDelayed(DelayedPollTask(adCheck, startTime, splashTimeout, handler), 1000L)
        } else {
            ByteTextDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // A stored 0, or no entry at all, means no first-start time has been saved, so the launch
        // counts as new and the current time is stored.
        if (Paper.book().read("newUser", 0L) == 0L) {
            Analytics.logEvent("app_start", "new_user")
            Paper.book().write("newUser", System.currentTimeMillis())
            return
        }
        val longValue: Long = Paper.book().read("newUser", 0L)!!

        // When isSameDay accepts the stored time, the launch is still logged as new_user and the
        // stored time moves to now; otherwise it is logged as old_user.
        if (TimeUtils.DateFormatter.isSameDay(Date(longValue))) {
            Analytics.logEvent("app_start", "new_user")
            Paper.book().write("newUser", System.currentTimeMillis())
            return
        }

        Analytics.logEvent("app_start", "old_user")
    }

    /**
     * Leaving out the super call keeps Back from finishing the splash while the timer and ad
     * checks run.
     */
    override fun onBackPressed() {
        // Back is disabled here
    }
}
