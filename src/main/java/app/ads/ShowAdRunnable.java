package app.ads;

import android.app.Activity;

import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;

import java.lang.ref.WeakReference;

public final class ShowAdRunnable implements Runnable {
    public final AdCallback callback;
    public final Activity activity;
    public final InterstitialManager owner;
    public final InterstitialRequest adParams;
    public final WeakReference activityRef;
    public final AdCallback fallbackCallback;

    public ShowAdRunnable(InterstitialManager interstitialManager, InterstitialRequest interstitialRequest, WeakReference weakReference, Activity activity, AdCallback adCallback, AdCallback adCallback2) {
        this.owner = interstitialManager;
        this.adParams = interstitialRequest;
        this.activityRef = weakReference;
        this.activity = activity;
        this.callback = adCallback;
        this.fallbackCallback = adCallback2;
    }

    @Override
    public final void run() {
        InterstitialManager interstitialManager = this.owner;
        interstitialManager.getClass();
        InterstitialRequest interstitialRequest = this.adParams;
        interstitialRequest.dialog2.dismiss();
        if (this.activityRef.get() != null) {
            interstitialManager.showAd(this.activity, interstitialRequest, this.callback);
        } else {
            AdCallback adCallback = this.fallbackCallback;
            if (adCallback != null) {
                adCallback.onAdError(null);
                adCallback.onAdComplete(false);
            }
        }
    }
}
