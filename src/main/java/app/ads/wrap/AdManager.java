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
import cache.AdState;
import ads.cache.LoadCallback;

import codec.CodeTransformer;

import consent.AdUnit;
import consent.SettingsManager;

import app.ads.InterstitialManager;

public final class AdManager extends AdLoader {

    public static final AdManager INSTANCE = new AdManager();

    public static SessionState getConfig() {
        return SettingsManager.INSTANCE.getSettings().session;
    }

    public static synchronized AdManager getInstance() {
        return INSTANCE;
    }

    public static boolean hasConfig() {
        AdUnit config = AdManager.getConfig().config;
        return config != null && !TextUtils.isEmpty(config.adId);
    }

    public static void show(Activity activity, InterstitialRequest params) {
        InterstitialForwarder forwarder = new InterstitialForwarder();

        if (AdManager.hasConfig()) {
            InterstitialManager.getInstance().showSingle(activity,
                    new InterstitialRequest(
                            AdManager.getConfig().config,
                            (String) params.placementId,
                            params.dialog,
                            params.delayMillis,
                            params.type,
                            params.visible),
                    forwarder);
        } else {
            InterstitialManager instance = InterstitialManager.getInstance();
            String placementId = (String) params.placementId;
            boolean visible = params.visible;
            Dialog dialog = params.dialog;
            long delayMillis = params.delayMillis;
            int type = params.type;
            if (instance.hasAvailableAd(InterstitialManager.getConfig().adUnit)) {
                instance.showSingle(activity, new InterstitialRequest(
                                InterstitialManager.getConfig().adUnit,
                                placementId,
                                dialog,
                                delayMillis,
                                type,
                                visible),
                        forwarder);
            } else if (instance.hasAvailableAd(null)) {
                instance.showSingle(activity, new InterstitialRequest(
                                null,
                                placementId,
                                dialog,
                                delayMillis,
                                type,
                                visible),
                        forwarder);
            } else {
                instance.showSingle(activity, new InterstitialRequest(
                                InterstitialManager.getConfig().adUnit,
                                placementId,
                                dialog,
                                delayMillis,
                                type,
                                visible),
                        forwarder);
            }
        }
    }

    @Override
    public final void load(Context context, AdHolderBase config, @Nullable LoadCallback
            listener) {
        loadAd(context, (AdRequest2) config, (LoadListener) listener);
    }

    public final void loadAd(Context context, AdRequest2 config, @Nullable LoadListener listener) {
        SettingsManager.INSTANCE.checkSettings();

        if (AdManager.getConfig().mode == 1 && AdManager.getConfig().config != null) {
            CodeTransformer.xorDecode(new byte[]{}, new byte[]{});

            InterstitialLoadCallback callback = new InterstitialLoadCallback(this, listener);
            AdUnit requestConfig = (AdUnit) config.request;
            boolean forceLoad = config.forceLoad;
            if (forceLoad) {
                InterstitialManager.getInstance().loadAd(context, requestConfig, callback);
            } else {
                InterstitialManager.getInstance().requestAd(context, requestConfig, callback);
            }
        } else if (AdManager.getConfig().mode == 2 && AdManager.getConfig().config != null) {
            CodeTransformer.xorDecode(new byte[]{}, new byte[]{});

            AppOpenLoadCallback callback = new AppOpenLoadCallback(this, listener);
            AdUnit requestConfig = (AdUnit) config.request;
            boolean forceLoad = config.forceLoad;
            if (forceLoad) {
                AppOpenManager.INSTANCE.loadAd(context, requestConfig, callback);
            } else {
                AppOpenManager.INSTANCE.requestAd(context, requestConfig, callback);
            }

        } else {
            CodeTransformer.xorDecode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public final int getFormat() {
        return 0;
    }

    @Override
    public final AdState getState() {
        return AdManager.getConfig();
    }

    @Override
    public final boolean hasAvailableAd(AdUnit config) {
        if (AdManager.getConfig().mode == 1 && config != null) {
            return InterstitialManager.getInstance().hasAvailableAd(config);
        }

        if (AdManager.getConfig().mode == 2 && config != null) {
            return AppOpenManager.INSTANCE.hasAvailableAd(config);
        }

        InterstitialManager instance = InterstitialManager.getInstance();

        if (instance.hasAvailableAd(InterstitialManager.getConfig().adUnit)) {
            return true;
        }

        return instance.hasAvailableAd(null);
    }

    @Override
    public final AdLoadHolder createHolder(AdUnit request2) {
        return new AdRequest2(request2, true);
    }
}
