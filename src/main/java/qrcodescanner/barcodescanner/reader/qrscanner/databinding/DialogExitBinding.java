/*
 * Binds the dialog_exit layout, a LinearLayout root with two required TextViews. inflate passes
 * the inflated root to bind, which looks both up in order and builds the instance only if both
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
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

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogExitExit;

  @NonNull
  public final TextView tvDialogExitTips;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogExitExit,
      @NonNull TextView tvDialogExitTips) {
    this.rootView = rootView;
    this.tvDialogExitExit = tvDialogExitExit;
    this.tvDialogExitTips = tvDialogExitTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout_ attributes without a parent type to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the root and not parent; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves the failed one: if only
      // tv_dialog_exit_tips is absent, id ends as R.id.tv_dialog_exit_tips.
      id = R.id.tv_dialog_exit_exit;
      TextView tvDialogExitExit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogExitExit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_exit_tips;
      TextView tvDialogExitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogExitTips == null) {
        break missingId;
      }

      // Needs a LinearLayout root; another type throws ClassCastException.
      return new DialogExitBinding((LinearLayout) rootView, tvDialogExitExit, tvDialogExitTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
