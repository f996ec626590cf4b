/*
 * Exposes the views of one row in a collection list: an icon, a time container, title, type,
 * content, date and time texts, and a divider line. A row is made by inflating item_collection
 * through either inflate overload. bind then resolves all eight children by id against the
 * ConstraintLayout root. The fields are final references fixed when the binding is built, so
 * callers set text and images on them directly instead of searching the row again.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemCollectionResultIcon;

  @NonNull
  public final LinearLayout llItemCollectionResultTime;

  @NonNull
  public final TextView tvItemCollectionResultContent;

  @NonNull
  public final TextView tvItemCollectionResultDate;

  @NonNull
  public final TextView tvItemCollectionResultTime;

  @NonNull
  public final TextView tvItemCollectionResultTitle;

  @NonNull
  public final TextView tvItemCollectionResultType;

  @NonNull
  public final View viewLineCollectionItem;

  private ItemCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemCollectionResultIcon,
      @NonNull LinearLayout llItemCollectionResultTime,
      @NonNull TextView tvItemCollectionResultContent,
      @NonNull TextView tvItemCollectionResultDate, @NonNull TextView tvItemCollectionResultTime,
      @NonNull TextView tvItemCollectionResultTitle, @NonNull TextView tvItemCollectionResultType,
      @NonNull View viewLineCollectionItem) {
    this.rootView = rootView;
    this.ivItemCollectionResultIcon = ivItemCollectionResultIcon;
    this.llItemCollectionResultTime = llItemCollectionResultTime;
    this.tvItemCollectionResultContent = tvItemCollectionResultContent;
    this.tvItemCollectionResultDate = tvItemCollectionResultDate;
    this.tvItemCollectionResultTime = tvItemCollectionResultTime;
    this.tvItemCollectionResultTitle = tvItemCollectionResultTitle;
    this.tvItemCollectionResultType = tvItemCollectionResultType;
    this.viewLineCollectionItem = viewLineCollectionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_width and layout_height attributes are not applied; the three-argument form avoids
    // that when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the order the fields are declared, and the first null stops the
    // rest. Because id is reassigned before each lookup, after a break it names the view that
    // failed. For example, with only tv_item_collection_result_time missing, the icon, time
    // container, content and date lookups succeed, the fifth returns null, the last three are
    // skipped, and the error reports tv_item_collection_result_time.
    missingId: {
      id = R.id.iv_item_collection_result_icon;
      ImageView ivItemCollectionResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCollectionResultIcon == null) {
        break missingId;
      }

      id = R.id.ll_item_collection_result_time;
      LinearLayout llItemCollectionResultTime = ViewBindings.findChildViewById(rootView, id);
      if (llItemCollectionResultTime == null) {
        break missingId;
      }

      id = R.id.tv_item_collection_result_content;
      TextView tvItemCollectionResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCollectionResultContent == null) {
        break missingId;
      }

      id = R.id.tv_item_collection_result_date;
      TextView tvItemCollectionResultDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCollectionResultDate == null) {
        break missingId;
      }

      id = R.id.tv_item_collection_result_time;
      TextView tvItemCollectionResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCollectionResultTime == null) {
        break missingId;
      }

      id = R.id.tv_item_collection_result_title;
      TextView tvItemCollectionResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCollectionResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_collection_result_type;
      TextView tvItemCollectionResultType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCollectionResultType == null) {
        break missingId;
      }

      id = R.id.view_line_collection_item;
      View viewLineCollectionItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCollectionItem == null) {
        break missingId;
      }

      // The root cast requires item_collection to have a ConstraintLayout root; any other type
      // fails here with ClassCastException even though all eight lookups passed.
      return new ItemCollectionBinding((ConstraintLayout) rootView, ivItemCollectionResultIcon,
          llItemCollectionResultTime, tvItemCollectionResultContent, tvItemCollectionResultDate,
          tvItemCollectionResultTime, tvItemCollectionResultTitle, tvItemCollectionResultType,
          viewLineCollectionItem);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
