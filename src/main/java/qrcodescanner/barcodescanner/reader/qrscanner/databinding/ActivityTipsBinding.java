/*
 * Gives typed, non-null references to the children of the activity_tips layout. Callers either
 * inflate that layout through one of the two inflate methods, which both end in bind, or hand an
 * already inflated root to bind directly. bind looks up thirteen children by ID in a fixed order
 * and wraps the included ad_tips view in its own LayoutAd72dpBinding. Only then does it call the
 * private constructor, so an instance exists only when every child was found. A missing child
 * makes bind throw a NullPointerException that names that ID's resource.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * All view fields are final and set once in the private constructor, so what bind returns cannot
 * be repointed at other views later.
 */
public final class ActivityTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view; its own fields reach the children of the layout
   * included under R.id.ad_tips.
   */
  @NonNull
  public final LayoutAd72dpBinding adTips;

  @NonNull
  public final ImageView ivTipsBack;

  @NonNull
  public final ImageView ivTipsTips1;

  @NonNull
  public final ImageView ivTipsTips2;

  @NonNull
  public final ImageView ivTipsTips3;

  @NonNull
  public final LinearLayout llTipsTitle;

  @NonNull
  public final RelativeLayout rlAdaptiveBannerAdsTips;

  @NonNull
  public final RelativeLayout rlAdsTips;

  @NonNull
  public final TextView tvTipsTips1;

  @NonNull
  public final TextView tvTipsTips2;

  @NonNull
  public final TextView tvTipsTips3;

  @NonNull
  public final View viewTipsLine1;

  @NonNull
  public final View viewTipsLine2;

  private ActivityTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAd72dpBinding adTips, @NonNull ImageView ivTipsBack,
      @NonNull ImageView ivTipsTips1, @NonNull ImageView ivTipsTips2,
      @NonNull ImageView ivTipsTips3, @NonNull LinearLayout llTipsTitle,
      @NonNull RelativeLayout rlAdaptiveBannerAdsTips, @NonNull RelativeLayout rlAdsTips,
      @NonNull TextView tvTipsTips1, @NonNull TextView tvTipsTips2, @NonNull TextView tvTipsTips3,
      @NonNull View viewTipsLine1, @NonNull View viewTipsLine2) {
    this.rootView = rootView;
    this.adTips = adTips;
    this.ivTipsBack = ivTipsBack;
    this.ivTipsTips1 = ivTipsTips1;
    this.ivTipsTips2 = ivTipsTips2;
    this.ivTipsTips3 = ivTipsTips3;
    this.llTipsTitle = llTipsTitle;
    this.rlAdaptiveBannerAdsTips = rlAdaptiveBannerAdsTips;
    this.rlAdsTips = rlAdsTips;
    this.tvTipsTips1 = tvTipsTips1;
    this.tvTipsTips2 = tvTipsTips2;
    this.tvTipsTips3 = tvTipsTips3;
    this.viewTipsLine1 = viewTipsLine1;
    this.viewTipsLine2 = viewTipsLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params for, so the root's
    // layout_ attributes stay unused until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, since with true the inflater would return parent instead
    // of the new root that bind needs; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the ID that failed: if
      // ll_tips_title is absent, five lookups succeed and id ends as R.id.ll_tips_title.
      id = R.id.ad_tips;
      View adTips = ViewBindings.findChildViewById(rootView, id);
      if (adTips == null) {
        break missingId;
      }
      // The included view runs its own bind checks, which can throw before any later lookup here.
      LayoutAd72dpBinding binding_adTips = LayoutAd72dpBinding.bind(adTips);

      id = R.id.iv_tips_back;
      ImageView ivTipsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsBack == null) {
        break missingId;
      }

      id = R.id.iv_tips_tips1;
      ImageView ivTipsTips1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsTips1 == null) {
        break missingId;
      }

      id = R.id.iv_tips_tips2;
      ImageView ivTipsTips2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsTips2 == null) {
        break missingId;
      }

      id = R.id.iv_tips_tips3;
      ImageView ivTipsTips3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsTips3 == null) {
        break missingId;
      }

      id = R.id.ll_tips_title;
      LinearLayout llTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTipsTitle == null) {
        break missingId;
      }

      id = R.id.rl_adaptive_banner_ads_tips;
      RelativeLayout rlAdaptiveBannerAdsTips = ViewBindings.findChildViewById(rootView, id);
      if (rlAdaptiveBannerAdsTips == null) {
        break missingId;
      }

      id = R.id.rl_ads_tips;
      RelativeLayout rlAdsTips = ViewBindings.findChildViewById(rootView, id);
      if (rlAdsTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_tips1;
      TextView tvTipsTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_tips2;
      TextView tvTipsTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_tips3;
      TextView tvTipsTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTips3 == null) {
        break missingId;
      }

      id = R.id.view_tips_line1;
      View viewTipsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTipsLine1 == null) {
        break missingId;
      }

      id = R.id.view_tips_line2;
      View viewTipsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTipsLine2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityTipsBinding((ConstraintLayout) rootView, binding_adTips, ivTipsBack,
          ivTipsTips1, ivTipsTips2, ivTipsTips3, llTipsTitle, rlAdaptiveBannerAdsTips, rlAdsTips,
          tvTipsTips1, tvTipsTips2, tvTipsTips3, viewTipsLine1, viewTipsLine2);
    }
    // Converts the numeric ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
