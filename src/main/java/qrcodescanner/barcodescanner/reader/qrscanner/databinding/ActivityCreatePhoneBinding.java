/*
 * Binds the activity_create_phone layout by inflating it and passing the tree to bind, which looks
 * up eight required descendants in a set order. Three of those views are wrapped at once in their
 * own binding classes. The results are stored in final public fields for callers, and getRoot
 * returns the LinearLayout at the top. The first lookup that comes back empty stops bind with a
 * NullPointerException that carries that view's resource name.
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
 * Fields are filled once by the private constructor, so a binding obtained from bind never has a
 * null view.
 */
public final class ActivityCreatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and llCreatePhoneCreateAndPaste and llCreatePhoneTopTitle are binding objects built
   * from child views, not the views themselves.
   */
  @NonNull
  public final LayoutAd72dpBinding adsCreatePhone;

  @NonNull
  public final EditText etCreatePhoneInput;

  @NonNull
  public final ImageView ivCreatePhoneClear;

  @NonNull
  public final LayoutCreateAndPasteBinding llCreatePhoneCreateAndPaste;

  @NonNull
  public final LinearLayout llCreatePhonePhone;

  @NonNull
  public final LayoutCreateTitleBinding llCreatePhoneTopTitle;

  @NonNull
  public final TextView tvCreatePhoneChoiceCountry;

  @NonNull
  public final TextView tvCreatePhoneName;

  private ActivityCreatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsCreatePhone, @NonNull EditText etCreatePhoneInput,
      @NonNull ImageView ivCreatePhoneClear,
      @NonNull LayoutCreateAndPasteBinding llCreatePhoneCreateAndPaste,
      @NonNull LinearLayout llCreatePhonePhone,
      @NonNull LayoutCreateTitleBinding llCreatePhoneTopTitle,
      @NonNull TextView tvCreatePhoneChoiceCountry, @NonNull TextView tvCreatePhoneName) {
    this.rootView = rootView;
    this.adsCreatePhone = adsCreatePhone;
    this.etCreatePhoneInput = etCreatePhoneInput;
    this.ivCreatePhoneClear = ivCreatePhoneClear;
    this.llCreatePhoneCreateAndPaste = llCreatePhoneCreateAndPaste;
    this.llCreatePhonePhone = llCreatePhonePhone;
    this.llCreatePhoneTopTitle = llCreatePhoneTopTitle;
    this.tvCreatePhoneChoiceCountry = tvCreatePhoneChoiceCountry;
    this.tvCreatePhoneName = tvCreatePhoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the root keeps no parent layout params and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step below, so passing a parent with attachToParent false
    // still lets that parent shape the root's layout params.
    View root = inflater.inflate(R.layout.activity_create_phone, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block plus break lets each lookup jump straight to the shared error path. For
   * example, if tv_create_phone_choice_country is missing, all six lookups before it succeed,
   * including the three nested binds, and the thrown message names that id.
   */
  @NonNull
  public static ActivityCreatePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ads_create_phone;
      View adsCreatePhone = ViewBindings.findChildViewById(rootView, id);
      if (adsCreatePhone == null) {
        break missingId;
      }
      // A nested bind can itself throw for a view missing from its own layout, before the later
      // lookups in this method run.
      LayoutAd72dpBinding binding_adsCreatePhone = LayoutAd72dpBinding.bind(adsCreatePhone);

      id = R.id.et_create_phone_input;
      EditText etCreatePhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etCreatePhoneInput == null) {
        break missingId;
      }

      id = R.id.iv_create_phone_clear;
      ImageView ivCreatePhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreatePhoneClear == null) {
        break missingId;
      }

      id = R.id.ll_create_phone_create_and_paste;
      View llCreatePhoneCreateAndPaste = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePhoneCreateAndPaste == null) {
        break missingId;
      }
      LayoutCreateAndPasteBinding binding_llCreatePhoneCreateAndPaste = LayoutCreateAndPasteBinding.bind(llCreatePhoneCreateAndPaste);

      id = R.id.ll_create_phone_phone;
      LinearLayout llCreatePhonePhone = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePhonePhone == null) {
        break missingId;
      }

      id = R.id.ll_create_phone_top_title;
      View llCreatePhoneTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreatePhoneTopTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCreatePhoneTopTitle = LayoutCreateTitleBinding.bind(llCreatePhoneTopTitle);

      id = R.id.tv_create_phone_choice_country;
      TextView tvCreatePhoneChoiceCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePhoneChoiceCountry == null) {
        break missingId;
      }

      id = R.id.tv_create_phone_name;
      TextView tvCreatePhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePhoneName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown even though every child was found.
      return new ActivityCreatePhoneBinding((LinearLayout) rootView, binding_adsCreatePhone,
          etCreatePhoneInput, ivCreatePhoneClear, binding_llCreatePhoneCreateAndPaste,
          llCreatePhonePhone, binding_llCreatePhoneTopTitle, tvCreatePhoneChoiceCountry,
          tvCreatePhoneName);
    }
    // id still holds the value from the failed lookup, because every path into this line comes
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
