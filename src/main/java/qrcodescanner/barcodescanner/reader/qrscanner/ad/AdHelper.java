package qrcodescanner.barcodescanner.reader.qrscanner.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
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

import callbacks.AdCallback;

import codec2.ByteTextDecoder;

import handlers.ContainerAdHandler;

import interstitial.InterstitialAdManager;

import app.ads.nativead.NativeAdCallback;
import app.ads.nativead.NativeAdLoader;
import app.ads.nativead.NativeAdResult;
import app.ads.nativead.SmallNativeAdSlot;

import requests.AdSlotRequest;

import resultlisteners.ResultListener;

import app.ads.wrap.InterstitialRequest;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity;
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.result.BaseResultActivity;

public final class AdHelper {

    // ---------------- BANNER ----------------
    public static void loadBanner(ComponentActivity activity,
                                  final ViewGroup container,
                                  String screen,
                                  final AdViewCallback callback) {
        BannerAdManager manager = BannerAdManager.instance;
        AdRequest2 slot = AdSlots.slotThree;
        Reference reference = new WeakReference<>(activity);
        if (reference.get() == null) {
            callback.onResult(null);
        } else {
            Context context = (Context) reference.get();
            AdSize adSize = AdSizes.defaultSize;
            BannerAdHolder holder = new BannerAdHolder();
            holder.adSize = null;
            holder.slot = slot;
            holder.screenName = screen;
            holder.containerRef = new WeakReference<>(container);
            holder.adSize = adSize;
            manager.load(context, holder, callback);
        }

        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                BannerAdManager.instance.resume(container);
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                BannerAdManager.instance.pause(container);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                BannerAdManager.instance.destroy(container);
            }
        });
    }


    // ---------------- INTERSTITIAL ----------------
    public static void loadInterstitial(Activity activity, String screen, final AdCallback ad2) {
        InterstitialAdManager manager = InterstitialAdManager.getInstance();
        boolean preloadOnlyCheck = InterstitialAdManager.getConfig().preloadOnly;

        // -------- Check preferred slot --------
        AdRequest2 preferred = InterstitialAdManager.getConfig().request;
        if (manager.isAvailable(preferred)) {
            manager.showWithFrequency(activity, new InterstitialRequest(preferred, screen, preloadOnlyCheck), ad2);
            return;
        }


        // -------- Check fallback slot --------
        AdRequest2 fallback = null;
        if (manager.isAvailable(fallback)) {
            manager.showWithFrequency(activity, new InterstitialRequest(fallback, screen, preloadOnlyCheck), ad2);
            return;
        }


        // -------- Default behavior --------
        manager.showWithFrequency(activity, new InterstitialRequest(preferred, screen, preloadOnlyCheck), ad2);

    }

    // ---------------- SMALL TOP NATIVE ----------------

    public static void loadCreateNative(final BaseCreateActivity activity,
                                        final ViewGroup container,
                                        ContainerAdHandler handler) {
        NativeAdLoader loader = NativeAdLoader.instance;
        NativeAdOptions adOptions = NativeAdLoader.getConfig().adOptions;
        loader.load(activity, new SmallNativeAdSlot(container, adOptions), handler);

        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                NativeAdLoader loader = NativeAdLoader.instance;
                ByteTextDecoder.decode(new byte[]{},
                        new byte[]{});
                AdManager adManager = AdManager.instance;
                adManager.ensureInitialized();
                if (NativeAdLoader.getConfig().cacheEnabled) {
                    View view = container;
                    if (view != null && view.getTag() != null) {
                        String key = view.getTag().toString();
                        SmallNativeAdSlot request = (SmallNativeAdSlot) loader.getRequest(key);
                        if (request != null) {
                            request.containerRef = new WeakReference<>(view);
                            if (!key.equals(loader.getShowingKey((AdRequest2) request.slot))) {
                                String showingKey = loader.getShowingKey((AdRequest2) request.slot);
                                boolean fresh;
                                if (System.currentTimeMillis() - ((AdRequest2) request.slot).loadTime >= NativeAdLoader.getConfig().cacheDurationMillis
                                        && !loader.hasValidAd(request)) {
                                    fresh = false;
                                } else {
                                    fresh = true;
                                }
                                if (loader.getCurrentCallback() != loader.getCallback(key)) {
                                    loader.setCurrentCallback((NativeAdCallback) loader.getCallback(key));
                                }
                                if (key.equals(showingKey)) {
                                    if (loader.getLoadState((AdRequest2) request.slot, key) == 0) {
                                        return;
                                    }
                                    if (!fresh) {
                                        if (loader.getCallback(key) != null && loader.getLoadState((AdRequest2) request.slot, key) == 1) {
                                            ByteTextDecoder.decode(new byte[]{}, new byte[]{});
                                            AdRequest2 slot = (AdRequest2) request.slot;
                                            if (loader.adsBySlot.get(slot) == null) {
                                                loader.requestAd(adManager.context.getApplicationContext(), request, (NativeAdCallback) loader.getCallback(key));
                                            }
                                            NativeAd nativeAd = (NativeAd) loader.getLoadedAd((AdRequest2) request.slot, key);
                                            NativeAdCallback callback = (NativeAdCallback) loader.getCallback(key);
                                            NativeAdResult result = new NativeAdResult(nativeAd);
                                            ((ContainerAdHandler) callback).onAdLoaded(result);
                                        }
                                        return;
                                    }
                                }
                                loader.stopRefresh((AdRequest2) request.slot, key);
                                request.fresh = fresh;
                                request.reloading = true;
                                loader.load(adManager.context.getApplicationContext(), request, (NativeAdCallback) loader.getCallback(key));
                            }
                        }
                    }
                }
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                NativeAdLoader loader = NativeAdLoader.instance;
                ByteTextDecoder.decode(new byte[]{},
                        new byte[]{});
                View view = container;
                if (view != null && view.getTag() != null) {
                    String key = view.getTag().toString();
                    AdSlotRequest request = (SmallNativeAdSlot) loader.getRequest(key);
                    if (request != null) {
                        if (NativeAdLoader.getConfig().cacheEnabled) {
                            HashMap<AdRequest2, Boolean> impressionFlags = loader.impressionFlags;
                            if (impressionFlags.get((AdRequest2) request.slot) != null
                                    && Boolean.FALSE.equals(impressionFlags.get((AdRequest2) request.slot))) {
                                impressionFlags.remove((AdRequest2) request.slot);
                            }
                        }
                        loader.stopRefresh((AdRequest2) request.slot, key);
                    }
                }
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                NativeAdLoader loader = NativeAdLoader.instance;
                ByteTextDecoder.decode(new byte[]{},
                        new byte[]{});
                View view = container;
                if (view != null && view.getTag() != null) {
                    String key = view.getTag().toString();
                    synchronized (loader) {
                        loader.activeKeys.remove(key);
                    }
                    SmallNativeAdSlot request = (SmallNativeAdSlot) loader.findRequest(key);
                    if (request != null) {
                        NativeAd nativeAd = (NativeAd) loader.getLoadedAd((AdRequest2) request.slot, key);
                        loader.clearKey(key);
                        if (NativeAdLoader.getConfig().cacheEnabled) {
                            if (!loader.isInUse((AdRequest2) request.slot) && nativeAd != null) {
                                loader.releaseSlot((AdRequest2) request.slot);
                                nativeAd.destroy();
                                loader.removeAd((AdRequest2) request.slot, key);
                                loader.removeListener((AdRequest2) request.slot, key);
                                loader.preloadNext((AdRequest2) request.slot);
                            }
                        } else {
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }
                            loader.removeAd((AdRequest2) request.slot, key);
                            loader.removeListener((AdRequest2) request.slot, key);
                        }
                        Reference containerRef = request.containerRef;
                        if (containerRef != null) {
                            ((ViewGroup) containerRef.get()).setTag(null);
                            request.containerRef = null;
                        }
                        loader.removeRequest(key);
                    }
                }
            }
        });
    }


    // ---------------- RECTANGLE BANNER ----------------
    public static void loadScanResultBanner(BaseResultActivity activity, final RelativeLayout container, ResultListener manager) {
        BannerAdManager bannerManager = BannerAdManager.instance;
        AdRequest2 slot = AdSlots.slotFour;
        AdSize size = AdSize.MEDIUM_RECTANGLE;
        BannerAdHolder holder = new BannerAdHolder();
        holder.adSize = null;
        holder.slot = slot;
        holder.screenName = "Rectangle_ScanResult";
        holder.containerRef = new WeakReference<>(container);
        holder.adSize = size;
        bannerManager.load(activity, holder, manager);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                BannerAdManager.instance.resume(container);
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                BannerAdManager.instance.pause(container);
            }


            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                BannerAdManager.instance.destroy(container);
            }
        });
    }
}
