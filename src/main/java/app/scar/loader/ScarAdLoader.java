/*
 * Builds a banner, interstitial or rewarded loader for a placement, links it to the caller's
 * handler and hands loading to TaskRunner. Each entry point fetches the placement's QueryInfo from
 * queryInfoStore, passes the inherited d to the new loader and attaches a listener built from the
 * handler and that loader. Interstitial and rewarded loads run through load tasks whose listeners
 * put the loader into b under the placement id once the ad has loaded. Banners run through a
 * CountryPickerDialog task built with the argument 1.
 */
package app.scar.loader;

import adload.AdConfig;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.concurrent.ConcurrentHashMap;

import scarloaders.BannerAdListener;
import scarloaders.BannerAdLoader;
import scarloaders.InterstitialAdListener;
import scarloaders.InterstitialAdLoader;
import scarloaders.RewardedAdListener;
import scarloaders.RewardedAdLoader;

import signals.QueryInfoStore;

import threading.TaskRunner;

import ui.CountryPickerDialog;

/**
 * Creates banner, interstitial and rewarded ad loaders for a placement and starts loading them.
 */
public final class ScarAdLoader extends j_2 {

    /**
     * Must be assigned before any load method runs. The constructor leaves it null, so an earlier
     * call throws NullPointerException.
     */
    public QueryInfoStore queryInfoStore;

    public ScarAdLoader(d_2 signalCollector) {
        super(signalCollector);
    }

    @Override
    public final void a(Context context, RelativeLayout layout, AdConfig adConfig, int width, int height, ScarBannerAdHandler handler) {
        String placementId = adConfig.placementId;
        // A placement with no stored entry yields a null QueryInfo, which is passed on unchanged.
        // A null placementId throws, because ConcurrentHashMap rejects null keys.
        QueryInfo queryInfo = (QueryInfo) ((ConcurrentHashMap) this.queryInfoStore.queries).get(placementId);

        d_2<k_2> listener = this.d;
        BannerAdLoader loader = new BannerAdLoader(context, adConfig, queryInfo, listener);
        loader.container = layout;
        loader.width = width;
        loader.height = height;
        loader.adView = new AdView(context);
        loader.listener = new BannerAdListener(handler, loader);

        // Every banner field is set before the hand-off, so the task receives a fully configured
        // loader.
        TaskRunner.execute(new CountryPickerDialog(loader, 1));
    }

    @Override
    public final void c(Context context, AdConfig adConfig, ScarInterstitialAdHandler handler) {
        String placementId = adConfig.placementId;
        QueryInfo queryInfo = (QueryInfo) ((ConcurrentHashMap) this.queryInfoStore.queries).get(placementId);

        d_2<k_2> listener = this.d;
        InterstitialAdLoader loader = new InterstitialAdLoader(context, adConfig, queryInfo, listener);
        // The listener is attached before the task is queued, so it is in place by the time
        // loading starts.
        loader.listener = new InterstitialAdListener(handler, loader);

        InterstitialLoadTask task = new InterstitialLoadTask(this, loader, adConfig);
        TaskRunner.execute(task);
    }

    @Override
    public final void b(Context context, AdConfig adConfig, ScarRewardedAdHandler handler) {
        String placementId = adConfig.placementId;
        QueryInfo queryInfo = (QueryInfo) ((ConcurrentHashMap) this.queryInfoStore.queries).get(placementId);

        d_2<k_2> listener = this.d;
        RewardedAdLoader loader = new RewardedAdLoader(context, adConfig, queryInfo, listener);
        loader.listener = new RewardedAdListener(handler, loader);

        RewardedLoadTask task = new RewardedLoadTask(this, loader, adConfig);
        TaskRunner.execute(task);
    }
}
