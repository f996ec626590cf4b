/*
 * Fills an activity's native ad views once an ad has loaded. The loaded NativeAd is stored on the
 * activity, then each present asset is copied into its view and registered with the ad view, and
 * absent ones are hidden. The star rating picks between two layouts, and a load failure changes
 * nothing.
 */
package ads;

import android.view.View;
import ads.cache.AdLoadError;

import ads.result.AdResult;

import app.ads.nativead.NativeAdCallback;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.create.BaseCreateActivity;

public final class NativeAdBinder extends NativeAdCallback {
   public final BaseCreateActivity activity;

   public NativeAdBinder(BaseCreateActivity activity) {
      this.activity = activity;
   }

   /**
    * Failures are ignored, so the views keep what they showed.
    */
   @Override
   public final void onAdFailed(AdLoadError error) {
   }

   @Override
   public final void onAdLoaded(AdResult result) {
      // A value that is not a NativeAd throws ClassCastException, and null skips all binding
      // below.
      NativeAd nativeAd = (NativeAd)result.value;
      BaseCreateActivity activity = this.activity;
      // Set before the null check, so a null result clears the stored ad too.
      activity.nativeAd = nativeAd;
      NativeAdView adView = activity.nativeAdView;
      ImageView iconView = activity.adImageView;
      TextView headlineView = activity.titleView;
      TextView bodyView = activity.adDescriptionView;
      RatingBar ratingBar = activity.adRatingBar;
      TextView ratingView = activity.adRatingView;
      TextView buttonView = activity.adButton;
      if (nativeAd != null) {
         NativeAd.Image icon = nativeAd.getIcon();
         if (icon != null) {
            adView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());
         } else {
            // A missing icon takes no space.
            iconView.setVisibility(View.GONE);
         }

         String text = nativeAd.getHeadline();
         String body = nativeAd.getBody();
         Double starRating = nativeAd.getStarRating();
         // Null or non-positive ratings take the else branch: 4.5 sets the bar to 4.5f and the
         // label to "4.5", while 0.0 hides both.
         if (starRating != null && starRating > 0.0) {
            adView.setHeadlineView(headlineView);
            headlineView.setText(text);
            if (body != null) {
               adView.setBodyView(bodyView);
               bodyView.setText(body);
            } else {
               bodyView.setVisibility(View.GONE);
            }

            adView.setStarRatingView(ratingBar);
            ratingBar.setRating(starRating.floatValue());
            ratingView.setText(String.valueOf(starRating));
         } else {
            ratingBar.setVisibility(View.GONE);
            ratingView.setVisibility(View.GONE);
            adView.setHeadlineView(headlineView);
            headlineView.setText(text);
            if (body != null) {
               adView.setBodyView(bodyView);
               // Without the rating row the body is capped at two lines.
               bodyView.setMaxLines(2);
               bodyView.setText(body);
            } else {
               bodyView.setVisibility(View.GONE);
            }
         }

         text = nativeAd.getCallToAction();
         // A null call to action leaves the button neither registered nor hidden.
         if (text != null) {
            adView.setCallToActionView(buttonView);
            buttonView.setText(text);
         }

         // Posted so it runs later on the view's thread, after the views above are bound.
         adView.post(new qrcodescanner.barcodescanner.reader.qrscanner.ad.NativeAdBinder(adView, nativeAd));
      }

   }
}
