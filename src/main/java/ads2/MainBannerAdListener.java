package ads2;

import ads.result.AdResult;

import ads.banner.AdViewCallback;

import ads.cache.AdLoadError;

import android.view.View;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.MainActivity;

/**
 * Once the banner has loaded, the main screen swaps the house-ad card for the adaptive banner. A failed
 * load changes nothing here, so the card stays.
 */
public final class MainBannerAdListener extends AdViewCallback {

    public final MainActivity activity;

    public MainBannerAdListener(MainActivity activity1) {
        activity = activity1;
    }
    @Override
    public void onAdLoaded(AdResult result) {
        // hide the native ad and show the adaptive banner instead
        activity.getBinding().adMain.unifiedNativeAdViewAd.setVisibility(View.GONE);
        activity.getBinding().rlAdaptiveBannerAdsMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed(AdLoadError error) {
    }
}
