/*
 * Binds the activity_create_telegram layout: inflate creates the tree, and bind resolves eight
 * required descendants in a fixed order into the final public fields of a new instance. The ad,
 * create-and-paste and top-title views are passed to their own binding classes as soon as they are
 * found. getRoot returns the LinearLayout at the top of the layout. The first absent view ends
 * bind with a NullPointerException that carries that view's resource name.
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
 * Callers get instances only from inflate or bind, because the constructor is private, and the
 * fields never change after construction.
 */
public final class ActivityCreateTelegramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field, like llCreateTelegramCreateAndPaste and llCreateTelegramTopTitle, is a binding
   * wrapping a child view, not the child view itself.
   */
  @NonNull
  public final LayoutAd72dpBinding adsCreateTelegram;

  @NonNull
  public final EditText etCreateTelegramInput;

  @NonNull
  public final ImageView ivCreateTelegramClear;

  @NonNull
  public final LayoutCreateAndPasteBinding llCreateTelegramCreateAndPaste;

  @NonNull
  public final LinearLayout llCreateTelegramPhone;

  @NonNull
  public final LayoutCreateTitleBinding llCreateTelegramTopTitle;

  @NonNull
  public final TextView tvCreateTelegramChoiceCountry;

  @NonNull
  public final TextView tvCreateTelegramName;

  /**
   * All arguments come from lookups that bind has already checked for null.
   */
  private ActivityCreateTelegramBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsCreateTelegram, @NonNull EditText etCreateTelegramInput,
      @NonNull ImageView ivCreateTelegramClear,
      @NonNull LayoutCreateAndPasteBinding llCreateTelegramCreateAndPaste,
      @NonNull LinearLayout llCreateTelegramPhone,
      @NonNull LayoutCreateTitleBinding llCreateTelegramTopTitle,
      @NonNull TextView tvCreateTelegramChoiceCountry, @NonNull TextView tvCreateTelegramName) {
    this.rootView = rootView;
    this.adsCreateTelegram = adsCreateTelegram;
    this.etCreateTelegramInput = etCreateTelegramInput;
    this.ivCreateTelegramClear = ivCreateTelegramClear;
    this.llCreateTelegramCreateAndPaste = llCreateTelegramCreateAndPaste;
    this.llCreateTelegramPhone = llCreateTelegramPhone;
    this.llCreateTelegramTopTitle = llCreateTelegramTopTitle;
    this.tvCreateTelegramChoiceCountry = tvCreateTelegramChoiceCountry;
    this.tvCreateTelegramName = tvCreateTelegramName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTelegramBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with a null parent and no attaching, so the caller places the root, for example by
    // passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTelegramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and a given parent only supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_create_telegram, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line fails
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are required, not optional: any null lookup breaks out of the block. For example, if
   * iv_create_telegram_clear is missing, only the ad view and et_create_telegram_input have been
   * found by then, the ad binding already exists, and the error names iv_create_telegram_clear.
   */
  @NonNull
  public static ActivityCreateTelegramBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ads_create_telegram;
      View adsCreateTelegram = ViewBindings.findChildViewById(rootView, id);
      if (adsCreateTelegram == null) {
        break missingId;
      }
      LayoutAd72dpBinding binding_adsCreateTelegram = LayoutAd72dpBinding.bind(adsCreateTelegram);

      id = R.id.et_create_telegram_input;
      EditText etCreateTelegramInput = ViewBindings.findChildViewById(rootView, id);
      if (etCreateTelegramInput == null) {
        break missingId;
      }

      id = R.id.iv_create_telegram_clear;
      ImageView ivCreateTelegramClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateTelegramClear == null) {
        break missingId;
      }

      id = R.id.ll_create_telegram_create_and_paste;
      View llCreateTelegramCreateAndPaste = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTelegramCreateAndPaste == null) {
        break missingId;
      }
      // This bind runs before the phone lookup, so a view missing inside the create-and-paste
      // layout throws from this call first.
      LayoutCreateAndPasteBinding binding_llCreateTelegramCreateAndPaste = LayoutCreateAndPasteBinding.bind(llCreateTelegramCreateAndPaste);

      id = R.id.ll_create_telegram_phone;
      LinearLayout llCreateTelegramPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTelegramPhone == null) {
        break missingId;
      }

      id = R.id.ll_create_telegram_top_title;
      View llCreateTelegramTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTelegramTopTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCreateTelegramTopTitle = LayoutCreateTitleBinding.bind(llCreateTelegramTopTitle);

      id = R.id.tv_create_telegram_choice_country;
      TextView tvCreateTelegramChoiceCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTelegramChoiceCountry == null) {
        break missingId;
      }

      id = R.id.tv_create_telegram_name;
      TextView tvCreateTelegramName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTelegramName == null) {
        break missingId;
      }

      // The cast ties this class to a LinearLayout root; any other root type throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityCreateTelegramBinding((LinearLayout) rootView, binding_adsCreateTelegram,
          etCreateTelegramInput, ivCreateTelegramClear, binding_llCreateTelegramCreateAndPaste,
          llCreateTelegramPhone, binding_llCreateTelegramTopTitle, tvCreateTelegramChoiceCountry,
          tvCreateTelegramName);
    }
    // Only a break reaches this line, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
