package ads;

import ads.result.AdResult;

import ads.cache.AdLoadError;

import ads.banner.AdViewCallback;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity;

/**
 * Once the banner has loaded, shows the adaptive ad container and hides the house-ad card in its
 * place.
 */
public final class ResultAdCallback extends AdViewCallback {
   public final CreateResultActivity activity;

   public ResultAdCallback(CreateResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdLoaded(AdResult result) {
      CreateResultActivity activity = this.activity;
      // 0 is View.VISIBLE and 8 is View.GONE, so only one of the two ad areas shows.
      activity.getBinding().rlCreateResultAdaptiveAds.setVisibility(0);
      activity.getBinding().adsCreateResultViewCode.unifiedNativeAdViewAd.setVisibility(8);
   }

   @Override
   public final void onAdFailed(AdLoadError error) {
   }
}
