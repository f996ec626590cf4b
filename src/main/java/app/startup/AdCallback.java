package app.startup;

import ads.cache.AdLoadError;
import ads.result.AdResult;

/**
 * What a caller hears while a full-screen ad (interstitial, type 3; app-open, type 4) is shown for it.
 * {@link #onAdComplete(boolean)} comes last, exactly once: true after the ad was shown and closed, false
 * when none was shown (none loaded, frequency cap, already showing, failed to show); the caller
 * continues there. The other events are optional.
 */
public abstract class AdCallback {
    public final int type;

    public AdCallback(int type) {
        this.type = type;
    }

    /** The ad about to be shown. */
    public void onAdReady(AdResult result) {
    }

    /** The ad flow is over: shown and closed (true) or not shown (false). */
    public abstract void onAdComplete(boolean shown);

    public void onAdShowed() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    /** The ad could not be shown; the error is null when no SDK error was given. */
    public void onAdError(AdLoadError error) {
    }
}
