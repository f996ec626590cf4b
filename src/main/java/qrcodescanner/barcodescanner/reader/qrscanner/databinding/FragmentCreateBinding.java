/*
 * Holds typed references to the views of the fragment_create layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the tree from that layout and end in
 * bind. bind looks up twenty-one required child views in a fixed order and, only if every one is
 * found, passes them with the root to the private constructor. The first ID with no matching view
 * stops the lookups, and its resource name goes into a NullPointerException. A binding that is
 * returned therefore never holds a null field.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;
import qrcodescanner.barcodescanner.reader.qrscanner.view.widget.DrawableCenterTextView;

/**
 * Instances come only from bind, since the constructor is private; the root and all twenty-one
 * child fields are final and are set once.
 */
public final class FragmentCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These two fields are plain LinearLayout containers, while most fields below hold
   * DrawableCenterTextView instances.
   */
  @NonNull
  public final LinearLayout llCreateClipboard;

  @NonNull
  public final LinearLayout llCreateMyCard;

  /**
   * tvClipText and tvCreateFragmentMyCardName are typed as plain TextView, so any TextView
   * subclass in the layout satisfies them. The DrawableCenterTextView fields need that class or a
   * subclass.
   */
  @NonNull
  public final TextView tvClipText;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentBarcode;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentContact;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentEmail;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentEvent;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentFacebook;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentGeo;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentInstagram;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentMessage;

  @NonNull
  public final TextView tvCreateFragmentMyCardName;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentPhone;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentTelegram;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentText;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentTiktok;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentTwitter;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentWebsite;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentWhatsapp;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentWifi;

  @NonNull
  public final DrawableCenterTextView tvCreateFragmentYoutube;

  /**
   * The parameter order must match the argument list in bind exactly. Many adjacent parameters
   * share the type DrawableCenterTextView, so swapping two of them would still compile and would
   * store the wrong view in each field.
   */
  private FragmentCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCreateClipboard, @NonNull LinearLayout llCreateMyCard,
      @NonNull TextView tvClipText, @NonNull DrawableCenterTextView tvCreateFragmentBarcode,
      @NonNull DrawableCenterTextView tvCreateFragmentContact,
      @NonNull DrawableCenterTextView tvCreateFragmentEmail,
      @NonNull DrawableCenterTextView tvCreateFragmentEvent,
      @NonNull DrawableCenterTextView tvCreateFragmentFacebook,
      @NonNull DrawableCenterTextView tvCreateFragmentGeo,
      @NonNull DrawableCenterTextView tvCreateFragmentInstagram,
      @NonNull DrawableCenterTextView tvCreateFragmentMessage,
      @NonNull TextView tvCreateFragmentMyCardName,
      @NonNull DrawableCenterTextView tvCreateFragmentPhone,
      @NonNull DrawableCenterTextView tvCreateFragmentTelegram,
      @NonNull DrawableCenterTextView tvCreateFragmentText,
      @NonNull DrawableCenterTextView tvCreateFragmentTiktok,
      @NonNull DrawableCenterTextView tvCreateFragmentTwitter,
      @NonNull DrawableCenterTextView tvCreateFragmentWebsite,
      @NonNull DrawableCenterTextView tvCreateFragmentWhatsapp,
      @NonNull DrawableCenterTextView tvCreateFragmentWifi,
      @NonNull DrawableCenterTextView tvCreateFragmentYoutube) {
    this.rootView = rootView;
    this.llCreateClipboard = llCreateClipboard;
    this.llCreateMyCard = llCreateMyCard;
    this.tvClipText = tvClipText;
    this.tvCreateFragmentBarcode = tvCreateFragmentBarcode;
    this.tvCreateFragmentContact = tvCreateFragmentContact;
    this.tvCreateFragmentEmail = tvCreateFragmentEmail;
    this.tvCreateFragmentEvent = tvCreateFragmentEvent;
    this.tvCreateFragmentFacebook = tvCreateFragmentFacebook;
    this.tvCreateFragmentGeo = tvCreateFragmentGeo;
    this.tvCreateFragmentInstagram = tvCreateFragmentInstagram;
    this.tvCreateFragmentMessage = tvCreateFragmentMessage;
    this.tvCreateFragmentMyCardName = tvCreateFragmentMyCardName;
    this.tvCreateFragmentPhone = tvCreateFragmentPhone;
    this.tvCreateFragmentTelegram = tvCreateFragmentTelegram;
    this.tvCreateFragmentText = tvCreateFragmentText;
    this.tvCreateFragmentTiktok = tvCreateFragmentTiktok;
    this.tvCreateFragmentTwitter = tvCreateFragmentTwitter;
    this.tvCreateFragmentWebsite = tvCreateFragmentWebsite;
    this.tvCreateFragmentWhatsapp = tvCreateFragmentWhatsapp;
    this.tvCreateFragmentWifi = tvCreateFragmentWifi;
    this.tvCreateFragmentYoutube = tvCreateFragmentYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when a parent is given, it only supplies layout params.
    // Attaching is done by addView below, so the inflated root itself, not the parent, goes to
    // bind. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, but the root itself must be a
   * LinearLayout. Otherwise the cast at the end throws ClassCastException, and it does so only
   * after all lookups have succeeded.
   */
  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below with a
    // single break, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.ll_create_clipboard;
      // findChildViewById is generic, so its result is cast to the local's type at this
      // assignment. A view of an incompatible type under this ID throws ClassCastException here
      // instead of giving null.
      LinearLayout llCreateClipboard = ViewBindings.findChildViewById(rootView, id);
      if (llCreateClipboard == null) {
        break missingId;
      }

      id = R.id.ll_create_my_card;
      LinearLayout llCreateMyCard = ViewBindings.findChildViewById(rootView, id);
      if (llCreateMyCard == null) {
        break missingId;
      }

      id = R.id.tv_clip_text;
      TextView tvClipText = ViewBindings.findChildViewById(rootView, id);
      if (tvClipText == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_barcode;
      DrawableCenterTextView tvCreateFragmentBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentBarcode == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_contact;
      DrawableCenterTextView tvCreateFragmentContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentContact == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_email;
      DrawableCenterTextView tvCreateFragmentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentEmail == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_event;
      DrawableCenterTextView tvCreateFragmentEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentEvent == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_facebook;
      DrawableCenterTextView tvCreateFragmentFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentFacebook == null) {
        break missingId;
      }

      // Example: if the layout has no tv_create_fragment_geo, id already equals
      // R.id.tv_create_fragment_geo when the break runs. The exception then names that ID, and the
      // twelve lookups after it never run.
      id = R.id.tv_create_fragment_geo;
      DrawableCenterTextView tvCreateFragmentGeo = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentGeo == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_instagram;
      DrawableCenterTextView tvCreateFragmentInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentInstagram == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_message;
      DrawableCenterTextView tvCreateFragmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentMessage == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_my_card_name;
      TextView tvCreateFragmentMyCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentMyCardName == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_phone;
      DrawableCenterTextView tvCreateFragmentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentPhone == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_telegram;
      DrawableCenterTextView tvCreateFragmentTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentTelegram == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_text;
      DrawableCenterTextView tvCreateFragmentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentText == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_tiktok;
      DrawableCenterTextView tvCreateFragmentTiktok = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentTiktok == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_twitter;
      DrawableCenterTextView tvCreateFragmentTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentTwitter == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_website;
      DrawableCenterTextView tvCreateFragmentWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentWebsite == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_whatsapp;
      DrawableCenterTextView tvCreateFragmentWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_create_fragment_wifi;
      DrawableCenterTextView tvCreateFragmentWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentWifi == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-one views were found.
      id = R.id.tv_create_fragment_youtube;
      DrawableCenterTextView tvCreateFragmentYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFragmentYoutube == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters, and the root is cast to
      // LinearLayout to match getRoot's return type.
      return new FragmentCreateBinding((LinearLayout) rootView, llCreateClipboard, llCreateMyCard,
          tvClipText, tvCreateFragmentBarcode, tvCreateFragmentContact, tvCreateFragmentEmail,
          tvCreateFragmentEvent, tvCreateFragmentFacebook, tvCreateFragmentGeo,
          tvCreateFragmentInstagram, tvCreateFragmentMessage, tvCreateFragmentMyCardName,
          tvCreateFragmentPhone, tvCreateFragmentTelegram, tvCreateFragmentText,
          tvCreateFragmentTiktok, tvCreateFragmentTwitter, tvCreateFragmentWebsite,
          tvCreateFragmentWhatsapp, tvCreateFragmentWifi, tvCreateFragmentYoutube);
    }
    // getResourceName turns the numeric ID held in id into its full resource name, so the message
    // shows a readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception needs no throws clause, and it also propagates out of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
