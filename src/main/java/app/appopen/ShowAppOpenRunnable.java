package app.appopen;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;

/**
 * Runs when the "loading" dialog put up before an app-open ad has been shown for the request's delay (the
 * twin of {@code app.ads.ShowAdRunnable}): dismisses it and shows the ad if the activity is still there,
 * else tells the caller that no ad was shown.
 */
public final class ShowAppOpenRunnable implements Runnable {
    public final AppOpenManager owner;
    public final InterstitialRequest request;
    public final WeakReference<Activity> activityRef;
    public final AdCallback callback;
    public final AdCallback fallbackCallback;

    public ShowAppOpenRunnable(AppOpenManager owner, InterstitialRequest request, WeakReference activityRef, AdCallback callback, AdCallback fallbackCallback) {
        this.owner = owner;
        this.request = request;
        this.activityRef = activityRef;
        this.callback = callback;
        this.fallbackCallback = fallbackCallback;
    }

    @Override
    public void run() {
        request.dialog2.dismiss();
        Activity activity = activityRef.get();
        if (activity != null) {
            owner.showAd(activity, request, callback);
        } else if (fallbackCallback != null) {
            fallbackCallback.onAdError(null);
            fallbackCallback.onAdComplete(false);
        }
    }
}
