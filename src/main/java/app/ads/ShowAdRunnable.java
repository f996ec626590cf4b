/*
 * Delayed step of the countdown-dialog flow. When run, it dismisses the request's dialog, then
 * shows the ad through the manager if the activity is still reachable, and otherwise reports
 * failure to the caller's callback.
 */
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
        // dialog2 must be non-null here. The manager only schedules this runnable after checking
        // that it is.
        this.adParams.dialog2.dismiss();
        if (this.activityRef.get() != null) {
            // The show uses the wrapping callback, so logging and per-type completion still apply.
            // The fallback is the caller's own callback and receives onAdError(null) and then
            // onAdComplete(false).
            this.owner.showAd(this.activity, this.adParams, this.callback);
        } else if (this.fallbackCallback != null) {
            this.fallbackCallback.onAdError(null);
            this.fallbackCallback.onAdComplete(false);
        }
    }
}
