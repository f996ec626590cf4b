/*
 * Holds typed references to the create-screen title bar, a LinearLayout root with two ImageViews
 * and a TextView. The two inflate overloads inflate the layout and hand its root to bind. bind
 * resolves the three children in a fixed order and builds the binding only when every one is
 * found, otherwise it throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class LayoutCreateTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateBack;

  @NonNull
  public final ImageView ivCreateContactContact;

  @NonNull
  public final TextView tvCreateTitle;

  private LayoutCreateTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCreateBack,
      @NonNull ImageView ivCreateContactContact, @NonNull TextView tvCreateTitle) {
    this.rootView = rootView;
    this.ivCreateBack = ivCreateBack;
    this.ivCreateContactContact = ivCreateContactContact;
    this.tvCreateTitle = tvCreateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the layout root itself. The
    // parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_create_title, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateTitleBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.iv_create_back;
      // The order of lookups decides which id is reported. For example, if iv_create_back exists
      // but iv_create_contact_contact does not, the block is left with id on the second id and
      // tv_create_title is never searched.
      ImageView ivCreateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateBack == null) {
        break missingId;
      }

      id = R.id.iv_create_contact_contact;
      ImageView ivCreateContactContact = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateContactContact == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here.
      return new LayoutCreateTitleBinding((LinearLayout) rootView, ivCreateBack,
          ivCreateContactContact, tvCreateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
