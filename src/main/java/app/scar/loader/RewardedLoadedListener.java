package app.scar.loader;

import adload.AdLoadListener;

/**
 * Stores the rewarded ad loader under its placement id once the ad has loaded.
 */
public final class RewardedLoadedListener implements AdLoadListener {

    public final RewardedLoadTask task;

    /**
     * Creates a RewardedLoadedListener
     */
    public RewardedLoadedListener(RewardedLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onAdLoaded() {
        // Shares map b with interstitials, so rewarded and interstitial loads for one placement id
        // overwrite each other.
        this.task.loader.b.put(this.task.adConfig.placementId, this.task.rewardedLoader);
    }
}
