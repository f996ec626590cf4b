package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * Holds the views of the dialog_filter layout. Every field is resolved once in bind, so none can
 * be null after construction.
 */
public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterDialogClose;

  @NonNull
  public final RecyclerView rv1FilterDialog;

  @NonNull
  public final RecyclerView rv2FilterDialog;

  @NonNull
  public final RecyclerView rv3FilterDialog;

  @NonNull
  public final TextView tvFilterFinish;

  @NonNull
  public final TextView tvFilterReset;

  private DialogFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterDialogClose, @NonNull RecyclerView rv1FilterDialog,
      @NonNull RecyclerView rv2FilterDialog, @NonNull RecyclerView rv3FilterDialog,
      @NonNull TextView tvFilterFinish, @NonNull TextView tvFilterReset) {
    this.rootView = rootView;
    this.ivFilterDialogClose = ivFilterDialogClose;
    this.rv1FilterDialog = rv1FilterDialog;
    this.rv2FilterDialog = rv2FilterDialog;
    this.rv3FilterDialog = rv3FilterDialog;
    this.tvFilterFinish = tvFilterFinish;
    this.tvFilterReset = tvFilterReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the view is added manually below; parent still supplies
    // layout params when given.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed to resolve.
    int id;
    // Lookups run in field order and stop at the first miss, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.iv_filter_dialog_close;
      ImageView ivFilterDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDialogClose == null) {
        break missingId;
      }

      id = R.id.rv1_filter_dialog;
      RecyclerView rv1FilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (rv1FilterDialog == null) {
        break missingId;
      }

      id = R.id.rv2_filter_dialog;
      RecyclerView rv2FilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (rv2FilterDialog == null) {
        break missingId;
      }

      id = R.id.rv3_filter_dialog;
      RecyclerView rv3FilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (rv3FilterDialog == null) {
        break missingId;
      }

      id = R.id.tv_filter_finish;
      TextView tvFilterFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterFinish == null) {
        break missingId;
      }

      id = R.id.tv_filter_reset;
      TextView tvFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReset == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogFilterBinding((LinearLayout) rootView, ivFilterDialogClose, rv1FilterDialog,
          rv2FilterDialog, rv3FilterDialog, tvFilterFinish, tvFilterReset);
    }
    // Resolves the failing numeric id to its resource name so the message points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
