package ads;

import adresult.AdResult;

import adstats.Analytics;

import ads.banner.AdViewCallback;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.CreateResultActivity;

import reflection.DelegateProperty;

/**
 * On a failed load, shows the adaptive ad container and hides the unified native ad view in its
 * place.
 */
public final class ResultAdCallback extends AdViewCallback {
   public final CreateResultActivity activity;

   public ResultAdCallback(CreateResultActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdFailed(AdResult result) {
      CreateResultActivity activity = this.activity;
      DelegateProperty<Object>[] properties = CreateResultActivity.delegatedProperties;
      // 0 is View.VISIBLE and 8 is View.GONE, so only one of the two ad areas shows.
      activity.getBinding().rlCreateResultAdaptiveAds.setVisibility(0);
      activity.getBinding().adsCreateResultViewCode.unifiedNativeAdViewAd.setVisibility(8);
   }

   @Override
   public final void onAdLoaded(Analytics event) {
   }
}
