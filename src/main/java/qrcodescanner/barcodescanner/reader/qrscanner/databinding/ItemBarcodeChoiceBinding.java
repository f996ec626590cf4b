/*
 * Gives typed access to one barcode choice row: a RelativeLayout root holding a name label and a
 * divider view. The inflate overloads build the row from item_barcode_choice and hand it to bind.
 * bind finds both children by id and returns the binding, or throws an exception naming whichever
 * id was not found.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ItemBarcodeChoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBarcodeChoiceItemName;

  @NonNull
  public final View viewBarcodeLine;

  private ItemBarcodeChoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBarcodeChoiceItemName, @NonNull View viewBarcodeLine) {
    this.rootView = rootView;
    this.tvBarcodeChoiceItemName = tvBarcodeChoiceItemName;
    this.viewBarcodeLine = viewBarcodeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent applies its layout params without attaching; attachment comes only
    // from the flag below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_barcode_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and a null result breaks out with id still set, so a missing
    // view_barcode_line after a found name label produces an exception naming view_barcode_line.
    missingId: {
      id = R.id.tv_barcode_choice_item_name;
      TextView tvBarcodeChoiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeChoiceItemName == null) {
        break missingId;
      }

      id = R.id.view_barcode_line;
      View viewBarcodeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBarcodeLine == null) {
        break missingId;
      }

      return new ItemBarcodeChoiceBinding((RelativeLayout) rootView, tvBarcodeChoiceItemName,
          viewBarcodeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
