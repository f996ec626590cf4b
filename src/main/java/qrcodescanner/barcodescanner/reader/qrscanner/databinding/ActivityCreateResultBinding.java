/*
 * Binds the activity_create_result layout: bind looks up seven required descendants of the
 * inflated tree and builds a binding only when all of them are present. Three of those views
 * become nested bindings, and the rest are kept as a LinearLayout, two RelativeLayouts and a
 * TextView. inflate creates the tree and calls bind, and getRoot returns the LinearLayout root. A
 * missing view ends bind with a NullPointerException that names its id.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * Instances are built only by bind, and each field is assigned once in the constructor.
 */
public final class ActivityCreateResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adsCreateResultViewCode, clCreateResultTitleContact and llCreateResultCodeView hold binding
   * objects made from child views, so callers reach their inner views through them.
   */
  @NonNull
  public final LayoutAd72dpBinding adsCreateResultViewCode;

  @NonNull
  public final LayoutResultTitleBinding clCreateResultTitleContact;

  @NonNull
  public final LayoutCreateResultCodeViewBinding llCreateResultCodeView;

  @NonNull
  public final LinearLayout llCreateResultContent;

  @NonNull
  public final RelativeLayout rlCreateResultAdaptiveAds;

  @NonNull
  public final RelativeLayout rlCreateResultAds;

  @NonNull
  public final TextView tvCreateResultEdit;

  private ActivityCreateResultBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsCreateResultViewCode,
      @NonNull LayoutResultTitleBinding clCreateResultTitleContact,
      @NonNull LayoutCreateResultCodeViewBinding llCreateResultCodeView,
      @NonNull LinearLayout llCreateResultContent,
      @NonNull RelativeLayout rlCreateResultAdaptiveAds,
      @NonNull RelativeLayout rlCreateResultAds, @NonNull TextView tvCreateResultEdit) {
    this.rootView = rootView;
    this.adsCreateResultViewCode = adsCreateResultViewCode;
    this.clCreateResultTitleContact = clCreateResultTitleContact;
    this.llCreateResultCodeView = llCreateResultCodeView;
    this.llCreateResultContent = llCreateResultContent;
    this.rlCreateResultAdaptiveAds = rlCreateResultAdaptiveAds;
    this.rlCreateResultAds = rlCreateResultAds;
    this.tvCreateResultEdit = tvCreateResultEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is used only for layout params;
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_create_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order, and the first null ends the block. For example, if
   * rl_create_result_ads is absent, the three nested bindings and the two views before it resolve,
   * and the error names rl_create_result_ads even if tv_create_result_edit is also missing.
   */
  @NonNull
  public static ActivityCreateResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ads_create_result_view_code;
      View adsCreateResultViewCode = ViewBindings.findChildViewById(rootView, id);
      if (adsCreateResultViewCode == null) {
        break missingId;
      }
      LayoutAd72dpBinding binding_adsCreateResultViewCode = LayoutAd72dpBinding.bind(adsCreateResultViewCode);

      id = R.id.cl_create_result_title_contact;
      View clCreateResultTitleContact = ViewBindings.findChildViewById(rootView, id);
      if (clCreateResultTitleContact == null) {
        break missingId;
      }
      LayoutResultTitleBinding binding_clCreateResultTitleContact = LayoutResultTitleBinding.bind(clCreateResultTitleContact);

      id = R.id.ll_create_result_code_view;
      View llCreateResultCodeView = ViewBindings.findChildViewById(rootView, id);
      if (llCreateResultCodeView == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so a fault inside the code-view layout is
      // reported from that binding instead of from here.
      LayoutCreateResultCodeViewBinding binding_llCreateResultCodeView = LayoutCreateResultCodeViewBinding.bind(llCreateResultCodeView);

      id = R.id.ll_create_result_content;
      LinearLayout llCreateResultContent = ViewBindings.findChildViewById(rootView, id);
      if (llCreateResultContent == null) {
        break missingId;
      }

      id = R.id.rl_create_result_adaptive_ads;
      RelativeLayout rlCreateResultAdaptiveAds = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateResultAdaptiveAds == null) {
        break missingId;
      }

      id = R.id.rl_create_result_ads;
      RelativeLayout rlCreateResultAds = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateResultAds == null) {
        break missingId;
      }

      id = R.id.tv_create_result_edit;
      TextView tvCreateResultEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateResultEdit == null) {
        break missingId;
      }

      // The cast succeeds only if the top view of the layout is a LinearLayout; a different root
      // throws ClassCastException.
      return new ActivityCreateResultBinding((LinearLayout) rootView,
          binding_adsCreateResultViewCode, binding_clCreateResultTitleContact,
          binding_llCreateResultCodeView, llCreateResultContent, rlCreateResultAdaptiveAds,
          rlCreateResultAds, tvCreateResultEdit);
    }
    // This is reached only by a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
