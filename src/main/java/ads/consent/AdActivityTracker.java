/*
 * Gates interstitial ads on activity resume and attaches the consent flow to activities that
 * implement ConsentRequester. When a ConsentRequester activity is created, a pre-draw listener is
 * added to its root view. Create and destroy keep a count of live activities, and the ad spacing
 * resets when that count reaches zero. On each resume of an AdHost activity, an interstitial is
 * attempted only if the spacing window has passed, the activity's class is not in the config's
 * activityClasses set, the config's retry is due and the network is up. Each attempt records its
 * time and widens the next window.
 */
package ads.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.startup.ActivityCallback;
import adhost.AdHost;
import app.ads.InterstitialManager;
import app.device.NetworkUtil;

public final class AdActivityTracker implements ActivityCallback {
    /**
     * Wall-clock time in ms of the last attempted show. 0 means no attempt yet, so the first
     * eligible resume passes the gap check.
     */
    public long lastAdShownTime = 0L;
    /**
     * Created minus destroyed activities. It covers every activity, not only ConsentRequester
     * ones.
     */
    public int activeCount = 0;
    /**
     * Multiplies the 30-second minimum gap between ads. It starts at 1 and grows by one with each
     * attempted show.
     */
    public int intervalMultiplier = 1;

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // The listener waits until the view tree is about to draw, so the consent work runs after
        // the activity's layout exists.
        if (activity != null && activity instanceof ConsentRequester) {

            View decorView = activity.getWindow().getDecorView();
            final View rootView = decorView.getRootView();
            ViewTreeObserver observer = rootView.getViewTreeObserver();
            observer.addOnPreDrawListener(new PreDrawConsentListener(rootView, activity));
        }
        this.activeCount++;
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        this.activeCount--;
        // When the last activity is gone, the gap returns to the base 30 s, so ads shown in an
        // earlier session do not stretch the next one.
        if (this.activeCount <= 0) {
            this.intervalMultiplier = 1;
        }
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Throws through getSettings if AdManager has no config, so the config must be set before
        // any activity resumes.
        AdManager.INSTANCE.checkSettings();
        // Example: after two shows intervalMultiplier is 3, so a resume 60 s after the last show
        // is skipped and one 91 s after it proceeds.
        if (activity instanceof AdHost) {
            // The minimum gap between ads grows with each ad shown.
            if (System.currentTimeMillis() - this.lastAdShownTime > this.intervalMultiplier * 30000) {
                InterstitialManager.getInstance().getClass();
                // Activities whose class is in this set never trigger an interstitial here.
                if (!InterstitialManager.getConfig().activityClasses.contains(activity.getClass())) {
                    InterstitialManager.getInstance().getClass();
                    // isRetryDue is true only while the request is in state 1 and its retry
                    // interval has elapsed.
                    if (InterstitialManager.getConfig().config != null
                            && InterstitialManager.getConfig().config.isRetryDue()) {
                        boolean networkAvailable = NetworkUtil.isNetworkAvailable(activity);
                        if (networkAvailable) {
                            // Time and multiplier are updated before tryShow and whatever its
                            // outcome, so a failed show still pushes the next window out.
                            this.lastAdShownTime = System.currentTimeMillis();
                            ++this.intervalMultiplier;
                            InterstitialManager adLoader2 = InterstitialManager.getInstance();
                            // The application context is passed instead of the activity, so
                            // tryShow gets no reference to this activity instance.
                            Context applicationContext = activity.getApplicationContext();

                            synchronized (adLoader2.lock) {
                                adLoader2.tryShow(applicationContext, null);
                            }
                        }
                    } else {
                        InterstitialManager.getConfig().getClass();
                    }
                }
            }
        }
    }


    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {

    }
}
