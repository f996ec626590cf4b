package app.scar.loader;

import adload.AdConfig;

import scarloaders.InterstitialAdLoader;

/**
 * Starts loading an interstitial ad; once loaded, its loader is stored
 * under the placement id.
 */
public final class InterstitialLoadTask implements Runnable {
    public final InterstitialAdLoader interstitialLoader;
    public final AdConfig adConfig;
    public final ScarAdLoader loader;

    /**
     * Creates an InterstitialLoadTask
     */
    public InterstitialLoadTask(ScarAdLoader loader, InterstitialAdLoader interstitialLoader, AdConfig adConfig) {
        this.loader = loader;
        this.interstitialLoader = interstitialLoader;
        this.adConfig = adConfig;
    }

    @Override
    public final void run() {
        // The loader is stored only from onAdLoaded, so a failed load leaves no entry for the
        // placement.
        InterstitialLoadedListener listener = new InterstitialLoadedListener(this);
        interstitialLoader.load(listener);
    }

}
