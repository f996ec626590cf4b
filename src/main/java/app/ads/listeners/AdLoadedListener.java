package app.ads.listeners;

/**
 * listener for an ad loaded
 */
public interface AdLoadedListener {
    /**
     * call back for when an ad is loaded
     */
    void onAdLoaded();
}
