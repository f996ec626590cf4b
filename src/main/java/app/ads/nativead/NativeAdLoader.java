package app.ads.nativead;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.banner.AdListenerForwarder;
import ads.cache.AdHolderBase;
import ads.cache.BaseAdCache;
import ads.cache.BaseCacheConfig;
import ads.cache.CacheEntry;
import ads.cache.LoadCallback;
import ads.cache.ViewAdCache;
import ads.cache.ViewLoadCallback;
import ads.consent.AdManager;
import ads.consent.AdRequest2;
import codec2.ByteTextDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * loads a native ad from admob
 */
public final class NativeAdLoader extends ViewAdCache {
    // ad states used with putState/getState: 0 loading, 1 loaded, 2 failed
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdLoader instance = new NativeAdLoader();

    public HashMap<AdRequest2, NativeAd.OnNativeAdLoadedListener> listeners = new HashMap<>();

    @Override
    public int getRetryLimit() {
        throw null;
    }

    public static NativeCacheConfig getNativeConfig() {
        return AdManager.instance.getSettings().native_config;
    }

    @Override
    public BaseCacheConfig getConfig() {
        return getNativeConfig();
    }

    /**
     * loads a native ad into the slot, or serves the cached one
     * @param appContext context used for loading
     * @param adSlot input ad slot
     * @param callback call back
     */
    public void loadNativeAd(Context appContext, SmallNativeAdSlot adSlot, @Nullable NativeAdCallback callback) {
        AdManager.instance.checkSettings();
        if (adSlot == null || adSlot.getContainer() == null) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            return;
        }

        String tag = ViewAdCache.ensureTag(adSlot);
        synchronized (lock) {
            if (isActive(tag)) {
                return;
            }
            if (getNativeConfig().enabled) {
                if (getLoaderCallback(tag) == null) putLoaderCallback(tag, callback);
                setListener((NativeAdCallback) getLoaderCallback(tag));
            }
            putEntry(tag, adSlot);
            putTagForKey(adSlot.request, tag);

            if (!adSlot.ready) {
                BaseAdCache.logShowEvent(appContext, adSlot.request, adSlot.tag);
            }
        }
        WeakReference<Context> contextRef = new WeakReference<>(appContext);

        if (AdManager.instance.getSettings().enabled) {
            adSlot.request.adId =
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        }

        if (contextRef.get() == null || TextUtils.isEmpty(adSlot.request.adId)) {
            putState(adSlot.request, tag, 2);
            return;
        }

        NativeAd nativeAd = (NativeAd) getAd(adSlot.request, tag);
        if (!getNativeConfig().enabled || nativeAd == null || isEntryExpired(adSlot) || adSlot.loading || needsLoad(adSlot.request, tag)) {
            if (!adSlot.ready) {
                keyFlags.put(adSlot.request, false);
            } else {
                keyFlags.remove(adSlot.request);
            }

            adSlot.loading = false;
            adSlot.ready = false;
            final AdRequest2 adRequest = adSlot.request;

            AdListener adListener = new AdListener() {
                @Override
                public void onAdClicked() {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                    String tag = getTagForKey(adRequest);
                    NativeAdCallback callback = (NativeAdCallback) getLoaderCallback(tag);
                    SmallNativeAdSlot container = (SmallNativeAdSlot) getEntry(tag);
                    if (container == null) {
                        container = adSlot;
                    }
                    BaseAdCache.logLoadEvent(appContext, container.request, container.tag);
                }

                @Override
                public void onAdClosed() {

                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                    if (getNativeConfig().enabled) {
                        String tag = getTagForKey(adRequest);
                        NativeAdCallback callback = (NativeAdCallback) getLoaderCallback(tag);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                    String tag = getTagForKey(adRequest);
                    NativeAdCallback loaderCallback = (NativeAdCallback) getLoaderCallback(tag);
                    SmallNativeAdSlot container = (SmallNativeAdSlot) getEntry(tag);
                    if (container == null) {
                        container = adSlot;
                    }
                    putState(container.request, tag, 2);

                    if (!TextUtils.isEmpty(container.request.adId) && contextRef.get() != null) {
                        Context context = contextRef.get().getApplicationContext();
                        int errorCode = loadAdError.getCode();
                        String errorDomain = loadAdError.getDomain();
                        String errorMessage = loadAdError.getMessage();
                        scheduleLoad(context, container, tag, callback);
                    }
                    keyFlags.remove(container.request);

                    if (getNativeConfig().enabled) {
                        if (loaderCallback != null && loadAdError != null) {
                            int errorCode = loadAdError.getCode();
                            String errorDomain = loadAdError.getDomain();
                            String errorMessage = loadAdError.getMessage();
                        }
                    } else {
                        if (callback != null && loadAdError != null) {
                            int errorCode = loadAdError.getCode();
                            String errorDomain = loadAdError.getDomain();
                            String errorMessage = loadAdError.getMessage();
                        }
                    }
                }

                @Override
                public void onAdImpression() {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                    String tag = getTagForKey(adRequest);
                    NativeAdCallback callback = (NativeAdCallback) getLoaderCallback(tag);
                    SmallNativeAdSlot container = (SmallNativeAdSlot) getEntry(tag);
                    if (container == null) {
                        container = adSlot;
                    }
                    if (keyFlags.get(container.request) != null &&
                            Boolean.FALSE.equals(keyFlags.get(container.request))) {
                        keyFlags.remove(container.request);
                        BaseAdCache.logErrorEvent(appContext, container.request, container.tag);
                    }
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                    if (getNativeConfig().enabled) {
                        String tag = getTagForKey(adRequest);
                        NativeAdCallback callback = (NativeAdCallback) getLoaderCallback(tag);
                    }
                }
            };

            final AdRequest2 key = adSlot.request;
            NativeAd.OnNativeAdLoadedListener nativeAdLoadListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    String tag = getTagForKey(key);
                    NativeAdCallback loaderCallback = (NativeAdCallback) getLoaderCallback(tag);
                    SmallNativeAdSlot container = (SmallNativeAdSlot) getEntry(tag);
                    if (container == null) {
                        container = adSlot;
                    }

                    if (TextUtils.isEmpty(tag)) {
                        return;
                    }

                    container.request.stateChangedAt = System.currentTimeMillis();
                    AdRequest2 adRequest = container.request;
                    long duration = adRequest.stateChangedAt;
                    putState(adRequest, tag, 1);
                    putAd(container.request, tag, nativeAd);

                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

                    if (getNativeConfig().enabled) {
                        if (loaderCallback != null) {
                            NativeAdResult adResult = new NativeAdResult(nativeAd);
                            System.currentTimeMillis();
                            loaderCallback.onAdLoaded(adResult);
                        }
                    } else {
                        if (callback != null) {
                            NativeAdResult adResult = new NativeAdResult(nativeAd);
                            System.currentTimeMillis();
                            callback.onAdLoaded(adResult);
                        }
                    }

                    loadAd(appContext, container, callback);
                }
            };

            synchronized (lock) {
                if (!adSlot.loading && getState(adSlot.request, tag) == 0) {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    putAdListener(adSlot.request, adListener);
                    listeners.put(adSlot.request, nativeAdLoadListener);
                    return;
                }
                putState(adSlot.request, tag, 0);
            }
            long timeStampStart = System.currentTimeMillis();
            adRequest.totalElapsed = timeStampStart;

            removeAdListener(adSlot.request);
            listeners.remove(adSlot.request);
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            cancelRetry(adSlot.request);
            cancelTask(tag);

            AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), adSlot.request.adId);
            builder.forNativeAd(nativeAdLoadListener);
            builder.withNativeAdOptions(adSlot.adOptions);
            AdLoader nativeAdLoader = builder.withAdListener(adListener).build();
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            adRequestBuilder.setHttpTimeoutMillis(60000);
            AdRequest admobRequest = adRequestBuilder.build();

            nativeAdLoader.loadAds(admobRequest, adSlot.loadState);

        } else {

            if (getLoaderCallback(tag) != null && getState(adSlot.request, tag) == 1) {
                if (!adSlot.ready) {
                    BaseAdCache.logCachedShowEvent(appContext, adSlot.request, adSlot.tag);
                }
                if (pendingKeys.get(adSlot.request) == null) {
                    loadAd(appContext, adSlot, callback);
                }
                NativeAdCallback cachedCallback = (NativeAdCallback) getLoaderCallback(tag);
                NativeAdResult adResult = new NativeAdResult(nativeAd);
                cachedCallback.onAdLoaded(adResult);
            }

        }
    }

    @Override
    public void loadNativeAd(Context context, AdHolderBase holder, @Nullable LoadCallback callback) {
        loadNativeAd(context, (SmallNativeAdSlot) holder, (NativeAdCallback) callback);
    }

@Override
public void startLoad(CacheEntry cacheEntry, @Nullable ViewLoadCallback callback) {
    NativeAdRequest nativeAdRequest = (NativeAdRequest) cacheEntry;
    AdManager.instance.checkSettings();
    if (nativeAdRequest == null || nativeAdRequest.key == null || TextUtils.isEmpty(nativeAdRequest.key.adId)) {
        callback.onComplete(null);
        return;
    }

    if (AdManager.instance.getSettings().enabled) {
        nativeAdRequest.key.adId =
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    NativeAd nativeAd = (NativeAd) getAd(nativeAdRequest.key, "");
    if (getNativeConfig().enabled && nativeAd != null && !isAdExpired(nativeAdRequest.key)) {
        if (!nativeAdRequest.loaded && !needsLoad(nativeAdRequest.key, "") && getState(nativeAdRequest.key, "") == 1 && !isAdExpired(nativeAdRequest.key)) {
            if (getListener() != null) {
                NativeAdCallback nativeCallback = (NativeAdCallback) getListener();
                NativeAdResult adResult = new NativeAdResult(nativeAd);
                nativeCallback.onAdLoaded(adResult);
            }
        }
        return;
    }

    synchronized (lock) {
        if (!nativeAdRequest.loaded && getState(nativeAdRequest.key, "") == 0) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            callback.onComplete(null);
            return;
        }

        putState(nativeAdRequest.key, "", 0);
    }

    AdListener adListener = new AdListenerForwarder(this, callback, nativeAdRequest, 1);
    NativeAd.OnNativeAdLoadedListener nativeAdLoadListener = new NativeAdLoadListener(this, nativeAdRequest, callback);

    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
    cancelRetry(nativeAdRequest.key);

    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(AdManager.instance.context.getApplicationContext(), nativeAdRequest.key.adId);
    adLoaderBuilder.forNativeAd(nativeAdLoadListener);
    adLoaderBuilder.withNativeAdOptions(nativeAdRequest.options);
    AdLoader adLoader = adLoaderBuilder.withAdListener(adListener).build();

    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    adRequestBuilder.setHttpTimeoutMillis(60000);
    adLoader.loadAds(adRequestBuilder.build(), 1);

}
}
