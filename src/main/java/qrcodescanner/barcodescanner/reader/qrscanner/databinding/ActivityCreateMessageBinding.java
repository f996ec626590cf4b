/*
 * Binds the activity_create_message layout: inflate builds the view tree and hands it to bind,
 * which resolves nine required descendants by id, wraps three of them in their own binding classes
 * and stores all of them in final fields on a new instance. Callers keep the instance and read its
 * public fields instead of calling findViewById again. getRoot returns the LinearLayout that must
 * be the top view of the layout. If any child is absent, bind stops with a NullPointerException
 * that names that id.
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

/**
 * The constructor is private, so instances come only from bind, and each field is set once and
 * never reassigned.
 */
public final class ActivityCreateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding rather than a raw view; llCreateMessageCreateAndPaste and
   * llCreateMessageTopTitle work the same way, because bind passes their views to their own bind
   * methods.
   */
  @NonNull
  public final LayoutAd72dpBinding adsCreateMessage;

  @NonNull
  public final EditText etCreateMessageEnterText;

  @NonNull
  public final EditText etCreateMessageInputPhone;

  @NonNull
  public final ImageView ivCreateMessageClear;

  @NonNull
  public final LayoutCreateAndPasteBinding llCreateMessageCreateAndPaste;

  @NonNull
  public final LinearLayout llCreateMessagePhone;

  @NonNull
  public final LayoutCreateTitleBinding llCreateMessageTopTitle;

  @NonNull
  public final TextView tvCreateMessageChoiceCountry;

  @NonNull
  public final TextView tvCreateMessageTextCount;

  private ActivityCreateMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsCreateMessage,
      @NonNull EditText etCreateMessageEnterText, @NonNull EditText etCreateMessageInputPhone,
      @NonNull ImageView ivCreateMessageClear,
      @NonNull LayoutCreateAndPasteBinding llCreateMessageCreateAndPaste,
      @NonNull LinearLayout llCreateMessagePhone,
      @NonNull LayoutCreateTitleBinding llCreateMessageTopTitle,
      @NonNull TextView tvCreateMessageChoiceCountry, @NonNull TextView tvCreateMessageTextCount) {
    this.rootView = rootView;
    this.adsCreateMessage = adsCreateMessage;
    this.etCreateMessageEnterText = etCreateMessageEnterText;
    this.etCreateMessageInputPhone = etCreateMessageInputPhone;
    this.ivCreateMessageClear = ivCreateMessageClear;
    this.llCreateMessageCreateAndPaste = llCreateMessageCreateAndPaste;
    this.llCreateMessagePhone = llCreateMessagePhone;
    this.llCreateMessageTopTitle = llCreateMessageTopTitle;
    this.tvCreateMessageChoiceCountry = tvCreateMessageChoiceCountry;
    this.tvCreateMessageTextCount = tvCreateMessageTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form gives no parent, so the root is inflated without parent layout params and is left
   * for the caller to attach.
   */
  @NonNull
  public static ActivityCreateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so a non-null parent can still supply layout
    // params even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_create_message, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call fails before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, and the check stops at the first missing one, so a layout
   * that lacks several views reports only the earliest. For example, if
   * et_create_message_input_phone is absent, the ad and enter-text lookups succeed, id stays at
   * that id, and the error ends with its resource name.
   */
  @NonNull
  public static ActivityCreateMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ads_create_message;
      View adsCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (adsCreateMessage == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the ad layout throws from there
      // before any later view here is checked.
      LayoutAd72dpBinding binding_adsCreateMessage = LayoutAd72dpBinding.bind(adsCreateMessage);

      id = R.id.et_create_message_enter_text;
      EditText etCreateMessageEnterText = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMessageEnterText == null) {
        break missingId;
      }

      id = R.id.et_create_message_input_phone;
      EditText etCreateMessageInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMessageInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_create_message_clear;
      ImageView ivCreateMessageClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateMessageClear == null) {
        break missingId;
      }

      id = R.id.ll_create_message_create_and_paste;
      View llCreateMessageCreateAndPaste = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMessageCreateAndPaste == null) {
        break missingId;
      }
      LayoutCreateAndPasteBinding binding_llCreateMessageCreateAndPaste = LayoutCreateAndPasteBinding.bind(llCreateMessageCreateAndPaste);

      id = R.id.ll_create_message_phone;
      LinearLayout llCreateMessagePhone = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMessagePhone == null) {
        break missingId;
      }

      id = R.id.ll_create_message_top_title;
      View llCreateMessageTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMessageTopTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCreateMessageTopTitle = LayoutCreateTitleBinding.bind(llCreateMessageTopTitle);

      id = R.id.tv_create_message_choice_country;
      TextView tvCreateMessageChoiceCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMessageChoiceCountry == null) {
        break missingId;
      }

      id = R.id.tv_create_message_text_count;
      TextView tvCreateMessageTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMessageTextCount == null) {
        break missingId;
      }

      // The cast needs the top view of the layout to be a LinearLayout; any other root type gives
      // a ClassCastException instead of the missing-view error.
      return new ActivityCreateMessageBinding((LinearLayout) rootView, binding_adsCreateMessage,
          etCreateMessageEnterText, etCreateMessageInputPhone, ivCreateMessageClear,
          binding_llCreateMessageCreateAndPaste, llCreateMessagePhone,
          binding_llCreateMessageTopTitle, tvCreateMessageChoiceCountry, tvCreateMessageTextCount);
    }
    // Control reaches this line only through a break, with id still holding the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
