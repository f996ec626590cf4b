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
 * Holds the views of the dialog_no_permission layout; both text views must exist in the inflated
 * tree.
 */
public final class DialogNoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoPermissionAllow;

  @NonNull
  public final TextView tvNoPermissionPermission;

  private DialogNoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNoPermissionAllow, @NonNull TextView tvNoPermissionPermission) {
    this.rootView = rootView;
    this.tvNoPermissionAllow = tvNoPermissionAllow;
    this.tvNoPermissionPermission = tvNoPermissionPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.dialog_no_permission, parent, false);
    if (attachToParent) {
      // Throws on a null parent when asked to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoPermissionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed to resolve.
    int id;
    // Stops at the first absent view; only that id reaches the exception.
    missingId: {
      id = R.id.tv_no_permission_allow;
      TextView tvNoPermissionAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermissionAllow == null) {
        break missingId;
      }

      id = R.id.tv_no_permission_permission;
      TextView tvNoPermissionPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermissionPermission == null) {
        break missingId;
      }

      // Casting fails if the layout root type changes from LinearLayout.
      return new DialogNoPermissionBinding((LinearLayout) rootView, tvNoPermissionAllow,
          tvNoPermissionPermission);
    }
    // Reports the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
