/*
 * Binds the email result layout. inflate builds R.layout.activity_result_email and hands its root
 * to bind, which resolves six required children by id, three of them included layouts wrapped in
 * nested bindings. Any absent id ends binding with a NullPointerException that names it, so a
 * built instance has no null fields. getRoot returns the top LinearLayout.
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

/**
 * All fields are final and are set only through the private constructor, called from bind.
 */
public final class ActivityResultEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout; its inner views are reached through its own fields.
   */
  @NonNull
  public final LayoutViewCodeAndCopyBinding clEmailResultCopyAndCode;

  @NonNull
  public final LayoutResultTitleBinding clResultEmailTitle;

  @NonNull
  public final ConstraintLayout llEmailSend;

  @NonNull
  public final ConstraintLayout llEmailShare;

  @NonNull
  public final LayoutResultInnerPromoteBinding rlEmailInnerPromote;

  @NonNull
  public final TextView tvEmail;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, so a swap would
   * still compile.
   */
  private ActivityResultEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutViewCodeAndCopyBinding clEmailResultCopyAndCode,
      @NonNull LayoutResultTitleBinding clResultEmailTitle, @NonNull ConstraintLayout llEmailSend,
      @NonNull ConstraintLayout llEmailShare,
      @NonNull LayoutResultInnerPromoteBinding rlEmailInnerPromote, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.clEmailResultCopyAndCode = clEmailResultCopyAndCode;
    this.clResultEmailTitle = clResultEmailTitle;
    this.llEmailSend = llEmailSend;
    this.llEmailShare = llEmailShare;
    this.rlEmailInnerPromote = rlEmailInnerPromote;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout root. Passing attachToParent as
   * true requires a non-null parent for addView, and attaching happens before bind can fail.
   */
  @NonNull
  public static ActivityResultEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Example: if cl_result_email_title is missing, the copy-and-code include has already been
    // bound, the block breaks with id set to cl_result_email_title, and the exception names that
    // entry.
    missingId: {
      id = R.id.cl_email_result_copy_and_code;
      View clEmailResultCopyAndCode = ViewBindings.findChildViewById(rootView, id);
      if (clEmailResultCopyAndCode == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and may throw before the remaining outer
      // lookups run.
      LayoutViewCodeAndCopyBinding binding_clEmailResultCopyAndCode = LayoutViewCodeAndCopyBinding.bind(clEmailResultCopyAndCode);

      id = R.id.cl_result_email_title;
      View clResultEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (clResultEmailTitle == null) {
        break missingId;
      }
      LayoutResultTitleBinding binding_clResultEmailTitle = LayoutResultTitleBinding.bind(clResultEmailTitle);

      id = R.id.ll_email_send;
      ConstraintLayout llEmailSend = ViewBindings.findChildViewById(rootView, id);
      if (llEmailSend == null) {
        break missingId;
      }

      id = R.id.ll_email_share;
      ConstraintLayout llEmailShare = ViewBindings.findChildViewById(rootView, id);
      if (llEmailShare == null) {
        break missingId;
      }

      id = R.id.rl_email_inner_promote;
      View rlEmailInnerPromote = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailInnerPromote == null) {
        break missingId;
      }
      LayoutResultInnerPromoteBinding binding_rlEmailInnerPromote = LayoutResultInnerPromoteBinding.bind(rlEmailInnerPromote);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all six lookups succeed; a root of another type raises
      // ClassCastException here.
      return new ActivityResultEmailBinding((LinearLayout) rootView, binding_clEmailResultCopyAndCode,
          binding_clResultEmailTitle, llEmailSend, llEmailShare, binding_rlEmailInnerPromote, tvEmail);
    }
    // Resolves the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
