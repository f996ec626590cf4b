/*
 * Application entry point that, at startup, stores itself as the global instance and then
 * configures the ad manager with the loader, activity, app-open, banner and native ad slots. After
 * that it starts analytics, Paper storage and automatic page collection, records the main thread's
 * id and a main-looper handler, and sets up the database helper. The companion's fields stay
 * unset, or zero, until onCreate runs, so any reader must run after the application has been
 * created.
 */
package qrcodescanner.barcodescanner.reader.qrscanner

import app.startup.AdFlags
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.umeng.analytics.MobclickAgent
import io.paperdb.Paper
import adsdk.AdManager
import adsdk.AppConfig
import ads.banner.AdSizes
import ads.banner.BannerRequest
import app.ads.nativead.NativeAdRequest
import qrcodescanner.barcodescanner.reader.qrscanner.ad.NoOpAdListener
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdSlots
import qrcodescanner.barcodescanner.reader.qrscanner.utils.DatabaseHelper
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.SplashActivity
import analytics.Analytics
import app.appopen.SessionHandler

class BarcodeAndQRApplication : AdFlags() {
    companion object {
        /**
         * Set as the first step of onCreate; reading it, or instance or getInstance(), earlier
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mInstance: BarcodeAndQRApplication
        val instance: BarcodeAndQRApplication @JvmName("instance") get() = mInstance
        @JvmStatic fun getInstance(): BarcodeAndQRApplication = mInstance
        /**
         * Stays 0 until onCreate records the main thread id.
         */
        var mainThreadId = 0L
        private set
        /**
         * Lateinit, so reading it before onCreate throws; posts to it from any thread run on the
         * main thread.
         */
        lateinit var sMainThreadHandler: Handler
        private set

    }


    override fun onCreate() {
        // Assigned before super.onCreate() so that code reached from the parent's onCreate that
        // reads mInstance already finds it set.
        mInstance = this

        super.onCreate()

        // The builder is configured as a chain and build() runs once, so every section below goes
        // into a single AppConfig handed to init.
        AdManager.getInstance().init(BarcodeAndQRApplication.mInstance, AppConfig.Builder().loaderConfig {
            key = AdSlots.slotOne
            mode = 1
        }.activityConfig {
            key = AdSlots.slotTwo
            +SplashActivity::class.java
        }.appOpenConfig {
            adConfig = AdSlots.slotSix
            placementId = "OpenAd_Switch"
            listener = NoOpAdListener(4)
            sessionHandler = SessionHandler(21)
            +SplashActivity::class.java
        }.bannerConfig {
            enabled = true
            secondConfigEnabled = true
            // Two banner requests: an anchored adaptive size and a medium-rectangle size.
            add(BannerRequest(AdSlots.slotThree, AdSizes.anchoredAdaptiveSize), BannerRequest(AdSlots.slotFour, AdSizes.mediumRectangleSize))
        }.nativeAdConfig {
            enabled = true
            add(NativeAdRequest(AdSlots.slotFive).apply {
                loaded = false
                // Native video ads start muted, and the AdChoices icon sits in the top-right
                // corner.
                options = NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder()
                        .setStartMuted(true)
                        .build())
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            })
        }.globalPreferences {
            enabled = false
            loadDelayMillis = 5000
            sdkInitTimeout = 6000
            isDebugModeEnabled = false
            // the first app-open load at startup is skipped when the manager's environment check passes
            gateFirstOpenAdLoad = true
        }.build())


        Analytics.init(this)
        Paper.init(this)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // onCreate runs on the main thread, so myTid() here gives the main thread's id.
        mainThreadId = android.os.Process.myTid().toLong();

        sMainThreadHandler = Handler(Looper.getMainLooper())

        DatabaseHelper.init(this)

    }
}
