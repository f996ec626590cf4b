package app.startup;

import android.os.Handler;

import adbase.BaseAdManager;
import adcore.AdManager;
import admanager.tAdsAdManager;
import interstitial.tInterstitialManager;
import reflection.ReflectionInstantiator;

public final class DelayedPollTask implements Runnable {
    public final ReflectionInstantiator pollTarget;
    public final long startMillis;
    public final int timeoutMillis;
    public final Handler handler;

    public DelayedPollTask(ReflectionInstantiator target, long startMillis, int timeoutMillis, Handler handler) {
        this.pollTarget = target;
        this.startMillis = startMillis;
        this.timeoutMillis = timeoutMillis;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReflectionInstantiator target = this.pollTarget;
        target.getClass();
        tAdsAdManager.getInstance().getClass();
        if (tAdsAdManager.hasConfig()) {
            tAdsAdManager adManagerB = tAdsAdManager.getInstance();
            adManagerB.getClass();
            if (adManagerB.hasAvailableAd(tAdsAdManager.getConfig().unitId)) {
                if (((AdManager) target.instance).getSettings().placement.id == null) {
                    target.getClass();
                    target.finish();
                    return;
                }
                BaseAdManager adManager = tInterstitialManager.getInstance();
                adManager.getClass();
                if (adManager.hasAvailableAd(tInterstitialManager.getConfig().adUnitId)) {
                    target.getClass();
                    target.finish();
                    return;
                }
                tInterstitialManager.getConfig().getClass();
                if (adManager.hasAvailableAd(null)) {
                    target.getClass();
                    target.finish();
                    return;
                }
            }
        } else {
            BaseAdManager adManager2 = tInterstitialManager.getInstance();
            adManager2.getClass();
            if (tInterstitialManager.getConfig().adUnitId == null || adManager2.hasAvailableAd(tInterstitialManager.getConfig().adUnitId)) {
                tInterstitialManager.getConfig().getClass();
                target.getClass();
                target.finish();
                return;
            }
        }
        if (System.currentTimeMillis() - this.startMillis >= this.timeoutMillis) {
            target.getClass();
            target.finish();
            return;
        }
        target.getClass();
        this.handler.postDelayed(this, 500L);
        System.currentTimeMillis();
    }
}
