/*
 * Holds the image and the code and name texts of one country row in a dialog list, rooted in a
 * LinearLayout. Either inflate overload builds the row from item_country_dialog and passes it to
 * bind. bind looks up the three children by id. A binding is returned only when all three are
 * found; otherwise a NullPointerException names the missing id.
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

public final class ItemCountryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryDialogItem;

  @NonNull
  public final TextView tvCountryDialogItemCode;

  @NonNull
  public final TextView tvCountryDialogItemName;

  private ItemCountryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountryDialogItem, @NonNull TextView tvCountryDialogItemCode,
      @NonNull TextView tvCountryDialogItemName) {
    this.rootView = rootView;
    this.ivCountryDialogItem = ivCountryDialogItem;
    this.tvCountryDialogItemCode = tvCountryDialogItemCode;
    this.tvCountryDialogItemName = tvCountryDialogItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; with attachToParent true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_country_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks run image, code, name; if the code text is missing, the name lookup never runs
    // and id still equals tv_country_dialog_item_code for the message below.
    missingId: {
      id = R.id.iv_country_dialog_item;
      ImageView ivCountryDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryDialogItem == null) {
        break missingId;
      }

      id = R.id.tv_country_dialog_item_code;
      TextView tvCountryDialogItemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryDialogItemCode == null) {
        break missingId;
      }

      id = R.id.tv_country_dialog_item_name;
      TextView tvCountryDialogItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryDialogItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCountryDialogBinding((LinearLayout) rootView, ivCountryDialogItem,
          tvCountryDialogItemCode, tvCountryDialogItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
