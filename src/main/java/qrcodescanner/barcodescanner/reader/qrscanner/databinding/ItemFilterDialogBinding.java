/*
 * Gives access to the single label of one filter dialog row, held inside a ConstraintLayout root.
 * The inflate overloads build the row from item_filter_dialog, and bind finds the label by id.
 * bind returns a binding, or throws a NullPointerException naming tv_filter_text when the label is
 * absent.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ItemFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFilterText;

  private ItemFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFilterText) {
    this.rootView = rootView;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the row is attached only when the flag is
    // set.
    View root = inflater.inflate(R.layout.item_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null tvFilterText breaks out of the block with id still set, so the error names
    // tv_filter_text; a root that is not a ConstraintLayout throws ClassCastException at the cast
    // instead.
    missingId: {
      id = R.id.tv_filter_text;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      return new ItemFilterDialogBinding((ConstraintLayout) rootView, tvFilterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
