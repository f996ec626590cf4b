/*
 * Connects ad loading to activity lifecycles for four placements: an anchored adaptive banner, an
 * interstitial, a small native ad and a medium-rectangle banner. Each method starts a load through
 * a singleton manager. Every method except the interstitial also registers a
 * DefaultLifecycleObserver that resumes, pauses and tears down the ad along with the activity. The
 * native observer finds its slot by the container's tag string, which is the key into the loader's
 * entries, callbacks, states and loaded ads.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import ads.consent.AdManager;
import ads.consent.AdRequest2;

import ads.banner.AdSizes;
import ads.banner.AdViewCallback;
import ads.banner.BannerAdHolder;
import ads.banner.BannerAdManager;

import app.startup.AdCallback;

import codec2.ByteTextDecoder;

import app.ads.InterstitialManager;

import app.ads.nativead.NativeAdCallback;
import app.ads.nativead.NativeAdLoader;
import app.ads.nativead.NativeAdResult;
import app.ads.nativead.SmallNativeAdSlot;

import app.ads.wrap.InterstitialRequest;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;


public final class AdHelper {

    // ---------------- BANNER ----------------
    public static void loadBanner(ComponentActivity activity,
                                  final ViewGroup container,
                                  String screen,
                                  final AdViewCallback callback) {
        BannerAdManager manager = BannerAdManager.INSTANCE;
        AdRequest2 slot = AdSlots.slotThree;
        // get() returns null here only when activity itself was null. In that case
        // onAdFailed(null) is called and no load starts.
        Reference reference = new WeakReference<>(activity);
        if (reference.get() == null) {
            callback.onAdFailed(null);
        } else {
            Context context = (Context) reference.get();
            // The holder carries the slot, the screen name, a weak reference to the container and
            // the anchored adaptive size into BannerAdManager.loadAd.
            AdSize adSize = AdSizes.anchoredAdaptiveSize;
            BannerAdHolder holder = new BannerAdHolder();
            holder.adSize = null;
            holder.payload = slot;
            holder.dialog = screen;
            holder.containerRef = new WeakReference<>(container);
            holder.adSize = adSize;
            manager.loadAd(context, holder, callback);
        }

        // The observer is registered even when no load started. It resumes and pauses the banner
        // in this container with the activity and destroys it when the activity is destroyed.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                BannerAdManager.INSTANCE.resumeAd(container);
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                BannerAdManager.INSTANCE.pauseAd(container);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                BannerAdManager.INSTANCE.destroyAd(container);
            }
        });
    }


    // ---------------- INTERSTITIAL ----------------
    public static void loadInterstitial(Activity activity, String screen, final AdCallback ad2) {
        InterstitialManager manager = InterstitialManager.getInstance();
        // The config's enabled flag is passed as the third argument of every request built below.
        boolean preloadOnlyCheck = InterstitialManager.getConfig().enabled;

        // -------- Check preferred slot --------
        AdRequest2 preferred = InterstitialManager.getConfig().config;
        // If the preferred slot has no ready ad, the method still ends by calling
        // showWithFrequency with the preferred slot, so every path asks the manager to show. The
        // first call and the last call build identical requests.
        if (manager.hasAvailableAd(preferred)) {
            manager.showWithFrequency(activity, new InterstitialRequest(preferred, screen, preloadOnlyCheck), ad2);
            return;
        }


        // -------- Check fallback slot --------
        AdRequest2 fallback = null;
        if (manager.hasAvailableAd(fallback)) {
            manager.showWithFrequency(activity, new InterstitialRequest(fallback, screen, preloadOnlyCheck), ad2);
            return;
        }


        // -------- Default behavior --------
        manager.showWithFrequency(activity, new InterstitialRequest(preferred, screen, preloadOnlyCheck), ad2);

    }

    // ---------------- SMALL TOP NATIVE ----------------

    public static void loadCreateNative(final ComponentActivity activity,
                                        final ViewGroup container,
                                        NativeAdCallback handler) {
        // Starts the first load with a new SmallNativeAdSlot for the container and the configured
        // NativeAdOptions.
        NativeAdLoader loader = NativeAdLoader.instance;
        NativeAdOptions adOptions = NativeAdLoader.getNativeConfig().adOptions;
        loader.loadNativeAd(activity, new SmallNativeAdSlot(container, adOptions), handler);

        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                NativeAdLoader loader = NativeAdLoader.instance;
                ByteTextDecoder.xorDecode(new byte[]{},
                        new byte[]{});
                // checkSettings runs on every resume before the native config is read.
                AdManager adManager = AdManager.INSTANCE;
                adManager.checkSettings();
                // All resume work is skipped when native ads are disabled or the container has no
                // tag to use as a key.
                if (NativeAdLoader.getNativeConfig().enabled) {
                    if (container != null && container.getTag() != null) {
                        String key = container.getTag().toString();
                        // A null entry means no slot is registered under this tag, so nothing is
                        // reloaded.
                        SmallNativeAdSlot request = (SmallNativeAdSlot) loader.getEntry(key);
                        if (request != null) {
                            // The container reference is refreshed on each resume, so the slot
                            // points at this observer's container.
                            request.containerRef = new WeakReference<>(container);
                            String showingKey = loader.getTagForKey((AdRequest2) request.payload);
                            boolean fresh;
                            // Reload once the refresh interval has passed or the entry has expired (as BannerAdManager.resumeAd).
                            if (System.currentTimeMillis() - ((AdRequest2) request.payload).totalElapsed <= NativeAdLoader.getNativeConfig().timeoutMillis
                                    && !loader.isEntryExpired(request)) {
                                // Example: if now minus totalElapsed is 20000 and timeoutMillis is
                                // 30000, fresh is false unless isEntryExpired reports true; at
                                // 31000 fresh is true.
                                fresh = false;
                            } else {
                                fresh = true;
                            }
                            // Sets the loader's current listener to the callback stored for this
                            // tag before any load below.
                            if (loader.getListener() != loader.getLoaderCallback(key)) {
                                loader.setListener((NativeAdCallback) loader.getLoaderCallback(key));
                            }
                            // When this tag is already the one recorded for the slot, state 0
                            // returns at once and a non-fresh slot returns after the block below.
                            // Only a fresh slot falls through to a new load.
                            if (key.equals(showingKey)) {
                                if (loader.getState((AdRequest2) request.payload, key) == 0) {
                                    return;
                                }
                                if (!fresh) {
                                    // In state 1 with a stored callback, a load starts only if no
                                    // retry task is pending for the slot. The ad the loader
                                    // already holds is then passed straight to the callback as a
                                    // NativeAdResult.
                                    if (loader.getLoaderCallback(key) != null && loader.getState((AdRequest2) request.payload, key) == 1) {
                                        ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
                                        AdRequest2 slot = (AdRequest2) request.payload;
                                        if (loader.retryTasks.get(slot) == null) {
                                            loader.load(adManager.settings.getApplicationContext(), request, (NativeAdCallback) loader.getLoaderCallback(key));
                                        }
                                        NativeAd nativeAd = (NativeAd) loader.getAd((AdRequest2) request.payload, key);
                                        NativeAdCallback callback = (NativeAdCallback) loader.getLoaderCallback(key);
                                        NativeAdResult result = new NativeAdResult(nativeAd);
                                        callback.onAdLoaded(result);
                                    }
                                    return;
                                }
                            }
                            // Reached when the tag differs from the recorded one or the slot is
                            // fresh. It records this tag for the slot, sets loading to fresh and
                            // ready to true, and loads through the application context rather than
                            // the activity.
                            loader.putTagForKey((AdRequest2) request.payload, key);
                            request.loading = fresh;
                            request.ready = true;
                            loader.loadNativeAd(adManager.settings.getApplicationContext(), request, (NativeAdCallback) loader.getLoaderCallback(key));
                        }
                    }
                }
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                NativeAdLoader loader = NativeAdLoader.instance;
                ByteTextDecoder.xorDecode(new byte[]{},
                        new byte[]{});
                // On pause, when native ads are enabled, an impression flag stored as FALSE for
                // the slot is removed. The tag is recorded for the slot either way.
                if (container != null && container.getTag() != null) {
                    String key = container.getTag().toString();
                    SmallNativeAdSlot request = (SmallNativeAdSlot) loader.getEntry(key);
                    if (request != null) {
                        if (NativeAdLoader.getNativeConfig().enabled) {
                            HashMap<AdRequest2, Boolean> impressionFlags = loader.keyFlags;
                            if (impressionFlags.get((AdRequest2) request.payload) != null
                                    && Boolean.FALSE.equals(impressionFlags.get((AdRequest2) request.payload))) {
                                impressionFlags.remove((AdRequest2) request.payload);
                            }
                        }
                        loader.putTagForKey((AdRequest2) request.payload, key);
                    }
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                NativeAdLoader loader = NativeAdLoader.instance;
                ByteTextDecoder.xorDecode(new byte[]{},
                        new byte[]{});
                if (container != null && container.getTag() != null) {
                    String key = container.getTag().toString();
                    // Sets the tag count to 3 under the loader's lock, before the entry is
                    // removed.
                    synchronized (loader) {
                        loader.putTagCount(key, 3);
                    }
                    // removeEntry detaches the slot, and the rest of the teardown runs only if a
                    // slot was registered under this tag.
                    SmallNativeAdSlot request = (SmallNativeAdSlot) loader.removeEntry(key);
                    if (request != null) {
                        NativeAd nativeAd = (NativeAd) loader.getAd((AdRequest2) request.payload, key);
                        // The pending task for this tag is cancelled before the loaded ad is
                        // released.
                        loader.cancelTask(key);
                        // When enabled, the ad and its state and tag records are released only if
                        // no other entry still uses the same slot and an ad was loaded. When
                        // disabled, the ad is destroyed if present, and its ad and state records
                        // are removed either way.
                        if (NativeAdLoader.getNativeConfig().enabled) {
                            if (!loader.hasEntryForKey((AdRequest2) request.payload) && nativeAd != null) {
                                loader.cancelRetry((AdRequest2) request.payload);
                                nativeAd.destroy();
                                loader.removeAd((AdRequest2) request.payload, key);
                                loader.removeState((AdRequest2) request.payload, key);
                                loader.removeTagForKey((AdRequest2) request.payload);
                            }
                        } else {
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            loader.removeAd((AdRequest2) request.payload, key);
                            loader.removeState((AdRequest2) request.payload, key);
                        }
                        // Clears the tag on the container the slot last pointed at and drops the
                        // reference; the per-tag callback and count are removed afterwards.
                        Reference containerRef = request.containerRef;
                        if (containerRef != null) {
                            ((ViewGroup) containerRef.get()).setTag(null);
                            request.containerRef = null;
                        }
                        loader.removeLoaderCallback(key);
                        loader.removeTagCount(key);
                    }
                }
            }
        });
    }


    // ---------------- RECTANGLE BANNER ----------------
    public static void loadScanResultBanner(ComponentActivity activity, final RelativeLayout container, AdViewCallback manager) {
        // Follows the same pattern as loadBanner, but with slot four, the fixed MEDIUM_RECTANGLE
        // size and a fixed screen name, and it loads against the activity without the null check.
        BannerAdManager bannerManager = BannerAdManager.INSTANCE;
        AdRequest2 slot = AdSlots.slotFour;
        AdSize size = AdSize.MEDIUM_RECTANGLE;
        BannerAdHolder holder = new BannerAdHolder();
        holder.adSize = null;
        holder.payload = slot;
        holder.dialog = "Rectangle_ScanResult";
        holder.containerRef = new WeakReference<>(container);
        holder.adSize = size;
        bannerManager.loadAd(activity, holder, manager);
        // Forwards resume, pause and destroy to BannerAdManager for this container, as the
        // anchored banner does.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                BannerAdManager.INSTANCE.resumeAd(container);
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                BannerAdManager.INSTANCE.pauseAd(container);
            }


            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                BannerAdManager.INSTANCE.destroyAd(container);
            }
        });
    }
}
