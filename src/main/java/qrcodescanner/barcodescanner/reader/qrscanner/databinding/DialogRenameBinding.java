package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * Holds the views of the dialog_rename layout: an input field, its clear icon, and cancel, done
 * and title texts.
 */
public final class DialogRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRenameInputName;

  @NonNull
  public final ImageView ivRenameClear;

  @NonNull
  public final TextView tvRenameCancel;

  @NonNull
  public final TextView tvRenameDone;

  @NonNull
  public final TextView tvRenameTitle;

  private DialogRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRenameInputName, @NonNull ImageView ivRenameClear,
      @NonNull TextView tvRenameCancel, @NonNull TextView tvRenameDone,
      @NonNull TextView tvRenameTitle) {
    this.rootView = rootView;
    this.etRenameInputName = etRenameInputName;
    this.ivRenameClear = ivRenameClear;
    this.tvRenameCancel = tvRenameCancel;
    this.tvRenameDone = tvRenameDone;
    this.tvRenameTitle = tvRenameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root.
    View root = inflater.inflate(R.layout.dialog_rename, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed to resolve.
    int id;
    // Each lookup must succeed before the next runs; on failure id names the view that was not
    // found.
    missingId: {
      id = R.id.et_rename_input_name;
      EditText etRenameInputName = ViewBindings.findChildViewById(rootView, id);
      if (etRenameInputName == null) {
        break missingId;
      }

      id = R.id.iv_rename_clear;
      ImageView ivRenameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRenameClear == null) {
        break missingId;
      }

      id = R.id.tv_rename_cancel;
      TextView tvRenameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameCancel == null) {
        break missingId;
      }

      id = R.id.tv_rename_done;
      TextView tvRenameDone = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameDone == null) {
        break missingId;
      }

      id = R.id.tv_rename_title;
      TextView tvRenameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast throws.
      return new DialogRenameBinding((ConstraintLayout) rootView, etRenameInputName, ivRenameClear,
          tvRenameCancel, tvRenameDone, tvRenameTitle);
    }
    // Names the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
