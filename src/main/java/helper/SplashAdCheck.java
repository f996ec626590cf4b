package helper;

import ads.consent.AdManager;
import callback.SplashAdCallback;

/**
 * What the splash screen's ad poll (app.startup.DelayedPollTask) checks and ends: it holds the ad
 * manager the poll reads, and finish() hands over to the splash callback once an ad is ready or the
 * wait has timed out.
 */
public final class SplashAdCheck {
    public final AdManager instance;
    public final SplashAdCallback callback;

    public SplashAdCheck(AdManager instance, SplashAdCallback callback) {
        this.instance = instance;
        this.callback = callback;
    }

    public void finish() {
        callback.onSplashAdReady();
    }
}
