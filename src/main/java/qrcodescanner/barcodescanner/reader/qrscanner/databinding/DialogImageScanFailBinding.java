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
 * Holds the views of the dialog_image_scan_fail layout; both text views are required and non-null
 * once built.
 */
public final class DialogImageScanFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogTipsForScanning;

  @NonNull
  public final TextView tvScanImageFailOk;

  private DialogImageScanFailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogTipsForScanning, @NonNull TextView tvScanImageFailOk) {
    this.rootView = rootView;
    this.tvDialogTipsForScanning = tvDialogTipsForScanning;
    this.tvScanImageFailOk = tvScanImageFailOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageScanFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; showing it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageScanFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_image_scan_fail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageScanFailBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed to resolve.
    int id;
    // The first missing view ends the search; later ids are not checked.
    missingId: {
      id = R.id.tv_dialog_tips_for_scanning;
      TextView tvDialogTipsForScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTipsForScanning == null) {
        break missingId;
      }

      id = R.id.tv_scan_image_fail_ok;
      TextView tvScanImageFailOk = ViewBindings.findChildViewById(rootView, id);
      if (tvScanImageFailOk == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogImageScanFailBinding((LinearLayout) rootView, tvDialogTipsForScanning,
          tvScanImageFailOk);
    }
    // The name comes from the layout id, so a renamed view shows up here by its new name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
