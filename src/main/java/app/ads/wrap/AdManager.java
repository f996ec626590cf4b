/*
 * Routes interstitial and app-open ad work to InterstitialManager or AppOpenManager, driven by one
 * shared SessionState taken from the ads.consent.AdManager settings. The mode field of that state
 * picks the backend for loads and availability checks. Its config field decides which ad config a
 * show request carries. For loads, the caller's LoadListener is wrapped in
 * InterstitialLoadCallback or AppOpenLoadCallback. createHolder builds the holder type that the
 * base-class loadAd override later casts back.
 */
package app.ads.wrap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.appopen.AppOpenManager;

import ads.cache.AdHolderBase;
import ads.cache.AdLoadHolder;
import ads.cache.AdLoader;
import ads.cache.AdBase;
import ads.cache.LoadCallback;

import codec2.ByteTextDecoder;

import app.ads.InterstitialManager;

public final class AdManager extends AdLoader {

    public static final AdManager INSTANCE = new AdManager();

    /**
     * Fetches the state through ads.consent.AdManager on each call instead of keeping it in a
     * field, so every check here reads the current settings.
     */
    public static SessionState getConfig() {
        return ads.consent.AdManager.INSTANCE.getSettings().adapterA;
    }

    public static synchronized AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * True only when a config exists and its adId is non-empty; TextUtils.isEmpty counts both null
     * and "" as empty, so an adId of null also gives false.
     */
    public static boolean hasConfig() {
        ads.consent.AdRequest2 config = AdManager.getConfig().config;
        return config != null && !TextUtils.isEmpty(config.adId);
    }

    /**
     * Every path calls showWithFrequency with a new InterstitialForwarder and copies each field of
     * params except the config; params.dialog is cast to String as the placement id, so any other
     * type throws ClassCastException.
     */
    public static void show(Activity activity, InterstitialRequest params) {
        InterstitialForwarder forwarder = new InterstitialForwarder();

        if (AdManager.hasConfig()) {
            InterstitialManager.getInstance().showWithFrequency(activity,
                    new InterstitialRequest(
                            AdManager.getConfig().config,
                            (String) params.dialog,
                            params.dialog2,
                            params.timestamp,
                            params.type,
                            params.visible),
                    forwarder);
        } else {
            InterstitialManager instance = InterstitialManager.getInstance();
            String placementId = (String) params.dialog;
            boolean visible = params.visible;
            Dialog dialog = params.dialog2;
            long delayMillis = params.timestamp;
            int type = params.type;
            // Prefers the interstitial manager's own config, then a null config; if neither
            // reports an ad, the last branch still sends the manager's config, so a show request
            // is always issued.
            if (instance.hasAvailableAd(InterstitialManager.getConfig().config)) {
                instance.showWithFrequency(activity, new InterstitialRequest(
                                InterstitialManager.getConfig().config,
                                placementId,
                                dialog,
                                delayMillis,
                                type,
                                visible),
                        forwarder);
            } else if (instance.hasAvailableAd(null)) {
                instance.showWithFrequency(activity, new InterstitialRequest(
                                null,
                                placementId,
                                dialog,
                                delayMillis,
                                type,
                                visible),
                        forwarder);
            } else {
                instance.showWithFrequency(activity, new InterstitialRequest(
                                InterstitialManager.getConfig().config,
                                placementId,
                                dialog,
                                delayMillis,
                                type,
                                visible),
                        forwarder);
            }
        }
    }

    /**
     * Holders made by createHolder pass the first cast; a listener that is not a LoadListener
     * throws ClassCastException, while a null listener casts without error.
     */
    @Override
    public final void loadAd(Context context, AdHolderBase config, @Nullable LoadCallback
            listener) {
        loadAd(context, (AdRequest2) config, (LoadListener) listener);
    }

    public final void loadAd(Context context, AdRequest2 config, @Nullable LoadListener listener) {
        ads.consent.AdManager.INSTANCE.checkSettings();

        // Mode 1 loads an interstitial and mode 2 an app-open ad, with config.loading choosing
        // loadAd over requestAd; any other mode, or a null session config, starts no load and
        // never calls the listener.
        if (AdManager.getConfig().mode == 1 && AdManager.getConfig().config != null) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

            InterstitialLoadCallback callback = new InterstitialLoadCallback(this, listener);
            ads.consent.AdRequest2 requestConfig = (ads.consent.AdRequest2) config.payload;
            boolean forceLoad = config.loading;
            if (forceLoad) {
                InterstitialManager.getInstance().loadAd(context, requestConfig, callback);
            } else {
                InterstitialManager.getInstance().requestAd(context, requestConfig, callback);
            }
        } else if (AdManager.getConfig().mode == 2 && AdManager.getConfig().config != null) {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});

            AppOpenLoadCallback callback = new AppOpenLoadCallback(this, listener);
            ads.consent.AdRequest2 requestConfig = (ads.consent.AdRequest2) config.payload;
            boolean forceLoad = config.loading;
            if (forceLoad) {
                AppOpenManager.instance.loadAd(context, requestConfig, callback);
            } else {
                AppOpenManager.instance.requestAd(context, requestConfig, callback);
            }

        } else {
            ByteTextDecoder.xorDecode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public final int getRetryLimit() {
        return 0;
    }

    @Override
    public final AdBase getConfigSettings() {
        return AdManager.getConfig();
    }

    /**
     * Mode picks the backend only for a non-null config; otherwise the interstitial manager is
     * asked, first with its own config and then with null. Example: mode 2 with config null skips
     * both mode checks and asks InterstitialManager.
     */
    @Override
    public final boolean hasAvailableAd(ads.consent.AdRequest2 config) {
        if (AdManager.getConfig().mode == 1 && config != null) {
            return InterstitialManager.getInstance().hasAvailableAd(config);
        }

        if (AdManager.getConfig().mode == 2 && config != null) {
            return AppOpenManager.instance.hasAvailableAd(config);
        }

        InterstitialManager instance = InterstitialManager.getInstance();

        if (instance.hasAvailableAd(InterstitialManager.getConfig().config)) {
            return true;
        }

        return instance.hasAvailableAd(null);
    }

    @Override
    public final AdLoadHolder createHolder(ads.consent.AdRequest2 request2) {
        return new AdRequest2(request2, true);
    }
}
