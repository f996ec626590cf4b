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

/**
 * Holds the views of the dialog_location_detail layout: title, close action and detail text, all
 * required.
 */
public final class DialogLocationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogDetailTitle;

  @NonNull
  public final TextView tvDialogLocationClose;

  @NonNull
  public final TextView tvDialogLocationDetail;

  private DialogLocationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogDetailTitle, @NonNull TextView tvDialogLocationClose,
      @NonNull TextView tvDialogLocationDetail) {
    this.rootView = rootView;
    this.tvDialogDetailTitle = tvDialogDetailTitle;
    this.tvDialogLocationClose = tvDialogLocationClose;
    this.tvDialogLocationDetail = tvDialogLocationDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching happens below only on request.
    View root = inflater.inflate(R.layout.dialog_location_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationDetailBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed to resolve.
    int id;
    // Checks run title, close, detail; a miss stops the block and keeps that id for the message.
    missingId: {
      id = R.id.tv_dialog_detail_title;
      TextView tvDialogDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_location_close;
      TextView tvDialogLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLocationClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_location_detail;
      TextView tvDialogLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLocationDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogLocationDetailBinding((LinearLayout) rootView, tvDialogDetailTitle,
          tvDialogLocationClose, tvDialogLocationDetail);
    }
    // Turns the id into a readable resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
