package adsdk

import android.app.Activity
import ads.banner.AdCacheEntry
import ads.banner.BannerRequest
import ads.consent.AdConfig
import ads.consent.AdRequest2
import app.ads.nativead.NativeAdRequest
import app.ads.nativead.NativeCacheConfig
import app.ads.wrap.SessionState
import app.appopen.AppOpenConfig
import app.appopen.SessionHandler
import app.startup.AdCallback

/**
 * The ad framework's settings as the app writes them (BarcodeAndQRApplication): each block fills one
 * part of [AdConfig.Settings], which [AdManager.init] hands to the framework's core
 * ([ads.consent.AdManager]).
 */
class AppConfig private constructor(val settings: AdConfig.Settings) {

    class Builder {
        private val settings = AdConfig.Settings()

        /** The entry ad on the main screen: its ad unit and mode (1 interstitial, 2 app-open). */
        fun loaderConfig(block: LoaderConfig.() -> Unit): Builder {
            val scope = LoaderConfig().apply(block)
            settings.adapterA = SessionState().apply {
                config = scope.key
                mode = scope.mode
            }
            return this
        }

        /** The interstitial: its ad unit and the screens where no interstitial is preloaded. */
        fun activityConfig(block: ActivityConfig.() -> Unit): Builder {
            val scope = ActivityConfig().apply(block)
            settings.adapterB = app.ads.AdConfig().apply {
                config = scope.key
                activityClasses.addAll(scope.activities)
            }
            return this
        }

        /** The app-open ad: its ad unit, placement name, listener, hook, and the screens it never covers. */
        fun appOpenConfig(block: AppOpenConfigScope.() -> Unit): Builder {
            val scope = AppOpenConfigScope().apply(block)
            settings.adapterC = AppOpenConfig().apply {
                adConfig = scope.adConfig
                placementId = scope.placementId
                listener = scope.listener
                sessionHandler = scope.sessionHandler
                activityClasses.addAll(scope.activities)
            }
            return this
        }

        /** Banners: shared by ad unit between screens (enabled), attached to their containers, and preloaded. */
        fun bannerConfig(block: BannerConfig.() -> Unit): Builder {
            val scope = BannerConfig().apply(block)
            settings.adapterF = AdCacheEntry().apply {
                enabled = scope.enabled
                (this as ads.cache.BaseCacheConfig).enabled = scope.secondConfigEnabled
                entries.addAll(scope.requests)
            }
            return this
        }

        /** Native ads: shared by ad unit between screens (enabled), and the entries preloaded. */
        fun nativeAdConfig(block: NativeAdConfig.() -> Unit): Builder {
            val scope = NativeAdConfig().apply(block)
            settings.adapterG = NativeCacheConfig().apply {
                enabled = scope.enabled
                entries.addAll(scope.requests)
                adOptions = scope.requests.firstOrNull()?.options
            }
            return this
        }

        /** Framework-wide values. */
        fun globalPreferences(block: GlobalPreferences.() -> Unit): Builder {
            val scope = GlobalPreferences().apply(block)
            settings.enabledFlag = scope.enabled
            settings.retryCount = scope.loadDelayMillis.toInt()
            settings.timeoutMillis = scope.sdkInitTimeout
            settings.debugFlag = scope.isDebugModeEnabled
            settings.consentRequired = scope.gateFirstOpenAdLoad
            return this
        }

        fun build(): AppConfig = AppConfig(settings)
    }

    /** A block that may list activity classes with `+SomeActivity::class.java`. */
    open class ActivityList {
        internal val activities = ArrayList<Class<out Activity>>()

        operator fun Class<out Activity>.unaryPlus() {
            activities.add(this)
        }
    }

    class LoaderConfig {
        var key: AdRequest2? = null
        var mode: Int = 1
    }

    class ActivityConfig : ActivityList() {
        var key: AdRequest2? = null
    }

    class AppOpenConfigScope : ActivityList() {
        var adConfig: AdRequest2? = null
        var placementId: String = ""
        var listener: AdCallback? = null
        var sessionHandler: SessionHandler? = null
    }

    class BannerConfig {
        var enabled: Boolean = true
        var secondConfigEnabled: Boolean = true
        internal val requests = ArrayList<BannerRequest>()

        fun add(vararg request: BannerRequest) {
            requests.addAll(request)
        }
    }

    class NativeAdConfig {
        var enabled: Boolean = true
        internal val requests = ArrayList<NativeAdRequest>()

        fun add(vararg request: NativeAdRequest) {
            requests.addAll(request)
        }
    }

    class GlobalPreferences {
        /** Ads for a child audience: child-directed requests and the under-age tag on consent. */
        var enabled: Boolean = false
        /** The base delay of the load retry back-off. */
        var loadDelayMillis: Long = 5000L
        /** How long the splash screen waits for an ad. */
        var sdkInitTimeout: Long = 6000L
        /** Test ad units instead of the real ones. */
        var isDebugModeEnabled: Boolean = false
        /** Run the consent flow (in the regions that need it) before the ads SDK starts. */
        var gateFirstOpenAdLoad: Boolean = true
    }
}
