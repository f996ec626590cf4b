package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import ads.cache.CacheEntry;
import ads.consent.AdRequest2;

/**
 * Cache entry for a native ad together with its options.
 */
public final class NativeAdRequest extends CacheEntry {
    public NativeAdOptions options;

    public NativeAdRequest(AdRequest2 key) {
        this.key = key;
        loaded = false;
    }
}
