package ads2;

import ads.result.AdResult;

import ads.banner.AdViewCallback;

import ads.cache.AdLoadError;

import android.view.View;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity;

/**
 * Once the banner has loaded, the tips screen swaps the house-ad card for the adaptive banner. A failed
 * load changes nothing here, so the card stays.
 */
public final class TipsBannerAdListener extends AdViewCallback {
		public final TipsActivity activity;

		public TipsBannerAdListener(TipsActivity tipsActivity) {
			activity = tipsActivity;
		}
	
	  @Override
	  public void onAdLoaded(AdResult result) {
         // show the adaptive banner and hide the native ad
         activity.getBinding().rlAdaptiveBannerAdsTips.setVisibility(View.VISIBLE);
         activity.getBinding().adTips.unifiedNativeAdViewAd.setVisibility(View.GONE);
      }
	  
	  
	  @Override
	  public void onAdFailed(AdLoadError error) {
      }
}
