/*
 * Holds direct references to the views of the contact result layout, so callers reach each view by
 * field instead of repeated id lookups. The inflate overloads build
 * R.layout.activity_result_contact into a view tree and pass its root to bind. bind looks up every
 * required child by id in a fixed order, wraps three included sub-layouts in their own binding
 * objects, and builds the instance through the private constructor. A missing child stops binding
 * with a NullPointerException that names that id, so a constructed binding never holds a null
 * field. getRoot hands back the top-level LinearLayout so it can be attached or shown.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * Immutable after construction: every field is final and is set once by the private constructor,
 * which only bind calls. Holders of a binding can therefore read any field without a null check.
 */
public final class ActivityResultContactBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot. It is typed as
   * LinearLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContactAddress;

  @NonNull
  public final ConstraintLayout clContactEmail;

  @NonNull
  public final ConstraintLayout clContactName;

  @NonNull
  public final ConstraintLayout clContactOrganization;

  @NonNull
  public final ConstraintLayout clContactPhone;

  /**
   * Not a raw view: the included title layout is wrapped in its own LayoutResultTitleBinding, so
   * its children are reached through that object's fields.
   */
  @NonNull
  public final LayoutResultTitleBinding clContactResultTitle;

  @NonNull
  public final ConstraintLayout clContactTitle;

  @NonNull
  public final ConstraintLayout clContactWebsite;

  /**
   * The five ImageViews are required like every other child, so bind fails if any one of them is
   * absent from the layout.
   */
  @NonNull
  public final ImageView ivResultContactLocationMore;

  @NonNull
  public final ImageView ivResultContactNameMore;

  @NonNull
  public final ImageView ivResultContactOrganizationMore;

  @NonNull
  public final ImageView ivResultContactTitleMore;

  @NonNull
  public final ImageView ivResultContactWebsiteMore;

  @NonNull
  public final ConstraintLayout llContactAdd;

  @NonNull
  public final ConstraintLayout llContactCall;

  @NonNull
  public final ConstraintLayout llContactSendEmail;

  @NonNull
  public final ConstraintLayout llContactShare;

  @NonNull
  public final ConstraintLayout llContactShowOnMap;

  /**
   * Like clContactResultTitle, this field and rlContactInnerAds hold nested binding objects that
   * bind builds from included layouts, rather than plain views.
   */
  @NonNull
  public final LayoutViewCodeAndCopyBinding llContactViewAndCopy;

  @NonNull
  public final ConstraintLayout llContactWebsite;

  @NonNull
  public final LayoutResultInnerPromoteBinding rlContactInnerAds;

  /**
   * Each tv field is a TextView found by its own id in bind. Because the fields are final, content
   * changes go through the view's setters, not through reassignment.
   */
  @NonNull
  public final TextView tvContactAddress;

  @NonNull
  public final TextView tvContactAddressTitle;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactEmailTitle;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNameTitle;

  @NonNull
  public final TextView tvContactOrganization;

  @NonNull
  public final TextView tvContactOrganizationTitle;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvContactPhoneTitle;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvContactTitleTitle;

  @NonNull
  public final TextView tvContactWebsite;

  @NonNull
  public final TextView tvContactWebsiteTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind has already confirmed every
   * argument was found. The parameter order must match the call in bind exactly: many arguments
   * share a type, so a swap would still compile but would wire the wrong view to a field.
   */
  private ActivityResultContactBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContactAddress, @NonNull ConstraintLayout clContactEmail,
      @NonNull ConstraintLayout clContactName, @NonNull ConstraintLayout clContactOrganization,
      @NonNull ConstraintLayout clContactPhone,
      @NonNull LayoutResultTitleBinding clContactResultTitle,
      @NonNull ConstraintLayout clContactTitle, @NonNull ConstraintLayout clContactWebsite,
      @NonNull ImageView ivResultContactLocationMore,
      @NonNull ImageView ivResultContactNameMore,
      @NonNull ImageView ivResultContactOrganizationMore,
      @NonNull ImageView ivResultContactTitleMore,
      @NonNull ImageView ivResultContactWebsiteMore, @NonNull ConstraintLayout llContactAdd,
      @NonNull ConstraintLayout llContactCall, @NonNull ConstraintLayout llContactSendEmail,
      @NonNull ConstraintLayout llContactShare, @NonNull ConstraintLayout llContactShowOnMap,
      @NonNull LayoutViewCodeAndCopyBinding llContactViewAndCopy,
      @NonNull ConstraintLayout llContactWebsite,
      @NonNull LayoutResultInnerPromoteBinding rlContactInnerAds,
      @NonNull TextView tvContactAddress, @NonNull TextView tvContactAddressTitle,
      @NonNull TextView tvContactEmail, @NonNull TextView tvContactEmailTitle,
      @NonNull TextView tvContactName, @NonNull TextView tvContactNameTitle,
      @NonNull TextView tvContactOrganization, @NonNull TextView tvContactOrganizationTitle,
      @NonNull TextView tvContactPhone, @NonNull TextView tvContactPhoneTitle,
      @NonNull TextView tvContactTitle, @NonNull TextView tvContactTitleTitle,
      @NonNull TextView tvContactWebsite, @NonNull TextView tvContactWebsiteTitle) {
    // Plain assignments with no checks; the non-null guarantee on every field rests entirely on
    // bind.
    this.rootView = rootView;
    this.clContactAddress = clContactAddress;
    this.clContactEmail = clContactEmail;
    this.clContactName = clContactName;
    this.clContactOrganization = clContactOrganization;
    this.clContactPhone = clContactPhone;
    this.clContactResultTitle = clContactResultTitle;
    this.clContactTitle = clContactTitle;
    this.clContactWebsite = clContactWebsite;
    this.ivResultContactLocationMore = ivResultContactLocationMore;
    this.ivResultContactNameMore = ivResultContactNameMore;
    this.ivResultContactOrganizationMore = ivResultContactOrganizationMore;
    this.ivResultContactTitleMore = ivResultContactTitleMore;
    this.ivResultContactWebsiteMore = ivResultContactWebsiteMore;
    this.llContactAdd = llContactAdd;
    this.llContactCall = llContactCall;
    this.llContactSendEmail = llContactSendEmail;
    this.llContactShare = llContactShare;
    this.llContactShowOnMap = llContactShowOnMap;
    this.llContactViewAndCopy = llContactViewAndCopy;
    this.llContactWebsite = llContactWebsite;
    this.rlContactInnerAds = rlContactInnerAds;
    this.tvContactAddress = tvContactAddress;
    this.tvContactAddressTitle = tvContactAddressTitle;
    this.tvContactEmail = tvContactEmail;
    this.tvContactEmailTitle = tvContactEmailTitle;
    this.tvContactName = tvContactName;
    this.tvContactNameTitle = tvContactNameTitle;
    this.tvContactOrganization = tvContactOrganization;
    this.tvContactOrganizationTitle = tvContactOrganizationTitle;
    this.tvContactPhone = tvContactPhone;
    this.tvContactPhoneTitle = tvContactPhoneTitle;
    this.tvContactTitle = tvContactTitle;
    this.tvContactTitleTitle = tvContactTitleTitle;
    this.tvContactWebsite = tvContactWebsite;
    this.tvContactWebsiteTitle = tvContactWebsiteTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout rather than the plain
   * View of the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, LayoutInflater has
   * no container to build layout params from, so layout params declared on the XML root are not
   * applied.
   */
  @NonNull
  public static ActivityResultContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot is always
    // false here. Attaching is done separately below so that inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_result_contact, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException at addView,
    // so callers that attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the root stays added to parent when the
    // exception escapes.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as the tree contains every required id
   * and its root is a LinearLayout. Lookups run in the listed order, and the first absent id stops
   * the rest.
   */
  @NonNull
  public static ActivityResultContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // break missingId jumps past the return to the exception code, with id still holding the
    // failed lookup. Example: if cl_contact_email is absent, cl_contact_address has already
    // succeeded, the block exits right after the cl_contact_email null check, and the message
    // names cl_contact_email.
    missingId: {
      id = R.id.cl_contact_address;
      ConstraintLayout clContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (clContactAddress == null) {
        break missingId;
      }

      id = R.id.cl_contact_email;
      ConstraintLayout clContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (clContactEmail == null) {
        break missingId;
      }

      id = R.id.cl_contact_name;
      ConstraintLayout clContactName = ViewBindings.findChildViewById(rootView, id);
      if (clContactName == null) {
        break missingId;
      }

      id = R.id.cl_contact_organization;
      ConstraintLayout clContactOrganization = ViewBindings.findChildViewById(rootView, id);
      if (clContactOrganization == null) {
        break missingId;
      }

      id = R.id.cl_contact_phone;
      ConstraintLayout clContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (clContactPhone == null) {
        break missingId;
      }

      id = R.id.cl_contact_result_title;
      // Included layouts are looked up as a plain View, because only the nested binding needs
      // their concrete type.
      View clContactResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (clContactResultTitle == null) {
        break missingId;
      }
      // The nested bind checks the include's own children and throws its own exception if one is
      // missing, before the outer lookups continue.
      LayoutResultTitleBinding binding_clContactResultTitle = LayoutResultTitleBinding.bind(clContactResultTitle);

      id = R.id.cl_contact_title;
      ConstraintLayout clContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (clContactTitle == null) {
        break missingId;
      }

      id = R.id.cl_contact_website;
      ConstraintLayout clContactWebsite = ViewBindings.findChildViewById(rootView, id);
      if (clContactWebsite == null) {
        break missingId;
      }

      id = R.id.iv_result_contact_location_more;
      ImageView ivResultContactLocationMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultContactLocationMore == null) {
        break missingId;
      }

      id = R.id.iv_result_contact_name_more;
      ImageView ivResultContactNameMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultContactNameMore == null) {
        break missingId;
      }

      id = R.id.iv_result_contact_organization_more;
      ImageView ivResultContactOrganizationMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultContactOrganizationMore == null) {
        break missingId;
      }

      id = R.id.iv_result_contact_title_more;
      ImageView ivResultContactTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultContactTitleMore == null) {
        break missingId;
      }

      id = R.id.iv_result_contact_website_more;
      ImageView ivResultContactWebsiteMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultContactWebsiteMore == null) {
        break missingId;
      }

      id = R.id.ll_contact_add;
      ConstraintLayout llContactAdd = ViewBindings.findChildViewById(rootView, id);
      if (llContactAdd == null) {
        break missingId;
      }

      id = R.id.ll_contact_call;
      ConstraintLayout llContactCall = ViewBindings.findChildViewById(rootView, id);
      if (llContactCall == null) {
        break missingId;
      }

      id = R.id.ll_contact_send_email;
      ConstraintLayout llContactSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (llContactSendEmail == null) {
        break missingId;
      }

      id = R.id.ll_contact_share;
      ConstraintLayout llContactShare = ViewBindings.findChildViewById(rootView, id);
      if (llContactShare == null) {
        break missingId;
      }

      id = R.id.ll_contact_show_on_map;
      ConstraintLayout llContactShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (llContactShowOnMap == null) {
        break missingId;
      }

      id = R.id.ll_contact_view_and_copy;
      // Second of three included layouts, handled the same way as cl_contact_result_title: found
      // as a View, then wrapped by its own binding class.
      View llContactViewAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (llContactViewAndCopy == null) {
        break missingId;
      }
      LayoutViewCodeAndCopyBinding binding_llContactViewAndCopy = LayoutViewCodeAndCopyBinding.bind(llContactViewAndCopy);

      id = R.id.ll_contact_website;
      ConstraintLayout llContactWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llContactWebsite == null) {
        break missingId;
      }

      id = R.id.rl_contact_inner_ads;
      View rlContactInnerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlContactInnerAds == null) {
        break missingId;
      }
      // Third nested binding. As with the other two, an absent child inside the include fails here
      // rather than at the outer missingId exit.
      LayoutResultInnerPromoteBinding binding_rlContactInnerAds = LayoutResultInnerPromoteBinding.bind(rlContactInnerAds);

      id = R.id.tv_contact_address;
      TextView tvContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact_address_title;
      TextView tvContactAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_email;
      TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_email_title;
      TextView tvContactEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_name_title;
      TextView tvContactNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_organization;
      TextView tvContactOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOrganization == null) {
        break missingId;
      }

      id = R.id.tv_contact_organization_title;
      TextView tvContactOrganizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOrganizationTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone_title;
      TextView tvContactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_title;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_title_title;
      TextView tvContactTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitleTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_website;
      TextView tvContactWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWebsite == null) {
        break missingId;
      }

      id = R.id.tv_contact_website_title;
      TextView tvContactWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWebsiteTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup has passed, so a root of another
      // type raises ClassCastException here instead of the missing-view error. The argument order
      // mirrors the constructor's parameter list.
      return new ActivityResultContactBinding((LinearLayout) rootView, clContactAddress,
          clContactEmail, clContactName, clContactOrganization, clContactPhone,
          binding_clContactResultTitle, clContactTitle, clContactWebsite, ivResultContactLocationMore,
          ivResultContactNameMore, ivResultContactOrganizationMore, ivResultContactTitleMore,
          ivResultContactWebsiteMore, llContactAdd, llContactCall, llContactSendEmail, llContactShare,
          llContactShowOnMap, binding_llContactViewAndCopy, llContactWebsite, binding_rlContactInnerAds,
          tvContactAddress, tvContactAddressTitle, tvContactEmail, tvContactEmailTitle, tvContactName,
          tvContactNameTitle, tvContactOrganization, tvContactOrganizationTitle, tvContactPhone,
          tvContactPhoneTitle, tvContactTitle, tvContactTitleTitle, tvContactWebsite,
          tvContactWebsiteTitle);
    }
    // Resources.getResourceName turns the numeric id left by the failed lookup into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate overloads without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
