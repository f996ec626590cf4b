/*
 * Binds the inner promotion block of a result screen, whose RelativeLayout root contains an
 * included ad layout, an ImageView, a LinearLayout and a nested RelativeLayout. The inflate
 * overloads inflate the layout and delegate to bind. bind resolves the children in a fixed order
 * and wraps the included layout in its own LayoutAd72dpBinding, so callers reach the ad views
 * through adsTextResult. The root is exposed twice, through getRoot and through rlScanResultAds.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class LayoutResultInnerPromoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutAd72dpBinding adsTextResult;

  @NonNull
  public final ImageView ivRectangleAds;

  @NonNull
  public final LinearLayout llTextResultAds;

  @NonNull
  public final RelativeLayout rlScanResultAds;

  @NonNull
  public final RelativeLayout rlTextResultAds;

  private LayoutResultInnerPromoteBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAd72dpBinding adsTextResult, @NonNull ImageView ivRectangleAds,
      @NonNull LinearLayout llTextResultAds, @NonNull RelativeLayout rlScanResultAds,
      @NonNull RelativeLayout rlTextResultAds) {
    this.rootView = rootView;
    this.adsTextResult = adsTextResult;
    this.ivRectangleAds = ivRectangleAds;
    this.llTextResultAds = llTextResultAds;
    this.rlScanResultAds = rlScanResultAds;
    this.rlTextResultAds = rlTextResultAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultInnerPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultInnerPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as this layout's RelativeLayout. Attaching,
    // when requested, happens with addView below.
    View root = inflater.inflate(R.layout.layout_result_inner_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultInnerPromoteBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.ads_text_result;
      // The included layout is found as a plain View, because its concrete type is only needed
      // once it is wrapped on the next step.
      View adsTextResult = ViewBindings.findChildViewById(rootView, id);
      if (adsTextResult == null) {
        break missingId;
      }
      // The found view is handed to LayoutAd72dpBinding.bind before the remaining ids are checked.
      // Whatever that call does therefore happens first, even if a later id turns out to be
      // missing.
      LayoutAd72dpBinding binding_adsTextResult = LayoutAd72dpBinding.bind(adsTextResult);

      id = R.id.iv_rectangle_ads;
      ImageView ivRectangleAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangleAds == null) {
        break missingId;
      }

      id = R.id.ll_text_result_ads;
      LinearLayout llTextResultAds = ViewBindings.findChildViewById(rootView, id);
      if (llTextResultAds == null) {
        break missingId;
      }

      // rlScanResultAds is the root itself and is not looked up, since findChildViewById does not
      // match the root view. It is the same object that getRoot returns.
      RelativeLayout rlScanResultAds = (RelativeLayout) rootView;

      id = R.id.rl_text_result_ads;
      RelativeLayout rlTextResultAds = ViewBindings.findChildViewById(rootView, id);
      if (rlTextResultAds == null) {
        break missingId;
      }

      // Both the first argument and rlScanResultAds come from the same unchecked cast, so a root
      // that is not a RelativeLayout throws ClassCastException.
      return new LayoutResultInnerPromoteBinding((RelativeLayout) rootView, binding_adsTextResult,
          ivRectangleAds, llTextResultAds, rlScanResultAds, rlTextResultAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
