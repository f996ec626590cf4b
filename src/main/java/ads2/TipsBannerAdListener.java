package ads2;

import adstatus.AdResult;

import ads.banner.AdViewCallback;

import app.util.Analytics;

import android.view.View;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity;

/**
 * On failure the tips screen swaps the native ad for the adaptive banner. A successful load
 * changes nothing here, so the initial visibility stays.
 */
public final class TipsBannerAdListener extends AdViewCallback {
		public final TipsActivity activity;

		public TipsBannerAdListener(TipsActivity tipsActivity) {
			activity = tipsActivity;
		}
	
	  @Override
	  public void onAdFailed(AdResult result) {
         // show the adaptive banner and hide the native ad
         activity.getBinding().rlAdaptiveBannerAdsTips.setVisibility(View.VISIBLE);
         activity.getBinding().adTips.unifiedNativeAdViewAd.setVisibility(View.GONE);
      }
	  
	  
	  @Override
	  public void onAdLoaded(Analytics analytics) {
      }
}
