/*
 * Relays AdListener events for one cached load to two parties: the chain load callback and the
 * listener that the cache target holds for the request's key. kind chooses the path: 0 treats
 * target as a BannerAdManager and requestData as a BannerRequest, and any other value treats them
 * as a NativeAdLoader and a NativeAdRequest, so a mismatched pairing fails with ClassCastException
 * on the first event. Load and failure events also update state held for the key before anyone is
 * notified, while click, close, impression and open events are only forwarded. Where both parties
 * are notified, the load callback goes first.
 */
package ads.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import codec2.ByteTextDecoder;

import ads.cache.AdLoadError;
import ads.cache.CacheEntry;
import ads.cache.ChainLoadCallback;
import ads.cache.ViewAdCache;
import app.ads.nativead.NativeAdLoader;
import app.ads.nativead.NativeAdRequest;

import ads.consent.AdRequest2;

/**
 * 监听器 是为了处理相关状态两个地方需要处理 一个自己的加载监听还有一个就是缓存的加载监听
 */
public final class AdListenerForwarder extends AdListener {

    /**
     * Holds the per-key state and listeners; it is cast to the concrete type that kind selects.
     */
    public final ViewAdCache target;
    /**
     * May be null, in which case only the key's listener is told. Only failure events and banner
     * load events reach it.
     */
    public final ChainLoadCallback loadCallback;
    /**
     * Must be a BannerRequest when kind is 0 and a NativeAdRequest otherwise; its key selects both
     * the state slot and the listener in target.
     */
    public final CacheEntry requestData;

    /**
     * 0 selects the banner path; every other value selects the native path.
     */
    public final int kind;

    public AdListenerForwarder(ViewAdCache target, ChainLoadCallback loadCallback, CacheEntry requestData, int kind) {
        this.kind = kind;
        this.target = target;
        this.loadCallback = loadCallback;
        this.requestData = requestData;
    }

    /**
     * Forwards the click to the listener registered for this request's key, if there is one; no
     * state changes.
     */
    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                // This cast requires target to be a BannerAdManager whenever kind is 0.
                BannerAdManager bannerCache = (BannerAdManager) AdListenerForwarder.this.target;
                String bannerTag = bannerCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                //获取监听器
                if (AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key).onAdClicked();
                }
                break;
            default:
                // Every non-zero kind lands here, so target must be a NativeAdLoader.
                NativeAdLoader secondaryCache = (NativeAdLoader) AdListenerForwarder.this.target;
                String secondaryTag = secondaryCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                if (AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key).onAdClicked();
                }

                break;
        }

    }

    /**
     * Uses the same lookup and forwarding as onAdClicked, but for the close event.
     */
    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
                BannerAdManager bannerCache = (BannerAdManager) AdListenerForwarder.this.target;
                String bannerTag = bannerCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                if (AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key).onAdClosed();
                }

                break;
            default:
                NativeAdLoader secondaryCache = (NativeAdLoader) AdListenerForwarder.this.target;
                String secondaryTag = secondaryCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                if (AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key).onAdClosed();
                }

                break;
        }

    }

    /**
     * Writes state 2 for the key, tells the load callback, then passes the SDK error to the key's
     * listener. Both paths behave the same.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.kind) {
            case 0:
                BannerAdManager bannerCache = (BannerAdManager) AdListenerForwarder.this.target;
                String bannerTag = bannerCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                // State 2 is the value written on failure; onAdLoaded writes 1 with the same empty
                // second argument.
                AdListenerForwarder.this.target.putState(((BannerRequest)AdListenerForwarder.this.requestData).key, "", 2);
                if (AdListenerForwarder.this.loadCallback != null) {
                    // A null SDK error reaches the callback as null instead of being wrapped in
                    // AdLoadError.
                    AdListenerForwarder.this.loadCallback.onAdFailed(error != null ? new AdLoadError(error) : null);
                }


                if (AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key) != null) {
                    // The key's listener gets the raw LoadAdError, not the AdLoadError wrapper.
                    AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key).onAdFailedToLoad(error);
                }

                break;
            default:
                NativeAdLoader secondaryCache = (NativeAdLoader) AdListenerForwarder.this.target;
                String secondaryTag = secondaryCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                AdListenerForwarder.this.target.putState(((NativeAdRequest)AdListenerForwarder.this.requestData).key, "", 2);
                if (AdListenerForwarder.this.loadCallback != null) {
                    AdListenerForwarder.this.loadCallback.onAdFailed(error != null ? new AdLoadError(error) : null);
                }


                if (AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key).onAdFailedToLoad(error);
                }

                break;
        }

    }

    /**
     * Forwards the impression to the key's listener, if there is one.
     */
    @Override
    public final void onAdImpression() {
        switch (this.kind) {
            case 0:
                BannerAdManager bannerCache = (BannerAdManager) AdListenerForwarder.this.target;
                String bannerTag = bannerCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                if (AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key).onAdImpression();
                }

                break;
            default:
                NativeAdLoader secondaryCache = (NativeAdLoader) AdListenerForwarder.this.target;
                String secondaryTag = secondaryCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                if (AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key).onAdImpression();
                }

                break;
        }

    }

    /**
     * On the banner path, records state 1, reads the loaded AdView back from target, resets the
     * request key and reports the view inside a WrappedObject. The native path only resets the key
     * and tells its listener.
     */
    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                BannerAdManager bannerCache = (BannerAdManager) AdListenerForwarder.this.target;
                String bannerTag = bannerCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                // The state is written before getAd reads the view back with the same key and the
                // same empty second argument.
                AdListenerForwarder.this.target.putState(((BannerRequest)AdListenerForwarder.this.requestData).key, "", 1);
                // This cast requires the ad stored for this key to be an AdView.
                AdView adView = (AdView)AdListenerForwarder.this.target.getAd(((BannerRequest)AdListenerForwarder.this.requestData).key, "");
                AdRequest2 requestKey = ((BannerRequest)AdListenerForwarder.this.requestData).key;
                //初始化当前的request的状态
                requestKey.setState(1);
                // 50 × 60 × 1000 = 3,000,000 ms, the same value AdCacheEntry returns as its
                // timeout.
                requestKey.retryIntervalMillis = (long)(50 * 60 * 1000);
                if (AdListenerForwarder.this.loadCallback != null) {
                    // The callback receives the AdView wrapped in a WrappedObject rather than the
                    // bare view.
                    WrappedObject result = new WrappedObject(adView);
                    System.currentTimeMillis();
                    AdListenerForwarder.this.loadCallback.onAdLoaded(result);
                }


                if (AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key).onAdLoaded();
                }

                break;
            default:
                //初始化request的状态
                AdRequest2 key = ((NativeAdRequest)AdListenerForwarder.this.requestData).key;
                key.setState(1);
                // This is the same 3,000,000 ms interval as on the banner path.
                key.retryIntervalMillis = (long)(50 * 60 * 1000);
                // Unlike the banner path, no state is written here and loadCallback is not called.
                NativeAdLoader secondaryCache = (NativeAdLoader) AdListenerForwarder.this.target;
                // The local key is the same object as the requestData key read on the next line.
                if (secondaryCache.getAdListener(key) != null) {
                    secondaryCache.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key).onAdLoaded();
                }

        }

    }

    /**
     * Forwards the open event to the key's listener, if there is one.
     */
    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            case 0:
                BannerAdManager bannerCache = (BannerAdManager) AdListenerForwarder.this.target;
                String bannerTag = bannerCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                if (AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((BannerRequest)AdListenerForwarder.this.requestData).key).onAdOpened();
                }

                break;
            default:
                NativeAdLoader secondaryCache = (NativeAdLoader) AdListenerForwarder.this.target;
                String secondaryTag = secondaryCache.logTag;
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                if (AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key) != null) {
                    AdListenerForwarder.this.target.getAdListener(((NativeAdRequest)AdListenerForwarder.this.requestData).key).onAdOpened();
                }

                break;
        }

    }
}
