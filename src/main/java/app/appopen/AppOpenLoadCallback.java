package app.appopen;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import ads.cache.LoadCallback;
import ads.consent.AdRequest2;
import app.ads.wrap.AdResult;

/**
 * The SDK's load callback for one app-open request (the twin of {@code app.ads.AdLoadCallback} for
 * interstitials): hands the result to the relay registered for the request, then to the callback
 * waiting on a load already running.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final AdRequest2 config;

    public AppOpenLoadCallback(AppOpenManager manager, AppOpenLoadRequest loadRequest) {
        this.manager = manager;
        this.config = (AdRequest2) loadRequest.payload;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        AdLoadCallback registered = manager.getLoadCallback(config);
        if (registered != null) {
            registered.onAdFailedToLoad(loadAdError);
        }
        manager.removeLoadCallback(config);

        manager.notifyLoadFailed(loadAdError);
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        AdLoadCallback registered = manager.getLoadCallback(config);
        if (registered != null) {
            registered.onAdLoaded(appOpenAd);
        }
        manager.removeLoadCallback(config);

        LoadCallback pending = manager.pendingCallback;
        if (pending != null) {
            pending.onAdLoaded(new AdResult(appOpenAd));
        }
        manager.pendingCallback = null;
    }
}
