/*
 * Forwards the SDK's full-screen events for one shown interstitial to an AdFullScreenListener
 * built from the manager, the caller's callback and the request. Dismissal and show failure first
 * detach this object from the ad and clear the manager's pending load callback, then forward the
 * event. Click, impression and showed events pass straight through.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import ads.cache.AdFullScreenListener;

import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final InterstitialManager manager;
    public final AdFullScreenListener delegate;
    public final InterstitialAd ad;

    public FullScreenCallback(InterstitialManager interstitialManager, WeakReference weakReference, InterstitialRequest interstitialRequest, AdCallback adCallback, InterstitialAd interstitialAd) {
        manager = interstitialManager;

        ad = interstitialAd;

        // The weak reference must still hold the activity at construction time. Only its
        // application context is kept, so the listener does not hold on to the activity.
        Context applicationContext = ((Activity) weakReference.get()).getApplicationContext();
        interstitialManager.getClass();
        delegate = new AdFullScreenListener(interstitialManager, adCallback, interstitialRequest, new WeakReference(applicationContext));
    }

    @Override
    public void onAdClicked() {
        delegate.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        // Detaching stops the SDK from calling back into this object once the ad is finished.
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
        }
        manager.pendingCallback = null;

        delegate.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

        // A failed show ends the same way as a dismissal, so the manager is left with no pending
        // callback either way.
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
