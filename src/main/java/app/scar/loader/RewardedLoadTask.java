package app.scar.loader;

import adload.AdConfig;

import scarloaders.RewardedAdLoader;

    /**
     * Starts loading a rewarded ad; once loaded, its loader is stored
     * under the placement id.
     */
    public final class RewardedLoadTask implements Runnable {
        public final RewardedAdLoader rewardedLoader;
        public final AdConfig adConfig;
        public final ScarAdLoader loader;

        /**
         * Creates a RewardedLoadTask
         */
        public RewardedLoadTask(ScarAdLoader loader, RewardedAdLoader loader2, AdConfig adConfig) {
            this.loader = loader;
            this.rewardedLoader = loader2;
            this.adConfig = adConfig;
        }

        @Override
        public final void run() {
            // Registration happens only through the listener's onAdLoaded, never when load is
            // merely started.
            RewardedLoadedListener rewardedLoadedListener = new RewardedLoadedListener(this);
            rewardedLoader.load(rewardedLoadedListener);
        }

    }
