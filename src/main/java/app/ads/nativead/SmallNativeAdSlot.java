package app.ads.nativead;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.ref.WeakReference;

import ads.cache.AdContainer;
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdSlots;

/**
 * for creating a small native ad slot
 */
public final class SmallNativeAdSlot extends AdContainer {
    public final NativeAdOptions adOptions;
    public int loadState = 1;

    /**
     * small ad slot
     * @param adSlot view group that hosts the ad
     * @param options options for the ads
     */
    public SmallNativeAdSlot(ViewGroup adSlot, NativeAdOptions options) {
        payload = AdSlots.slotFive;
        dialog = "NavSmall_CreatePage";
        containerRef = new WeakReference<>(adSlot);
        adOptions = options;
        loadState = 0;
    }
}
