/*
 * Wraps layout_ad_72dp, whose root is a Google Mobile Ads NativeAdView, and exposes its button,
 * icon, image, rating and text children for a caller to fill with ad content. Each inflate
 * overload inflates the layout and passes its root to bind. bind resolves eight children by id in
 * a fixed order and throws, naming the first missing id, if any is absent. The root is stored
 * twice, as rootView and as unifiedNativeAdViewAd, so both refer to the same NativeAdView.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class LayoutAd72dpBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot returns the ad view directly without a cast by the caller.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final Button btnAd;

  @NonNull
  public final ConstraintLayout clRootShortAd;

  @NonNull
  public final ImageView ivIconAd;

  @NonNull
  public final ImageView ivImageAd;

  @NonNull
  public final RatingBar ratingBarAd;

  @NonNull
  public final TextView ratingNumAd;

  @NonNull
  public final TextView tvDescribeAd;

  @NonNull
  public final TextView tvTitleAd;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final NativeAdView unifiedNativeAdViewAd;

  private LayoutAd72dpBinding(@NonNull NativeAdView rootView, @NonNull Button btnAd,
      @NonNull ConstraintLayout clRootShortAd, @NonNull ImageView ivIconAd,
      @NonNull ImageView ivImageAd, @NonNull RatingBar ratingBarAd,
      @NonNull TextView ratingNumAd, @NonNull TextView tvDescribeAd, @NonNull TextView tvTitleAd,
      @NonNull NativeAdView unifiedNativeAdViewAd) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.clRootShortAd = clRootShortAd;
    this.ivIconAd = ivIconAd;
    this.ivImageAd = ivImageAd;
    this.ratingBarAd = ratingBarAd;
    this.ratingNumAd = ratingNumAd;
    this.tvDescribeAd = tvDescribeAd;
    this.tvTitleAd = tvTitleAd;
    this.unifiedNativeAdViewAd = unifiedNativeAdViewAd;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAd72dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAd72dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the NativeAdView root and not the
    // parent. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_ad_72dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAd72dpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was missing.
    // For example, if btn_ad and cl_root_short_ad are found but iv_icon_ad is not, the message
    // names iv_icon_ad.
    missingId: {
      id = R.id.btn_ad;
      Button btnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.cl_root_short_ad;
      ConstraintLayout clRootShortAd = ViewBindings.findChildViewById(rootView, id);
      if (clRootShortAd == null) {
        break missingId;
      }

      id = R.id.iv_icon_ad;
      ImageView ivIconAd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAd == null) {
        break missingId;
      }

      id = R.id.iv_image_ad;
      ImageView ivImageAd = ViewBindings.findChildViewById(rootView, id);
      if (ivImageAd == null) {
        break missingId;
      }

      id = R.id.rating_bar_ad;
      RatingBar ratingBarAd = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarAd == null) {
        break missingId;
      }

      id = R.id.rating_num_ad;
      TextView ratingNumAd = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumAd == null) {
        break missingId;
      }

      id = R.id.tv_describe_ad;
      TextView tvDescribeAd = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeAd == null) {
        break missingId;
      }

      id = R.id.tv_title_ad;
      TextView tvTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAd == null) {
        break missingId;
      }

      // No lookup is made for this field. Casting the root means the layout's top element must be
      // a NativeAdView, or a ClassCastException is thrown here.
      NativeAdView unifiedNativeAdViewAd = (NativeAdView) rootView;

      return new LayoutAd72dpBinding((NativeAdView) rootView, btnAd, clRootShortAd, ivIconAd,
          ivImageAd, ratingBarAd, ratingNumAd, tvDescribeAd, tvTitleAd, unifiedNativeAdViewAd);
    }
    // Reached only through a break from the block above. The local String reuses the label's name,
    // which is legal because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
