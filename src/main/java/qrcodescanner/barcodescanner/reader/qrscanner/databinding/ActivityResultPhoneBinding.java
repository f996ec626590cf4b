/*
 * Wraps the result screen for a phone number in typed view references, built from the layout
 * activity_result_phone. The inflate methods create the layout and hand its root to bind. bind
 * finds each required child by id in order and fails on the first one that is absent. Included
 * sub-layouts are wrapped in their own binding objects.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityResultPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPhonePhone;

  /**
   * Nested binding for the included title layout, not a plain view.
   */
  @NonNull
  public final LayoutResultTitleBinding clPhoneTitle;

  @NonNull
  public final ConstraintLayout llPhoneAdd;

  @NonNull
  public final ConstraintLayout llPhoneCall;

  @NonNull
  public final ConstraintLayout llPhoneShare;

  @NonNull
  public final LayoutViewCodeAndCopyBinding llViewCodeAndCopy;

  @NonNull
  public final LayoutResultInnerPromoteBinding rlPhoneInnerAds;

  @NonNull
  public final TextView tvPhonePhone;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityResultPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPhonePhone, @NonNull LayoutResultTitleBinding clPhoneTitle,
      @NonNull ConstraintLayout llPhoneAdd, @NonNull ConstraintLayout llPhoneCall,
      @NonNull ConstraintLayout llPhoneShare,
      @NonNull LayoutViewCodeAndCopyBinding llViewCodeAndCopy,
      @NonNull LayoutResultInnerPromoteBinding rlPhoneInnerAds,
      @NonNull TextView tvPhonePhone) {
    this.rootView = rootView;
    this.clPhonePhone = clPhonePhone;
    this.clPhoneTitle = clPhoneTitle;
    this.llPhoneAdd = llPhoneAdd;
    this.llPhoneCall = llPhoneCall;
    this.llPhoneShare = llPhoneShare;
    this.llViewCodeAndCopy = llViewCodeAndCopy;
    this.rlPhoneInnerAds = rlPhoneInnerAds;
    this.tvPhonePhone = tvPhonePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root and not the parent; when attachToParent is
    // true, parent must be non-null because it is added to by hand.
    View root = inflater.inflate(R.layout.activity_result_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup leaves the labelled block with id set to the view that was missing. For
    // example, if ll_phone_add is absent, the message names ll_phone_add and ll_phone_call is
    // never looked up.
    missingId: {
      id = R.id.cl_phone_phone;
      ConstraintLayout clPhonePhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhonePhone == null) {
        break missingId;
      }

      id = R.id.cl_phone_title;
      View clPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneTitle == null) {
        break missingId;
      }
      // Can throw on its own when the included title layout lacks one of its required children.
      LayoutResultTitleBinding binding_clPhoneTitle = LayoutResultTitleBinding.bind(clPhoneTitle);

      id = R.id.ll_phone_add;
      ConstraintLayout llPhoneAdd = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneAdd == null) {
        break missingId;
      }

      id = R.id.ll_phone_call;
      ConstraintLayout llPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCall == null) {
        break missingId;
      }

      id = R.id.ll_phone_share;
      ConstraintLayout llPhoneShare = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneShare == null) {
        break missingId;
      }

      id = R.id.ll_view_code_and_copy;
      View llViewCodeAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (llViewCodeAndCopy == null) {
        break missingId;
      }
      LayoutViewCodeAndCopyBinding binding_llViewCodeAndCopy = LayoutViewCodeAndCopyBinding.bind(llViewCodeAndCopy);

      id = R.id.rl_phone_inner_ads;
      View rlPhoneInnerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneInnerAds == null) {
        break missingId;
      }
      LayoutResultInnerPromoteBinding binding_rlPhoneInnerAds = LayoutResultInnerPromoteBinding.bind(rlPhoneInnerAds);

      id = R.id.tv_phone_phone;
      TextView tvPhonePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityResultPhoneBinding((LinearLayout) rootView, clPhonePhone,
          binding_clPhoneTitle, llPhoneAdd, llPhoneCall, llPhoneShare, binding_llViewCodeAndCopy,
          binding_rlPhoneInnerAds, tvPhonePhone);
    }
    // Runs only after a break, and turns the id that failed into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
