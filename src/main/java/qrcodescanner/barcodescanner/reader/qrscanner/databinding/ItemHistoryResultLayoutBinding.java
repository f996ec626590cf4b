/*
 * Holds typed references to the root ConstraintLayout of item_history_result_layout and its seven
 * child views, for code that fills in or reacts to one such layout. Either inflate overload
 * inflates the layout and passes its root to bind. bind can also wrap a view that was inflated
 * elsewhere. bind resolves the children one after another and constructs the binding only when all
 * seven exist. Otherwise it throws a NullPointerException that names the first id it failed to
 * find.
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

public final class ItemHistoryResultLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can add it to a container without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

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
  public final View viewLineHistorySearch;

  /**
   * Reachable only from bind, which guarantees that each argument was found under the same root.
   */
  private ItemHistoryResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivItemHistoryResultIcon,
      @NonNull TextView tvItemHistoryResultContent, @NonNull TextView tvItemHistoryResultTime,
      @NonNull TextView tvItemHistoryResultTitle, @NonNull TextView tvItemHistoryResultType,
      @NonNull View viewLineHistorySearch) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivItemHistoryResultIcon = ivItemHistoryResultIcon;
    this.tvItemHistoryResultContent = tvItemHistoryResultContent;
    this.tvItemHistoryResultTime = tvItemHistoryResultTime;
    this.tvItemHistoryResultTitle = tvItemHistoryResultTitle;
    this.tvItemHistoryResultType = tvItemHistoryResultType;
    this.viewLineHistorySearch = viewLineHistorySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes are left unresolved until
    // the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams type is applied. attachToRoot stays false so
    // that the call returns the layout root, and the explicit addView below does the attaching. A
    // true attachToParent with a null parent throws on that addView call.
    View root = inflater.inflate(R.layout.item_history_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryResultLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order, and the first null result exits this block with id left at
    // that view's id. For example, if cl_content and the icon are present but
    // tv_item_history_result_content is missing, the thrown message names
    // tv_item_history_result_content and the later ids are never checked.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.view_line_history_search;
      View viewLineHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (viewLineHistorySearch == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout. A different root
      // type throws a ClassCastException here.
      return new ItemHistoryResultLayoutBinding((ConstraintLayout) rootView, clContent,
          ivItemHistoryResultIcon, tvItemHistoryResultContent, tvItemHistoryResultTime,
          tvItemHistoryResultTitle, tvItemHistoryResultType, viewLineHistorySearch);
    }
    // Runs only after a break. getResourceName converts the stored id into its resource name so
    // the exception text points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
