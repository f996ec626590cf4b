package ads2;

import adstatus.AdResult;

import ads.banner.AdViewCallback;

import app.util.Analytics;

import android.view.View;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.MainActivity;

/**
 * On failure the main screen swaps the native ad for the adaptive banner. A successful load
 * changes nothing here, so the initial visibility stays.
 */
public final class MainBannerAdListener extends AdViewCallback {

    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity1) {
        activity = activity1;
    }
    @Override
    public void onAdFailed(AdResult result) {
        // hide the native ad and show the adaptive banner instead
        activity.getBinding().adMain.unifiedNativeAdViewAd.setVisibility(View.GONE);
        activity.getBinding().rlAdaptiveBannerAdsMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded(Analytics analytics) {
    }
}
