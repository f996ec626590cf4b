/*
 * Collects typed references to the seventeen required children of the activity_view_code layout,
 * one of them wrapped as a nested LayoutAd72dpBinding. Both inflate overloads inflate that layout
 * and pass the result to bind, which is also the entry point for a root that was inflated
 * elsewhere. bind checks the children in declaration order and stops at the first one not found,
 * throwing a NullPointerException that carries its resource name. Only when all are present does
 * it call the private constructor. The root is held as a LinearLayout and handed back unchanged by
 * getRoot.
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
 * Instances do not change after construction: every field is final and assigned only in the
 * private constructor, which bind alone calls.
 */
public final class ActivityViewCodeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the included layout found under R.id.ads_view_code, not the included view
   * itself.
   */
  @NonNull
  public final LayoutAd72dpBinding adsViewCode;

  @NonNull
  public final ConstraintLayout clViewCodePrint;

  @NonNull
  public final ConstraintLayout clViewCodeSave;

  @NonNull
  public final ConstraintLayout clViewCodeShare;

  @NonNull
  public final ImageView ivRectangleAdsViewCode;

  @NonNull
  public final ImageView ivViewCodeBack;

  @NonNull
  public final ImageView ivViewCodeCode;

  @NonNull
  public final ImageView ivViewCodeExchange;

  @NonNull
  public final ImageView ivViewCodePrint;

  @NonNull
  public final ImageView ivViewCodeSave;

  @NonNull
  public final ImageView ivViewCodeShare;

  @NonNull
  public final LinearLayout llViewCodeAds;

  @NonNull
  public final LinearLayout llViewCodeOption;

  @NonNull
  public final LinearLayout llViewCodeTitle;

  @NonNull
  public final RelativeLayout rlViewCodeAds;

  @NonNull
  public final RelativeLayout rlViewCodeRectangleAds;

  @NonNull
  public final TextView tvViewCodeTitle;

  private ActivityViewCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsViewCode, @NonNull ConstraintLayout clViewCodePrint,
      @NonNull ConstraintLayout clViewCodeSave, @NonNull ConstraintLayout clViewCodeShare,
      @NonNull ImageView ivRectangleAdsViewCode, @NonNull ImageView ivViewCodeBack,
      @NonNull ImageView ivViewCodeCode, @NonNull ImageView ivViewCodeExchange,
      @NonNull ImageView ivViewCodePrint, @NonNull ImageView ivViewCodeSave,
      @NonNull ImageView ivViewCodeShare, @NonNull LinearLayout llViewCodeAds,
      @NonNull LinearLayout llViewCodeOption, @NonNull LinearLayout llViewCodeTitle,
      @NonNull RelativeLayout rlViewCodeAds, @NonNull RelativeLayout rlViewCodeRectangleAds,
      @NonNull TextView tvViewCodeTitle) {
    this.rootView = rootView;
    this.adsViewCode = adsViewCode;
    this.clViewCodePrint = clViewCodePrint;
    this.clViewCodeSave = clViewCodeSave;
    this.clViewCodeShare = clViewCodeShare;
    this.ivRectangleAdsViewCode = ivRectangleAdsViewCode;
    this.ivViewCodeBack = ivViewCodeBack;
    this.ivViewCodeCode = ivViewCodeCode;
    this.ivViewCodeExchange = ivViewCodeExchange;
    this.ivViewCodePrint = ivViewCodePrint;
    this.ivViewCodeSave = ivViewCodeSave;
    this.ivViewCodeShare = ivViewCodeShare;
    this.llViewCodeAds = llViewCodeAds;
    this.llViewCodeOption = llViewCodeOption;
    this.llViewCodeTitle = llViewCodeTitle;
    this.rlViewCodeAds = rlViewCodeAds;
    this.rlViewCodeRectangleAds = rlViewCodeRectangleAds;
    this.tvViewCodeTitle = tvViewCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, with the narrower LinearLayout type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityViewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
    // resolve against until the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching, because the inflater would otherwise
    // return parent rather than the inflated root; parent is still given so layout params match
    // its type.
    View root = inflater.inflate(R.layout.activity_view_code, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; with attachToParent true, a null parent makes
      // this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Before each lookup id is overwritten, so the value left after a break is the ID that was
      // not found; e.g. with ll_view_code_ads missing, eleven lookups pass and id stays
      // R.id.ll_view_code_ads.
      id = R.id.ads_view_code;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches, which is what each check below tests.
      View adsViewCode = ViewBindings.findChildViewById(rootView, id);
      if (adsViewCode == null) {
        break missingId;
      }
      // Binding the included view here means a missing child inside it surfaces from
      // LayoutAd72dpBinding.bind before the remaining sixteen lookups.
      LayoutAd72dpBinding binding_adsViewCode = LayoutAd72dpBinding.bind(adsViewCode);

      id = R.id.cl_view_code_print;
      ConstraintLayout clViewCodePrint = ViewBindings.findChildViewById(rootView, id);
      if (clViewCodePrint == null) {
        break missingId;
      }

      id = R.id.cl_view_code_save;
      ConstraintLayout clViewCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (clViewCodeSave == null) {
        break missingId;
      }

      id = R.id.cl_view_code_share;
      ConstraintLayout clViewCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (clViewCodeShare == null) {
        break missingId;
      }

      id = R.id.iv_rectangle_ads_view_code;
      ImageView ivRectangleAdsViewCode = ViewBindings.findChildViewById(rootView, id);
      if (ivRectangleAdsViewCode == null) {
        break missingId;
      }

      id = R.id.iv_view_code_back;
      ImageView ivViewCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCodeBack == null) {
        break missingId;
      }

      id = R.id.iv_view_code_code;
      ImageView ivViewCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCodeCode == null) {
        break missingId;
      }

      id = R.id.iv_view_code_exchange;
      ImageView ivViewCodeExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCodeExchange == null) {
        break missingId;
      }

      id = R.id.iv_view_code_print;
      ImageView ivViewCodePrint = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCodePrint == null) {
        break missingId;
      }

      id = R.id.iv_view_code_save;
      ImageView ivViewCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCodeSave == null) {
        break missingId;
      }

      id = R.id.iv_view_code_share;
      ImageView ivViewCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCodeShare == null) {
        break missingId;
      }

      id = R.id.ll_view_code_ads;
      LinearLayout llViewCodeAds = ViewBindings.findChildViewById(rootView, id);
      if (llViewCodeAds == null) {
        break missingId;
      }

      id = R.id.ll_view_code_option;
      LinearLayout llViewCodeOption = ViewBindings.findChildViewById(rootView, id);
      if (llViewCodeOption == null) {
        break missingId;
      }

      id = R.id.ll_view_code_title;
      LinearLayout llViewCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llViewCodeTitle == null) {
        break missingId;
      }

      id = R.id.rl_view_code_ads;
      RelativeLayout rlViewCodeAds = ViewBindings.findChildViewById(rootView, id);
      if (rlViewCodeAds == null) {
        break missingId;
      }

      id = R.id.rl_view_code_rectangle_ads;
      RelativeLayout rlViewCodeRectangleAds = ViewBindings.findChildViewById(rootView, id);
      if (rlViewCodeRectangleAds == null) {
        break missingId;
      }

      id = R.id.tv_view_code_title;
      TextView tvViewCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCodeTitle == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityViewCodeBinding((LinearLayout) rootView, binding_adsViewCode,
          clViewCodePrint, clViewCodeSave, clViewCodeShare, ivRectangleAdsViewCode, ivViewCodeBack,
          ivViewCodeCode, ivViewCodeExchange, ivViewCodePrint, ivViewCodeSave, ivViewCodeShare,
          llViewCodeAds, llViewCodeOption, llViewCodeTitle, rlViewCodeAds, rlViewCodeRectangleAds,
          tvViewCodeTitle);
    }
    // The numeric ID is turned into its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; it signals that the
    // inflated layout lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
