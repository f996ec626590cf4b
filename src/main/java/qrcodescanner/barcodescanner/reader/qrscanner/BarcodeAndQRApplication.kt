package qrcodescanner.barcodescanner.reader.qrscanner

import ad.AdFlags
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
import nativead.NativeAdSlot
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdListenerImpl
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdUnits
import qrcodescanner.barcodescanner.reader.qrscanner.utils.DatabaseHelper
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.SplashActivity
import analytics.Analytics
import session.SessionCallback

class BarcodeAndQRApplication : AdFlags() {
    companion object {
        lateinit var mInstance: BarcodeAndQRApplication
        var mainThreadId = 0L
        private set
        lateinit var mainHandler: Handler
        private set

    }


    override fun onCreate() {
        mInstance = this

        super.onCreate()

        AdManager.getInstance().init(BarcodeAndQRApplication.mInstance, AppConfig.Builder().loaderConfig {
            key = AdUnits.loaderKey
            mode = 1
        }.activityConfig {
            key = AdUnits.timingKey
            +SplashActivity::class.java
        }.appOpenConfig {
            adConfig = AdUnits.appOpenKey
            placementId = "OpenAd_Switch"
            listener = AdListenerImpl(4)
            sessionHandler = SessionCallback(21)
            +SplashActivity::class.java
        }.bannerConfig {
            enabled = true
            secondConfigEnabled = true
            add(BannerRequest(AdUnits.bannerAdRequest, AdSizes.STANDARD_BANNER), BannerRequest(AdUnits.secondBannerAdRequest, AdSizes.MEDIUM_RECTANGLE))
        }.nativeAdConfig {
            enabled = true
            add(NativeAdSlot(AdUnits.nativeAdRequest).apply {
                enabled = false
                nativeOptions = NativeAdOptions.Builder()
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
        mainThreadId = android.os.Process.myTid().toLong();

        mainHandler = Handler(Looper.getMainLooper())

        DatabaseHelper.init(this)

    }
}
