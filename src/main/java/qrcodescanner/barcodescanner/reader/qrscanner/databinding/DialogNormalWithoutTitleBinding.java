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

/**
 * Holds the views of the dialog_normal_without_title layout, whose root is a ConstraintLayout.
 */
public final class DialogNormalWithoutTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNormalDialogCancel;

  @NonNull
  public final TextView tvNormalDialogContent;

  @NonNull
  public final TextView tvNormalDialogDelete;

  private DialogNormalWithoutTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNormalDialogCancel, @NonNull TextView tvNormalDialogContent,
      @NonNull TextView tvNormalDialogDelete) {
    this.rootView = rootView;
    this.tvNormalDialogCancel = tvNormalDialogCancel;
    this.tvNormalDialogContent = tvNormalDialogContent;
    this.tvNormalDialogDelete = tvNormalDialogDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalWithoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalWithoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so bind works on the inflated root.
    View root = inflater.inflate(R.layout.dialog_normal_without_title, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalWithoutTitleBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed to resolve.
    int id;
    // Order is cancel, content, delete; the first missing one is the one reported.
    missingId: {
      id = R.id.tv_normal_dialog_cancel;
      TextView tvNormalDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_normal_dialog_content;
      TextView tvNormalDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_normal_dialog_delete;
      TextView tvNormalDialogDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalDialogDelete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException.
      return new DialogNormalWithoutTitleBinding((ConstraintLayout) rootView, tvNormalDialogCancel,
          tvNormalDialogContent, tvNormalDialogDelete);
    }
    // Builds the error from the name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
