/*
 * Listens to one shown app-open ad and forwards each SDK event to a listener built from the
 * manager, the caller's callback and the request. Dismissal and failure to show end the ad's flow
 * the same way: the ad's callback is detached and the manager's pending load callback is dropped
 * before the event is passed on.
 */
package app.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;

import ads.cache.AdFullScreenListener;
import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;

/**
 * Events of a shown app-open ad (the twin of {@code app.ads.FullScreenCallback} for interstitials): the
 * ad's callback is cleared once it is gone, and every event goes on to the shared
 * {@link AdFullScreenListener}.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final AdFullScreenListener delegate;
    public final AppOpenAd ad;

    public AppOpenFullScreenCallback(AppOpenManager manager, WeakReference weakReference, InterstitialRequest request, AdCallback adCallback, AppOpenAd appOpenAd) {
        this.manager = manager;
        this.ad = appOpenAd;
        // The activity behind the weak reference must still be alive here, since it is read at
        // once; only its application context is kept for the listener.
        Context applicationContext = ((Activity) weakReference.get()).getApplicationContext();
        this.delegate = new AdFullScreenListener(manager, adCallback, request, new WeakReference(applicationContext));
    }

    @Override
    public void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
        }
        // Dropping it means an app-open load that finishes later no longer reports to a caller
        // that was waiting while this ad was up.
        manager.pendingCallback = null;
        delegate.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
        }
        manager.pendingCallback = null;
        delegate.onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void onAdImpression() {
        delegate.onAdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        delegate.onAdShowedFullScreenContent();
    }
}
