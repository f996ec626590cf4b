/*
 * Holds typed references to the root ConstraintLayout and the eight child views of
 * item_history_delete_layout, so callers can reach them without repeated findViewById calls. Both
 * inflate overloads inflate that layout and pass its root to bind, and bind can also be called on
 * a view tree that already exists. bind looks up each required child in a fixed order. It then
 * either builds the binding through the private constructor or throws an exception that names the
 * first id it could not find. Every field is final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ItemHistoryDeleteLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleteHistory;

  @NonNull
  public final ImageView ivHistoryDeleteStatus;

  @NonNull
  public final ImageView ivItemHistoryResultIcon;

  @NonNull
  public final TextView tvItemHistoryResultContent;

  @NonNull
  public final TextView tvItemHistoryResultTime;

  @NonNull
  public final TextView tvItemHistoryResultTitle;

  @NonNull
  public final TextView tvItemHistoryResultType;

  @NonNull
  public final View viewLineDeleteHistory;

  /**
   * Private so that instances come only from bind, which passes a view that was actually found for
   * each argument.
   */
  private ItemHistoryDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeleteHistory, @NonNull ImageView ivHistoryDeleteStatus,
      @NonNull ImageView ivItemHistoryResultIcon, @NonNull TextView tvItemHistoryResultContent,
      @NonNull TextView tvItemHistoryResultTime, @NonNull TextView tvItemHistoryResultTitle,
      @NonNull TextView tvItemHistoryResultType, @NonNull View viewLineDeleteHistory) {
    this.rootView = rootView;
    this.clDeleteHistory = clDeleteHistory;
    this.ivHistoryDeleteStatus = ivHistoryDeleteStatus;
    this.ivItemHistoryResultIcon = ivItemHistoryResultIcon;
    this.tvItemHistoryResultContent = tvItemHistoryResultContent;
    this.tvItemHistoryResultTime = tvItemHistoryResultTime;
    this.tvItemHistoryResultTitle = tvItemHistoryResultTitle;
    this.tvItemHistoryResultType = tvItemHistoryResultType;
    this.viewLineDeleteHistory = viewLineDeleteHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root and not the parent. A given parent still supplies LayoutParams. If attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_history_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDeleteLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A missing view breaks out of this block while id still holds that view's id, so the return
    // inside the block is reached only when every lookup succeeds. For example, if
    // cl_delete_history is found and iv_history_delete_status is absent, the lookups stop there
    // and the error names iv_history_delete_status.
    missingId: {
      id = R.id.cl_delete_history;
      ConstraintLayout clDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteHistory == null) {
        break missingId;
      }

      id = R.id.iv_history_delete_status;
      ImageView ivHistoryDeleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDeleteStatus == null) {
        break missingId;
      }

      id = R.id.iv_item_history_result_icon;
      ImageView ivItemHistoryResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHistoryResultIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_history_result_content;
      TextView tvItemHistoryResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryResultContent == null) {
        break missingId;
      }

      id = R.id.tv_item_history_result_time;
      TextView tvItemHistoryResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryResultTime == null) {
        break missingId;
      }

      id = R.id.tv_item_history_result_title;
      TextView tvItemHistoryResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_history_result_type;
      TextView tvItemHistoryResultType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHistoryResultType == null) {
        break missingId;
      }

      id = R.id.view_line_delete_history;
      View viewLineDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDeleteHistory == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ItemHistoryDeleteLayoutBinding((ConstraintLayout) rootView, clDeleteHistory,
          ivHistoryDeleteStatus, ivItemHistoryResultIcon, tvItemHistoryResultContent,
          tvItemHistoryResultTime, tvItemHistoryResultTitle, tvItemHistoryResultType,
          viewLineDeleteHistory);
    }
    // Reached only through a break. This String shares the label's name without a clash, because
    // Java keeps labels in a separate namespace. getResourceName turns the int id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
