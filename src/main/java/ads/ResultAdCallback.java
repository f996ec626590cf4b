package ads;

import android.view.View;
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
      // Only one of the two ad areas shows.
      activity.getBinding().rlCreateResultAdaptiveAds.setVisibility(View.VISIBLE);
      activity.getBinding().adsCreateResultViewCode.unifiedNativeAdViewAd.setVisibility(View.GONE);
   }

   @Override
   public final void onAdFailed(AdLoadError error) {
   }
}
