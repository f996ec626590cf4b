package callback

import android.content.Intent
import app.ads.InterstitialManager
import app.ads.wrap.InterstitialRequest
import app.appopen.AppOpenManager
import app.startup.AdCallback
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.MainActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.SplashActivity

/**
 * The end of the splash screen: once its ad poll is over (an ad is ready or the wait timed out) the
 * app-open ad, or else the interstitial, is shown when one is loaded, and when it is closed (or
 * straight away when there is none) the main screen opens and the splash finishes.
 */
class SplashAdCallback(private val activity: SplashActivity) {
    private var done = false

    fun onSplashAdReady() {
        if (done || activity.isFinishing || activity.isDestroyed) return
        val openMain = object : AdCallback(3) {
            override fun onAdComplete(shown: Boolean) {
                if (done) return
                done = true
                activity.adFinished = shown
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }
        val appOpenConfig = AppOpenManager.getAppOpenConfig()
        val interstitialConfig = InterstitialManager.getConfig()
        if (appOpenConfig != null && appOpenConfig.enabled && AppOpenManager.instance.hasAvailableAd(appOpenConfig.adConfig)) {
            AppOpenManager.instance.showWithDialog(activity, InterstitialRequest(appOpenConfig.adConfig, appOpenConfig.placementId, true), openMain)
        } else if (interstitialConfig?.config != null && InterstitialManager.getInstance().hasAvailableAd(interstitialConfig.config)) {
            InterstitialManager.getInstance().showWithFrequency(activity, InterstitialRequest(interstitialConfig.config, "Inter_Splash", interstitialConfig.enabled), openMain)
        } else {
            openMain.onAdComplete(false)
        }
    }
}
