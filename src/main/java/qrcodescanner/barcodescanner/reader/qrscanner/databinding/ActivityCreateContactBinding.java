/*
 * Connects the activity_create_contact layout to typed fields: inflate builds the view tree from
 * the layout and passes the root to bind. bind looks up every required child by its id, wraps the
 * two included layouts in their own binding classes, and hands everything to the private
 * constructor. The result is a holder of final fields that point straight at the views, so callers
 * reach each input, icon, row and label without further lookups. Lookups run once, in a fixed
 * order, and stop at the first absent id, which becomes a NullPointerException naming that
 * resource. Each bind call walks the tree anew; instances share no state.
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
 * Instances are made only through bind or the inflate overloads, since the constructor is private;
 * every field is final and set once.
 */
public final class ActivityCreateContactBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind casts the view it receives to LinearLayout to fill
   * this, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout found at ads_create_my_card, built by that layout's own bind
   * so its children are reachable through this object too.
   */
  @NonNull
  public final LayoutAd72dpBinding adsCreateMyCard;

  /**
   * Text inputs for the card fields, each found by its et_create_my_card_ id; this class only
   * stores them and never reads or writes their text.
   */
  @NonNull
  public final EditText etCreateMyCardAddress;

  @NonNull
  public final EditText etCreateMyCardEmail;

  @NonNull
  public final EditText etCreateMyCardName;

  @NonNull
  public final EditText etCreateMyCardOrganization;

  @NonNull
  public final EditText etCreateMyCardPhone;

  @NonNull
  public final EditText etCreateMyCardTitle;

  @NonNull
  public final EditText etCreateMyCardWebsite;

  /**
   * Image views found by the iv_create_my_card_*_clear ids; this class attaches no listeners to
   * them.
   */
  @NonNull
  public final ImageView ivCreateMyCardAddressClear;

  @NonNull
  public final ImageView ivCreateMyCardEmailClear;

  @NonNull
  public final ImageView ivCreateMyCardNameClear;

  @NonNull
  public final ImageView ivCreateMyCardOrganizationClear;

  @NonNull
  public final ImageView ivCreateMyCardPhoneClear;

  @NonNull
  public final ImageView ivCreateMyCardTitleClear;

  @NonNull
  public final ImageView ivCreateMyCardWebsiteClear;

  /**
   * Row containers found by the ll_create_my_card_ ids; like the other fields they are references
   * into the tree under rootView, not copies.
   */
  @NonNull
  public final LinearLayout llCreateMyCardAddress;

  @NonNull
  public final LinearLayout llCreateMyCardEmail;

  @NonNull
  public final LinearLayout llCreateMyCardName;

  @NonNull
  public final LinearLayout llCreateMyCardOrganization;

  @NonNull
  public final LinearLayout llCreateMyCardPhone;

  @NonNull
  public final LinearLayout llCreateMyCardTitle;

  /**
   * Despite the ll prefix this is a nested binding, not a LinearLayout: bind finds the view at
   * ll_create_my_card_top_title as a plain View and wraps it with LayoutCreateTitleBinding.
   */
  @NonNull
  public final LayoutCreateTitleBinding llCreateMyCardTopTitle;

  @NonNull
  public final LinearLayout llCreateMyCardWebsite;

  /**
   * Label views found by the tv_create_my_card_ ids, tv_create_my_card_create among them; none are
   * changed here beyond being stored.
   */
  @NonNull
  public final TextView tvCreateMyCardAddressTitle;

  @NonNull
  public final TextView tvCreateMyCardCreate;

  @NonNull
  public final TextView tvCreateMyCardEmailTitle;

  @NonNull
  public final TextView tvCreateMyCardNameTitle;

  @NonNull
  public final TextView tvCreateMyCardPhoneTitle;

  @NonNull
  public final TextView tvCreateMyCardTitleOrganization;

  @NonNull
  public final TextView tvCreateMyCardTitleTitle;

  @NonNull
  public final TextView tvCreateMyCardTitleWebsite;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null in
   * practice and is stored as given.
   */
  private ActivityCreateContactBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsCreateMyCard,
      @NonNull EditText etCreateMyCardAddress, @NonNull EditText etCreateMyCardEmail,
      @NonNull EditText etCreateMyCardName, @NonNull EditText etCreateMyCardOrganization,
      @NonNull EditText etCreateMyCardPhone, @NonNull EditText etCreateMyCardTitle,
      @NonNull EditText etCreateMyCardWebsite, @NonNull ImageView ivCreateMyCardAddressClear,
      @NonNull ImageView ivCreateMyCardEmailClear, @NonNull ImageView ivCreateMyCardNameClear,
      @NonNull ImageView ivCreateMyCardOrganizationClear,
      @NonNull ImageView ivCreateMyCardPhoneClear,
      @NonNull ImageView ivCreateMyCardTitleClear,
      @NonNull ImageView ivCreateMyCardWebsiteClear,
      @NonNull LinearLayout llCreateMyCardAddress, @NonNull LinearLayout llCreateMyCardEmail,
      @NonNull LinearLayout llCreateMyCardName, @NonNull LinearLayout llCreateMyCardOrganization,
      @NonNull LinearLayout llCreateMyCardPhone, @NonNull LinearLayout llCreateMyCardTitle,
      @NonNull LayoutCreateTitleBinding llCreateMyCardTopTitle,
      @NonNull LinearLayout llCreateMyCardWebsite, @NonNull TextView tvCreateMyCardAddressTitle,
      @NonNull TextView tvCreateMyCardCreate, @NonNull TextView tvCreateMyCardEmailTitle,
      @NonNull TextView tvCreateMyCardNameTitle, @NonNull TextView tvCreateMyCardPhoneTitle,
      @NonNull TextView tvCreateMyCardTitleOrganization,
      @NonNull TextView tvCreateMyCardTitleTitle, @NonNull TextView tvCreateMyCardTitleWebsite) {
    this.rootView = rootView;
    this.adsCreateMyCard = adsCreateMyCard;
    this.etCreateMyCardAddress = etCreateMyCardAddress;
    this.etCreateMyCardEmail = etCreateMyCardEmail;
    this.etCreateMyCardName = etCreateMyCardName;
    this.etCreateMyCardOrganization = etCreateMyCardOrganization;
    this.etCreateMyCardPhone = etCreateMyCardPhone;
    this.etCreateMyCardTitle = etCreateMyCardTitle;
    this.etCreateMyCardWebsite = etCreateMyCardWebsite;
    this.ivCreateMyCardAddressClear = ivCreateMyCardAddressClear;
    this.ivCreateMyCardEmailClear = ivCreateMyCardEmailClear;
    this.ivCreateMyCardNameClear = ivCreateMyCardNameClear;
    this.ivCreateMyCardOrganizationClear = ivCreateMyCardOrganizationClear;
    this.ivCreateMyCardPhoneClear = ivCreateMyCardPhoneClear;
    this.ivCreateMyCardTitleClear = ivCreateMyCardTitleClear;
    this.ivCreateMyCardWebsiteClear = ivCreateMyCardWebsiteClear;
    this.llCreateMyCardAddress = llCreateMyCardAddress;
    this.llCreateMyCardEmail = llCreateMyCardEmail;
    this.llCreateMyCardName = llCreateMyCardName;
    this.llCreateMyCardOrganization = llCreateMyCardOrganization;
    this.llCreateMyCardPhone = llCreateMyCardPhone;
    this.llCreateMyCardTitle = llCreateMyCardTitle;
    this.llCreateMyCardTopTitle = llCreateMyCardTopTitle;
    this.llCreateMyCardWebsite = llCreateMyCardWebsite;
    this.tvCreateMyCardAddressTitle = tvCreateMyCardAddressTitle;
    this.tvCreateMyCardCreate = tvCreateMyCardCreate;
    this.tvCreateMyCardEmailTitle = tvCreateMyCardEmailTitle;
    this.tvCreateMyCardNameTitle = tvCreateMyCardNameTitle;
    this.tvCreateMyCardPhoneTitle = tvCreateMyCardPhoneTitle;
    this.tvCreateMyCardTitleOrganization = tvCreateMyCardTitleOrganization;
    this.tvCreateMyCardTitleTitle = tvCreateMyCardTitleTitle;
    this.tvCreateMyCardTitleWebsite = tvCreateMyCardTitleWebsite;
  }

  /**
   * Returns the same LinearLayout that bind received, so the whole bound tree hangs from it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attachment, if wanted, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_create_contact, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attachment, so if a required view is missing the exception is thrown
    // while the root is already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds this layout's ids, not only one from inflate; it searches
   * rootView's descendants and returns a new binding, or throws when a required id is absent.
   */
  @NonNull
  public static ActivityCreateContactBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ads_create_my_card;
      // findChildViewById searches below rootView and gives null rather than throwing when the id
      // is absent, which is what each break check relies on.
      View adsCreateMyCard = ViewBindings.findChildViewById(rootView, id);
      if (adsCreateMyCard == null) {
        break missingId;
      }
      // The nested bind runs right away, so any failure inside LayoutAd72dpBinding.bind happens
      // before the remaining ids here are checked.
      LayoutAd72dpBinding binding_adsCreateMyCard = LayoutAd72dpBinding.bind(adsCreateMyCard);

      // id is reassigned before each lookup so that, whichever check breaks, it still holds the id
      // that failed; checks run in source order, so when several views are missing only the first
      // listed is reported.
      id = R.id.et_create_my_card_address;
      EditText etCreateMyCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMyCardAddress == null) {
        break missingId;
      }

      id = R.id.et_create_my_card_email;
      EditText etCreateMyCardEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMyCardEmail == null) {
        break missingId;
      }

      id = R.id.et_create_my_card_name;
      EditText etCreateMyCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMyCardName == null) {
        break missingId;
      }

      id = R.id.et_create_my_card_organization;
      EditText etCreateMyCardOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMyCardOrganization == null) {
        break missingId;
      }

      id = R.id.et_create_my_card_phone;
      EditText etCreateMyCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMyCardPhone == null) {
        break missingId;
      }

      id = R.id.et_create_my_card_title;
      EditText etCreateMyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMyCardTitle == null) {
        break missingId;
      }

      id = R.id.et_create_my_card_website;
      EditText etCreateMyCardWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etCreateMyCardWebsite == null) {
        break missingId;
      }

      id = R.id.iv_create_my_card_address_clear;
      ImageView ivCreateMyCardAddressClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateMyCardAddressClear == null) {
        break missingId;
      }

      id = R.id.iv_create_my_card_email_clear;
      ImageView ivCreateMyCardEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateMyCardEmailClear == null) {
        break missingId;
      }

      id = R.id.iv_create_my_card_name_clear;
      ImageView ivCreateMyCardNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateMyCardNameClear == null) {
        break missingId;
      }

      id = R.id.iv_create_my_card_organization_clear;
      ImageView ivCreateMyCardOrganizationClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateMyCardOrganizationClear == null) {
        break missingId;
      }

      id = R.id.iv_create_my_card_phone_clear;
      ImageView ivCreateMyCardPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateMyCardPhoneClear == null) {
        break missingId;
      }

      id = R.id.iv_create_my_card_title_clear;
      ImageView ivCreateMyCardTitleClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateMyCardTitleClear == null) {
        break missingId;
      }

      id = R.id.iv_create_my_card_website_clear;
      ImageView ivCreateMyCardWebsiteClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateMyCardWebsiteClear == null) {
        break missingId;
      }

      id = R.id.ll_create_my_card_address;
      LinearLayout llCreateMyCardAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCardAddress == null) {
        break missingId;
      }

      id = R.id.ll_create_my_card_email;
      LinearLayout llCreateMyCardEmail = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCardEmail == null) {
        break missingId;
      }

      id = R.id.ll_create_my_card_name;
      LinearLayout llCreateMyCardName = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCardName == null) {
        break missingId;
      }

      id = R.id.ll_create_my_card_organization;
      LinearLayout llCreateMyCardOrganization = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCardOrganization == null) {
        break missingId;
      }

      id = R.id.ll_create_my_card_phone;
      LinearLayout llCreateMyCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCardPhone == null) {
        break missingId;
      }

      id = R.id.ll_create_my_card_title;
      LinearLayout llCreateMyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCardTitle == null) {
        break missingId;
      }

      id = R.id.ll_create_my_card_top_title;
      // Fetched as a plain View because the field holds a binding, made on the next line; only its
      // presence is checked here.
      View llCreateMyCardTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCardTopTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCreateMyCardTopTitle = LayoutCreateTitleBinding.bind(llCreateMyCardTopTitle);

      id = R.id.ll_create_my_card_website;
      LinearLayout llCreateMyCardWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCardWebsite == null) {
        break missingId;
      }

      id = R.id.tv_create_my_card_address_title;
      TextView tvCreateMyCardAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMyCardAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_my_card_create;
      TextView tvCreateMyCardCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMyCardCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_my_card_email_title;
      TextView tvCreateMyCardEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMyCardEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_my_card_name_title;
      TextView tvCreateMyCardNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMyCardNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_my_card_phone_title;
      TextView tvCreateMyCardPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMyCardPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_my_card_title_organization;
      TextView tvCreateMyCardTitleOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMyCardTitleOrganization == null) {
        break missingId;
      }

      id = R.id.tv_create_my_card_title_title;
      TextView tvCreateMyCardTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMyCardTitleTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_my_card_title_website;
      TextView tvCreateMyCardTitleWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMyCardTitleWebsite == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the tree's
      // root is not a LinearLayout, a failure separate from the missing-id path.
      return new ActivityCreateContactBinding((LinearLayout) rootView, binding_adsCreateMyCard,
          etCreateMyCardAddress, etCreateMyCardEmail, etCreateMyCardName,
          etCreateMyCardOrganization, etCreateMyCardPhone, etCreateMyCardTitle,
          etCreateMyCardWebsite, ivCreateMyCardAddressClear, ivCreateMyCardEmailClear,
          ivCreateMyCardNameClear, ivCreateMyCardOrganizationClear, ivCreateMyCardPhoneClear,
          ivCreateMyCardTitleClear, ivCreateMyCardWebsiteClear, llCreateMyCardAddress,
          llCreateMyCardEmail, llCreateMyCardName, llCreateMyCardOrganization,
          llCreateMyCardPhone, llCreateMyCardTitle, binding_llCreateMyCardTopTitle,
          llCreateMyCardWebsite, tvCreateMyCardAddressTitle, tvCreateMyCardCreate,
          tvCreateMyCardEmailTitle, tvCreateMyCardNameTitle, tvCreateMyCardPhoneTitle,
          tvCreateMyCardTitleOrganization, tvCreateMyCardTitleTitle, tvCreateMyCardTitleWebsite);
    }
    // getResourceName gives the full package:type/entry form, so if et_create_my_card_email were
    // the first absent view the message would end in the app package followed by
    // :id/et_create_my_card_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
