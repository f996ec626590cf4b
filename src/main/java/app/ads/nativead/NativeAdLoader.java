/*
 * Loads native ads into SmallNativeAdSlot containers or chain-load cache entries, on top of
 * ViewAdCache's per-key state, ad, tag and callback storage. loadNativeAd registers the slot under
 * its tag. If the config is enabled and a valid ad is cached, it serves that ad; otherwise it
 * builds an AdLoader whose listeners record state, log events, reschedule on failure and forward
 * results. When a request for the key is already in state 0, the call only stores its listeners
 * and sends nothing. startLoad follows the same pattern for cache entries with an empty tag, using
 * NativeAdLoadListener and AdListenerForwarder. Shared maps are changed under lock.
 */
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
import ads.cache.AdLoadError;
import ads.cache.BaseAdCache;
import ads.cache.BaseCacheConfig;
import ads.cache.CacheEntry;
import ads.cache.LoadCallback;
import ads.cache.ViewAdCache;
import ads.cache.ChainLoadCallback;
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

    /**
     * Native-ad listener per request key. NativeAdLoadListener forwards each ad it receives to the
     * entry for its key. loadNativeAd stores an entry when a request is already pending and
     * removes it before sending a new one.
     */
    public HashMap<AdRequest2, NativeAd.OnNativeAdLoadedListener> listeners = new HashMap<>();

    @Override
    public int getRetryLimit() {
        throw null;
    }

    /**
     * Native section of the AdManager settings; its enabled flag decides whether cached ads and
     * the per-tag stored callbacks are used.
     */
    public static NativeCacheConfig getNativeConfig() {
        return AdManager.INSTANCE.getSettings().adapterG;
    }

    @Override
    public BaseCacheConfig getConfigSettings() {
        return getNativeConfig();
    }

    /**
     * loads a native ad into the slot, or serves the cached one
     * @param appContext context used for loading
     * @param adSlot input ad slot
     * @param callback call back
     */
    public void loadNativeAd(Context appContext, SmallNativeAdSlot adSlot, @Nullable NativeAdCallback callback) {
        AdManager.INSTANCE.checkSettings();
        // A null slot, or one whose getContainer() is null, returns without telling the callback.
        if (adSlot == null || adSlot.getContainer() == null) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            return;
        }

        // The tag keys this slot's entry, stored callback and state in the cache maps.
        String tag = ViewAdCache.ensureTag(adSlot);
        synchronized (lock) {
            // An active tag ends the call here, before any registration or load.
            if (isActive(tag)) {
                return;
            }
            if (getNativeConfig().enabled) {
                // With the config enabled, the first callback stored for a tag is kept, later
                // callers' callbacks are not stored, and the stored one becomes the shared
                // listener.
                if (getLoaderCallback(tag) == null) putLoaderCallback(tag, callback);
                setListener((NativeAdCallback) getLoaderCallback(tag));
            }
            // The entry and key-to-tag mapping let the async listeners below find the slot and
            // callback currently registered for this key.
            putEntry(tag, adSlot);
            putTagForKey(((AdRequest2) adSlot.payload), tag);

            if (!adSlot.ready) {
                BaseAdCache.logShowEvent(appContext, ((AdRequest2) adSlot.payload), (String) adSlot.dialog);
            }
        }
        WeakReference<Context> contextRef = new WeakReference<>(appContext);

        // With the debug flag set, the key's ad unit id is replaced before the empty-id check
        // below.
        if (AdManager.INSTANCE.getSettings().debugFlag) {
            ((AdRequest2) adSlot.payload).adId =
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        }

        // A missing Context or an empty ad unit id marks the key failed (state 2) and stops
        // without telling the callback.
        if (contextRef.get() == null || TextUtils.isEmpty(((AdRequest2) adSlot.payload).adId)) {
            putState(((AdRequest2) adSlot.payload), tag, 2);
            return;
        }

        NativeAd nativeAd = (NativeAd) getAd(((AdRequest2) adSlot.payload), tag);
        // A new request is needed when the config is disabled, nothing is cached for key and tag,
        // the slot entry has expired, the slot is flagged loading, or needsLoad says so; otherwise
        // the else branch serves the cached ad.
        if (!getNativeConfig().enabled || nativeAd == null || isEntryExpired(adSlot) || adSlot.loading || needsLoad(((AdRequest2) adSlot.payload), tag)) {
            // A false flag marks a slot that was not ready, so its first impression is logged once
            // in onAdImpression; ready slots carry no flag.
            if (!adSlot.ready) {
                keyFlags.put(((AdRequest2) adSlot.payload), false);
            } else {
                keyFlags.remove(((AdRequest2) adSlot.payload));
            }

            // Since loading is now false, the pending-request check below depends only on the
            // stored state.
            adSlot.loading = false;
            adSlot.ready = false;
            final AdRequest2 adRequest = ((AdRequest2) adSlot.payload);

            // Each handler looks the tag up again from the key, so it acts on whichever slot is
            // registered for the key when the event fires and falls back to this slot.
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
                    // Clicks are reported through logLoadEvent with the registered slot's key and
                    // dialog.
                    BaseAdCache.logLoadEvent(appContext, ((AdRequest2) container.payload), (String) container.dialog);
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
                    // The key is marked failed (2) before the retry is scheduled and the callbacks
                    // are notified.
                    putState(((AdRequest2) container.payload), tag, 2);

                    // A retry is scheduled only while the ad unit id is set and the Context is
                    // still reachable; it carries the caller's original callback, not the stored
                    // one.
                    if (!TextUtils.isEmpty(((AdRequest2) container.payload).adId) && contextRef.get() != null) {
                        Context context = contextRef.get().getApplicationContext();
                        int errorCode = loadAdError.getCode();
                        String errorDomain = loadAdError.getDomain();
                        String errorMessage = loadAdError.getMessage();
                        scheduleLoad(context, container, tag, callback);
                    }
                    // Dropping the flag means an impression after a failure is not logged as a
                    // first impression.
                    keyFlags.remove(((AdRequest2) container.payload));

                    // Enabled config reports to the tag's stored callback, disabled config to the
                    // caller's own; a null error notifies neither.
                    if (getNativeConfig().enabled) {
                        if (loaderCallback != null && loadAdError != null) {
                            int errorCode = loadAdError.getCode();
                            String errorDomain = loadAdError.getDomain();
                            String errorMessage = loadAdError.getMessage();
                            loaderCallback.onAdFailed(new AdLoadError(loadAdError));
                        }
                    } else {
                        if (callback != null && loadAdError != null) {
                            int errorCode = loadAdError.getCode();
                            String errorDomain = loadAdError.getDomain();
                            String errorMessage = loadAdError.getMessage();
                            callback.onAdFailed(new AdLoadError(loadAdError));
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
                    // Logs only for slots that were not ready when the load began, then clears the
                    // flag, so this fires at most once per load.
                    if (keyFlags.get(((AdRequest2) container.payload)) != null &&
                            Boolean.FALSE.equals(keyFlags.get(((AdRequest2) container.payload)))) {
                        keyFlags.remove(((AdRequest2) container.payload));
                        BaseAdCache.logErrorEvent(appContext, ((AdRequest2) container.payload), (String) container.dialog);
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

            final AdRequest2 key = ((AdRequest2) adSlot.payload);
            // Stores the ad under the key and its current tag with state 1, notifies one callback
            // chosen as in the failure handler, then passes the slot to load.
            NativeAd.OnNativeAdLoadedListener nativeAdLoadListener = new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                    String tag = getTagForKey(key);
                    NativeAdCallback loaderCallback = (NativeAdCallback) getLoaderCallback(tag);
                    SmallNativeAdSlot container = (SmallNativeAdSlot) getEntry(tag);
                    if (container == null) {
                        container = adSlot;
                    }

                    // If no tag is mapped to the key, nothing is stored or reported.
                    if (TextUtils.isEmpty(tag)) {
                        return;
                    }

                    ((AdRequest2) container.payload).stateChangedAt = System.currentTimeMillis();
                    AdRequest2 adRequest = ((AdRequest2) container.payload);
                    long duration = adRequest.stateChangedAt;
                    putState(adRequest, tag, 1);
                    putAd(((AdRequest2) container.payload), tag, nativeAd);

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

                    load(appContext, container, callback);
                }
            };

            // A key already in state 0 means a request is in flight, so this call only stores its
            // two listeners for the key and returns. Otherwise the key is set to 0 before the lock
            // is released, so concurrent calls take that early return.
            synchronized (lock) {
                if (!adSlot.loading && getState(((AdRequest2) adSlot.payload), tag) == 0) {
                    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                    putAdListener(((AdRequest2) adSlot.payload), adListener);
                    listeners.put(((AdRequest2) adSlot.payload), nativeAdLoadListener);
                    return;
                }
                putState(((AdRequest2) adSlot.payload), tag, 0);
            }
            long timeStampStart = System.currentTimeMillis();
            // totalElapsed holds this request's start time.
            adRequest.totalElapsed = timeStampStart;

            // Old listeners, any retry and the scheduled task for this key and tag are cleared
            // before the new request goes out.
            removeAdListener(((AdRequest2) adSlot.payload));
            listeners.remove(((AdRequest2) adSlot.payload));
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            cancelRetry(((AdRequest2) adSlot.payload));
            cancelTask(tag);

            // Each call builds its own AdLoader with the slot's options, both listeners and a
            // 60-second HTTP timeout.
            AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), ((AdRequest2) adSlot.payload).adId);
            builder.forNativeAd(nativeAdLoadListener);
            builder.withNativeAdOptions(adSlot.adOptions);
            AdLoader nativeAdLoader = builder.withAdListener(adListener).build();
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

            adRequestBuilder.setHttpTimeoutMillis(60000);
            AdRequest admobRequest = adRequestBuilder.build();

            // The number of ads requested comes from the slot's loadState field.
            nativeAdLoader.loadAds(admobRequest, adSlot.loadState);

        } else {

            // Reached only with the config enabled and a valid cached ad; the ad is delivered only
            // if a stored callback exists and the key is in state 1. Unless a retry task is
            // pending for the key, load is also called with the slot.
            if (getLoaderCallback(tag) != null && getState(((AdRequest2) adSlot.payload), tag) == 1) {
                if (!adSlot.ready) {
                    BaseAdCache.logClickEvent(appContext, ((AdRequest2) adSlot.payload), (String) adSlot.dialog);
                }
                if (retryTasks.get(((AdRequest2) adSlot.payload)) == null) {
                    load(appContext, adSlot, callback);
                }
                NativeAdCallback cachedCallback = (NativeAdCallback) getLoaderCallback(tag);
                NativeAdResult adResult = new NativeAdResult(nativeAd);
                cachedCallback.onAdLoaded(adResult);
            }

        }
    }

    /**
     * Adapter for the generic cache API; the holder and callback must be the native types, or the
     * casts throw ClassCastException.
     */
    @Override
    public void loadAd(Context context, AdHolderBase holder, @Nullable LoadCallback callback) {
        loadNativeAd(context, (SmallNativeAdSlot) holder, (NativeAdCallback) callback);
    }

/**
 * Chain-load path for cache entries. It uses the empty tag, the application Context from AdManager
 * settings and a request for one ad.
 */
@Override
public void startLoad(CacheEntry cacheEntry, @Nullable ChainLoadCallback callback) {
    NativeAdRequest nativeAdRequest = (NativeAdRequest) cacheEntry;
    AdManager.INSTANCE.checkSettings();
    // A missing entry or key, or an empty ad unit id, reports failure with a null error.
    if (nativeAdRequest == null || nativeAdRequest.key == null || TextUtils.isEmpty(nativeAdRequest.key.adId)) {
        callback.onAdFailed(null);
        return;
    }

    // With the debug flag set, the ad unit id is replaced before it is used to build the loader.
    if (AdManager.INSTANCE.getSettings().debugFlag) {
        nativeAdRequest.key.adId =
                ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
    }

    NativeAd nativeAd = (NativeAd) getAd(nativeAdRequest.key, "");
    // A valid cached ad ends the call without a request. The shared listener gets the ad only if
    // the entry is not loaded yet, needsLoad is false and the key is in state 1; the passed
    // callback is not called on this path.
    if (getNativeConfig().enabled && nativeAd != null && !isRequestExpired(nativeAdRequest.key)) {
        if (!nativeAdRequest.loaded && !needsLoad(nativeAdRequest.key, "") && getState(nativeAdRequest.key, "") == 1 && !isRequestExpired(nativeAdRequest.key)) {
            if (getListener() != null) {
                NativeAdCallback nativeCallback = (NativeAdCallback) getListener();
                NativeAdResult adResult = new NativeAdResult(nativeAd);
                nativeCallback.onAdLoaded(adResult);
            }
        }
        return;
    }

    synchronized (lock) {
        // If the key is already loading (state 0) and the entry is not loaded, this call fails at
        // once instead of sending a second request.
        if (!nativeAdRequest.loaded && getState(nativeAdRequest.key, "") == 0) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
            callback.onAdFailed(null);
            return;
        }

        putState(nativeAdRequest.key, "", 0);
    }

    // These two listeners route SDK events back to this loader and to the chain callback.
    AdListener adListener = new AdListenerForwarder(this, callback, nativeAdRequest, 1);
    NativeAd.OnNativeAdLoadedListener nativeAdLoadListener = new NativeAdLoadListener(this, nativeAdRequest, callback);

    ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
    cancelRetry(nativeAdRequest.key);

    // Uses the application Context from AdManager settings, since no caller Context is available
    // on this path.
    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(AdManager.INSTANCE.settings.getApplicationContext(), nativeAdRequest.key.adId);
    adLoaderBuilder.forNativeAd(nativeAdLoadListener);
    adLoaderBuilder.withNativeAdOptions(nativeAdRequest.options);
    AdLoader adLoader = adLoaderBuilder.withAdListener(adListener).build();

    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    adRequestBuilder.setHttpTimeoutMillis(60000);
    adLoader.loadAds(adRequestBuilder.build(), 1);

}
}
