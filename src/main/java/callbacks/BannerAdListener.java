package callbacks;

import ads.banner.AdViewCallback;
import ads.cache.AdLoadError;
import ads.result.AdResult;

import android.view.View;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.history.HistoryCollectionActivity;

/**
 * Once the banner has loaded, the favourites screen swaps the house-ad card for the adaptive
 * banner. A failed load changes nothing here, so the card stays.
 */
public final class BannerAdListener extends AdViewCallback {

    public final HistoryCollectionActivity activity;

    public BannerAdListener(HistoryCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdResult result) {
        activity.getBinding().adCollection.unifiedNativeAdViewAd.setVisibility(View.GONE);
        activity.getBinding().rlAdaptiveBannerAdsCollection.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailed(AdLoadError error) {
    }
}
