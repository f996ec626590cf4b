/*
 * Polls every 500 ms whether the splash screen can end, calling finish on the target as soon as an
 * ad is ready or the time limit passes.
 */
package app.startup;

import android.os.Handler;

import app.ads.InterstitialManager;
import helper.SplashAdCheck;

public final class DelayedPollTask implements Runnable {
    public final SplashAdCheck pollTarget;
    public final long startMillis;
    public final int timeoutMillis;
    public final Handler handler;

    public DelayedPollTask(SplashAdCheck target, long startMillis, int timeoutMillis, Handler handler) {
        this.pollTarget = target;
        this.startMillis = startMillis;
        this.timeoutMillis = timeoutMillis;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashAdCheck target = this.pollTarget;
        target.getClass();
        app.ads.wrap.AdManager.getInstance().getClass();
        // With an AdManager config present, finishing needs an AdManager ad first. After that it
        // needs either no adapterB config on the target, or an interstitial ad matching the
        // interstitial config or the null config. Without an ad, control falls through to the
        // timeout check.
        if (app.ads.wrap.AdManager.hasConfig()) {
            app.ads.wrap.AdManager adManagerB = app.ads.wrap.AdManager.getInstance();
            adManagerB.getClass();
            if (adManagerB.hasAvailableAd(app.ads.wrap.AdManager.getConfig().config)) {
                if (target.instance.getSettings().adapterB.config == null) {
                    target.getClass();
                    target.finish();
                    return;
                }
                InterstitialManager adManager = InterstitialManager.getInstance();
                adManager.getClass();
                if (adManager.hasAvailableAd(InterstitialManager.getConfig().config)) {
                    target.getClass();
                    target.finish();
                    return;
                }
                InterstitialManager.getConfig().getClass();
                if (adManager.hasAvailableAd(null)) {
                    target.getClass();
                    target.finish();
                    return;
                }
            }
        } else {
            InterstitialManager adManager2 = InterstitialManager.getInstance();
            adManager2.getClass();
            // Without an AdManager config, a missing interstitial config ends the wait at once, as
            // does an interstitial ad that is already available.
            if (InterstitialManager.getConfig().config == null || adManager2.hasAvailableAd(InterstitialManager.getConfig().config)) {
                InterstitialManager.getConfig().getClass();
                target.getClass();
                target.finish();
                return;
            }
        }
        // Elapsed time is measured from startMillis. With startMillis 1000 and timeoutMillis 3000,
        // a run at 4000 gives 3000 >= 3000 and finishes.
        if (System.currentTimeMillis() - this.startMillis >= this.timeoutMillis) {
            target.getClass();
            target.finish();
            return;
        }
        target.getClass();
        // Reposts this same instance, so polling continues on the handler's thread until one of
        // the return paths above is taken.
        this.handler.postDelayed(this, 500L);
        System.currentTimeMillis();
    }
}
