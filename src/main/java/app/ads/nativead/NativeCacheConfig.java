package app.ads.nativead;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import ads.cache.CacheConfig;

/**
 * Native-ad settings: whether loaded ads are cached by ad unit and shared between screens
 * ({@code enabled}), the entries preloaded at start, and how long a loaded native ad stays fresh.
 */
public final class NativeCacheConfig extends CacheConfig<NativeAdRequest> {
    /** Options of the small native ad on the editors. */
    public NativeAdOptions adOptions = null;

    public NativeCacheConfig() {
        entries.clear();
    }

    @Override
    public final long getTimeoutMillis() {
        // 50 minutes, as for banners
        return 3000000L;
    }
}
