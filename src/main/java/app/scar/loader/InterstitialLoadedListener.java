package app.scar.loader;

import adload.AdLoadListener;

/**
 * Stores the interstitial ad loader under its placement id once the ad has loaded.
 */
public final class InterstitialLoadedListener implements AdLoadListener {

    public final InterstitialLoadTask task;

    /**
     * Creates an InterstitialLoadedListener
     */
    public InterstitialLoadedListener(InterstitialLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onAdLoaded() {
        // A later successful load for the same placement replaces the earlier loader.
        this.task.loader.b.put(this.task.adConfig.placementId, this.task.interstitialLoader);
    }

}
