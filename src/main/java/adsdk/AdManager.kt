package adsdk

import ads.consent.AdActivityTracker
import ads.consent.AdConfig
import ads.consent.ConsentCallbackAdapter
import app.startup.AdFlags
import com.applovin.impl.mediation.debugger.ui.a.j_2

/**
 * Starts the ad framework from the application: hands the settings built with [AppConfig.Builder] to the
 * framework's core ([ads.consent.AdManager]) together with the application, sets the follow-up run once
 * the ads SDK has started, and registers the framework's activity and app-lifecycle observers with
 * [AdFlags] (the consent flow on the splash screen, the interstitial preload while browsing).
 */
class AdManager private constructor() {

    fun init(app: AdFlags, config: AppConfig) {
        val manager = ads.consent.AdManager.INSTANCE
        manager.config = AdConfig().apply { settings = config.settings }
        manager.settings = app
        manager.initCallback = j_2(manager, app)
        app.activityCallbacks.add(AdActivityTracker())
        app.foregroundCallbacks.add(ConsentCallbackAdapter(manager, app))
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
