package qrcodescanner.barcodescanner.reader.qrscanner.ad

import ads.banner.BannerAdManager
import ads.cache.AdLoader
import app.ads.InterstitialManager
import app.ads.nativead.NativeAdLoader
import app.appopen.AppOpenManager
import android.content.Context
import com.google.android.gms.ads.MobileAdsTestSwitch
import io.paperdb.Paper

/**
 * The ad framework keeps its state in statics that outlive a test. The shipped ad unit ids are
 * blank in the tree and the framework refuses a blank id, so a test gives the units it needs an id.
 */
object AdTestState {
    val slots = listOf(AdSlots.slotOne, AdSlots.slotTwo, AdSlots.slotThree, AdSlots.slotFour, AdSlots.slotFive, AdSlots.slotSix)

    fun reset(context: Context) {
        // a first start: nothing stored by an earlier test
        Paper.init(context)
        Paper.book().destroy()
        MobileAdsTestSwitch.reset()
        // no full-screen ad shown yet
        AdLoader.lastShownTime = 0
        AdLoader.adShowing = false
        AppOpenManager.instance.lastShowTime = 0
        // and no ad left cached from the test before (the main screen's entry ad would show it)
        for (manager in listOf(InterstitialManager.getInstance(), AppOpenManager.instance)) {
            manager.adsByKey.clear()
            manager.loadCallbacks.clear()
            manager.keyFlags.clear()
        }
        // nor a banner or native ad cached per unit (it would show without a load)
        for (cache in listOf<ads.cache.ViewAdCache<*, *, *, *, *>>(BannerAdManager.INSTANCE, NativeAdLoader.instance)) with(cache) {
            listOf(adsByKey, keyStates, tagStates, entriesByTag, loaderCallbacks, adsByTag, tagsByKey, tagCounts,
                adListeners, keyFlags, retryTasks, retryTasksByObject).forEach { it.clear() }
        }
        for (slot in slots) {
            slot.adId = ""
            slot.state = -1
            slot.failureCount = 0
        }
    }
}
