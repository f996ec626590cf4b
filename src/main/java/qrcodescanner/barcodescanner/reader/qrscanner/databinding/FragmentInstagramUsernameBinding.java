/*
 * Wraps the inflated fragment_instagram_username layout, whose root is a LinearLayout, and hands
 * out typed references to its seven required child views. One of those views is itself wrapped in
 * a LayoutCreateAndPasteBinding. Either inflate overload ends in bind, which looks up each child
 * by resource id in a fixed order and builds the immutable holder only when every lookup succeeds.
 * The first id that cannot be found ends the lookups and is reported by name in a
 * NullPointerException, so a partial binding is never returned.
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

public final class FragmentInstagramUsernameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCreateInstagramUsername;

  @NonNull
  public final ImageView ivCreateInstagramUserNameIcon;

  @NonNull
  public final ImageView ivCreateInstagramUsernameClear;

  @NonNull
  public final LinearLayout llCreateInstagramUsername;

  /**
   * Holds a nested binding for the included create-and-paste layout rather than a plain View, so
   * that layout's own child views are reachable through this field.
   */
  @NonNull
  public final LayoutCreateAndPasteBinding llCreateInstagramUsernameCreateAndPaste;

  @NonNull
  public final TextView tvCreateInstagramUsername;

  @NonNull
  public final TextView tvCreateInstagramUsernameInputCount;

  private FragmentInstagramUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCreateInstagramUsername, @NonNull ImageView ivCreateInstagramUserNameIcon,
      @NonNull ImageView ivCreateInstagramUsernameClear,
      @NonNull LinearLayout llCreateInstagramUsername,
      @NonNull LayoutCreateAndPasteBinding llCreateInstagramUsernameCreateAndPaste,
      @NonNull TextView tvCreateInstagramUsername,
      @NonNull TextView tvCreateInstagramUsernameInputCount) {
    this.rootView = rootView;
    this.etCreateInstagramUsername = etCreateInstagramUsername;
    this.ivCreateInstagramUserNameIcon = ivCreateInstagramUserNameIcon;
    this.ivCreateInstagramUsernameClear = ivCreateInstagramUsernameClear;
    this.llCreateInstagramUsername = llCreateInstagramUsername;
    this.llCreateInstagramUsernameCreateAndPaste = llCreateInstagramUsernameCreateAndPaste;
    this.tvCreateInstagramUsername = tvCreateInstagramUsername;
    this.tvCreateInstagramUsernameInputCount = tvCreateInstagramUsernameInputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is not attached anywhere and its
   * layout attributes get no container to resolve against.
   */
  @NonNull
  public static FragmentInstagramUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstagramUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent only supply layout params, and attaching is done by hand
    // below. A null parent with attachToParent true therefore fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_instagram_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstagramUsernameBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the view it was
    // looking for. Reaching the end of the block is the only way to return a binding.
    missingId: {
      id = R.id.et_create_instagram_username;
      EditText etCreateInstagramUsername = ViewBindings.findChildViewById(rootView, id);
      if (etCreateInstagramUsername == null) {
        break missingId;
      }

      id = R.id.iv_create_instagram_user_name_icon;
      ImageView ivCreateInstagramUserNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateInstagramUserNameIcon == null) {
        break missingId;
      }

      id = R.id.iv_create_instagram_username_clear;
      ImageView ivCreateInstagramUsernameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateInstagramUsernameClear == null) {
        break missingId;
      }

      id = R.id.ll_create_instagram_username;
      LinearLayout llCreateInstagramUsername = ViewBindings.findChildViewById(rootView, id);
      if (llCreateInstagramUsername == null) {
        break missingId;
      }

      id = R.id.ll_create_instagram_username_create_and_paste;
      // Kept as a plain View because the next line binds the included layout with
      // LayoutCreateAndPasteBinding.bind before the remaining lookups run.
      View llCreateInstagramUsernameCreateAndPaste = ViewBindings.findChildViewById(rootView, id);
      if (llCreateInstagramUsernameCreateAndPaste == null) {
        break missingId;
      }
      LayoutCreateAndPasteBinding binding_llCreateInstagramUsernameCreateAndPaste = LayoutCreateAndPasteBinding.bind(llCreateInstagramUsernameCreateAndPaste);

      id = R.id.tv_create_instagram_username;
      TextView tvCreateInstagramUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateInstagramUsername == null) {
        break missingId;
      }

      id = R.id.tv_create_instagram_username_input_count;
      TextView tvCreateInstagramUsernameInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateInstagramUsernameInputCount == null) {
        break missingId;
      }

      return new FragmentInstagramUsernameBinding((LinearLayout) rootView, etCreateInstagramUsername,
          ivCreateInstagramUserNameIcon, ivCreateInstagramUsernameClear, llCreateInstagramUsername,
          binding_llCreateInstagramUsernameCreateAndPaste, tvCreateInstagramUsername,
          tvCreateInstagramUsernameInputCount);
    }
    // For example, if iv_create_instagram_username_clear is absent, the two earlier views were
    // found and are dropped. id still holds that clear id, and the message ends with its resource
    // name as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
