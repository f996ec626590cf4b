/*
 * Connects the activity_create_email layout to typed fields the same way: inflate builds the tree
 * and calls bind, which finds each required child by id, wraps the ads, create-and-paste and
 * top-title includes in their own bindings, and passes all of them to the private constructor.
 * Lookups stop at the first absent id and report it by resource name in a NullPointerException.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings for included layouts, each built by its own bind from the view found at its
   * id, so their children are reached through these objects.
   */
  @NonNull
  public final LayoutAd72dpBinding adsCreateEmail;

  @NonNull
  public final EditText etCreateEmail;

  @NonNull
  public final ImageView ivCreateEmailClear;

  @NonNull
  public final LinearLayout llCreateEmail;

  @NonNull
  public final LayoutCreateAndPasteBinding llCreateEmailCreateAndPaste;

  @NonNull
  public final LayoutCreateTitleBinding llCreateEmailTopTitle;

  /**
   * Label found by tv_create_email_input_count; this class never sets its text.
   */
  @NonNull
  public final TextView tvCreateEmailInputCount;

  /**
   * Called only from bind, once all seven lookups have succeeded.
   */
  private ActivityCreateEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsCreateEmail, @NonNull EditText etCreateEmail,
      @NonNull ImageView ivCreateEmailClear, @NonNull LinearLayout llCreateEmail,
      @NonNull LayoutCreateAndPasteBinding llCreateEmailCreateAndPaste,
      @NonNull LayoutCreateTitleBinding llCreateEmailTopTitle,
      @NonNull TextView tvCreateEmailInputCount) {
    this.rootView = rootView;
    this.adsCreateEmail = adsCreateEmail;
    this.etCreateEmail = etCreateEmail;
    this.ivCreateEmailClear = ivCreateEmailClear;
    this.llCreateEmail = llCreateEmail;
    this.llCreateEmailCreateAndPaste = llCreateEmailCreateAndPaste;
    this.llCreateEmailTopTitle = llCreateEmailTopTitle;
    this.tvCreateEmailInputCount = tvCreateEmailInputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only shapes layout params, and attaching is done by the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants in a fixed order: ads, input, clear icon, row,
   * create-and-paste include, title include, counter label; the first one missing is the one
   * reported.
   */
  @NonNull
  public static ActivityCreateEmailBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ads_create_email;
      View adsCreateEmail = ViewBindings.findChildViewById(rootView, id);
      if (adsCreateEmail == null) {
        break missingId;
      }
      LayoutAd72dpBinding binding_adsCreateEmail = LayoutAd72dpBinding.bind(adsCreateEmail);

      id = R.id.et_create_email;
      EditText etCreateEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCreateEmail == null) {
        break missingId;
      }

      id = R.id.iv_create_email_clear;
      ImageView ivCreateEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateEmailClear == null) {
        break missingId;
      }

      id = R.id.ll_create_email;
      LinearLayout llCreateEmail = ViewBindings.findChildViewById(rootView, id);
      if (llCreateEmail == null) {
        break missingId;
      }

      id = R.id.ll_create_email_create_and_paste;
      View llCreateEmailCreateAndPaste = ViewBindings.findChildViewById(rootView, id);
      if (llCreateEmailCreateAndPaste == null) {
        break missingId;
      }
      // Binding this include at once means any failure inside its bind happens before the title
      // and counter are looked up.
      LayoutCreateAndPasteBinding binding_llCreateEmailCreateAndPaste = LayoutCreateAndPasteBinding.bind(llCreateEmailCreateAndPaste);

      id = R.id.ll_create_email_top_title;
      View llCreateEmailTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateEmailTopTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCreateEmailTopTitle = LayoutCreateTitleBinding.bind(llCreateEmailTopTitle);

      id = R.id.tv_create_email_input_count;
      TextView tvCreateEmailInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEmailInputCount == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root must be one or this throws
      // ClassCastException.
      return new ActivityCreateEmailBinding((LinearLayout) rootView, binding_adsCreateEmail,
          etCreateEmail, ivCreateEmailClear, llCreateEmail, binding_llCreateEmailCreateAndPaste,
          binding_llCreateEmailTopTitle, tvCreateEmailInputCount);
    }
    // As in the contact binding, id still holds the failed lookup, so a missing et_create_email
    // yields a message ending in :id/et_create_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
