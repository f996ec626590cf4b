/*
 * Wraps the result screen for an SMS in typed view references, built from the layout
 * activity_result_sms. inflate creates the layout and passes its root to bind. bind resolves each
 * child by id in a fixed order, and each included sub-layout is turned into its own nested
 * binding. If any child is missing, bind throws an error naming the first one it failed to find.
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

public final class ActivityResultSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included title layout, so its inner views are reached through this object.
   */
  @NonNull
  public final LayoutResultTitleBinding clSmsTitle;

  @NonNull
  public final ConstraintLayout llSmsSend;

  @NonNull
  public final ConstraintLayout llSmsShare;

  @NonNull
  public final LayoutViewCodeAndCopyBinding llSmsViewAndCopy;

  @NonNull
  public final LayoutResultInnerPromoteBinding rlResultSmsInnerAds;

  @NonNull
  public final TextView tvSmsContent;

  @NonNull
  public final TextView tvSmsPhone;

  /**
   * Private and called only from bind once every lookup has passed, so all the fields are
   * non-null.
   */
  private ActivityResultSmsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutResultTitleBinding clSmsTitle, @NonNull ConstraintLayout llSmsSend,
      @NonNull ConstraintLayout llSmsShare,
      @NonNull LayoutViewCodeAndCopyBinding llSmsViewAndCopy,
      @NonNull LayoutResultInnerPromoteBinding rlResultSmsInnerAds,
      @NonNull TextView tvSmsContent, @NonNull TextView tvSmsPhone) {
    this.rootView = rootView;
    this.clSmsTitle = clSmsTitle;
    this.llSmsSend = llSmsSend;
    this.llSmsShare = llSmsShare;
    this.llSmsViewAndCopy = llSmsViewAndCopy;
    this.rlResultSmsInnerAds = rlResultSmsInnerAds;
    this.tvSmsContent = tvSmsContent;
    this.tvSmsPhone = tvSmsPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind expects; a true attachToParent needs
    // a non-null parent, to which the root is added afterwards.
    View root = inflater.inflate(R.layout.activity_result_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id still holding its resource id. For example,
    // if ll_sms_send is missing, the error reports ll_sms_send even when ll_sms_share is also
    // absent.
    missingId: {
      id = R.id.cl_sms_title;
      View clSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSmsTitle == null) {
        break missingId;
      }
      // May throw from inside the title layout's own checks, which happens before any later view
      // here is looked up.
      LayoutResultTitleBinding binding_clSmsTitle = LayoutResultTitleBinding.bind(clSmsTitle);

      id = R.id.ll_sms_send;
      ConstraintLayout llSmsSend = ViewBindings.findChildViewById(rootView, id);
      if (llSmsSend == null) {
        break missingId;
      }

      id = R.id.ll_sms_share;
      ConstraintLayout llSmsShare = ViewBindings.findChildViewById(rootView, id);
      if (llSmsShare == null) {
        break missingId;
      }

      id = R.id.ll_sms_view_and_copy;
      View llSmsViewAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (llSmsViewAndCopy == null) {
        break missingId;
      }
      LayoutViewCodeAndCopyBinding binding_llSmsViewAndCopy = LayoutViewCodeAndCopyBinding.bind(llSmsViewAndCopy);

      id = R.id.rl_result_sms_inner_ads;
      View rlResultSmsInnerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlResultSmsInnerAds == null) {
        break missingId;
      }
      LayoutResultInnerPromoteBinding binding_rlResultSmsInnerAds = LayoutResultInnerPromoteBinding.bind(rlResultSmsInnerAds);

      id = R.id.tv_sms_content;
      TextView tvSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsContent == null) {
        break missingId;
      }

      id = R.id.tv_sms_phone;
      TextView tvSmsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a LinearLayout.
      return new ActivityResultSmsBinding((LinearLayout) rootView, binding_clSmsTitle, llSmsSend,
          llSmsShare, binding_llSmsViewAndCopy, binding_rlResultSmsInnerAds, tvSmsContent,
          tvSmsPhone);
    }
    // Runs only after a break, and gets the name of the missing view for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
