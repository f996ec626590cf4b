/*
 * Holds typed references to the views of the create-result item layout, which are a RelativeLayout
 * root, one LinearLayout and two TextViews. Callers get an instance from either inflate overload,
 * which inflates the layout and finishes in bind, or by passing an already inflated root straight
 * to bind. bind looks up each child id in a fixed order and either returns a fully populated
 * binding or throws, so no instance ever holds a null view.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class LayoutCreateResultItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCreateResultContent;

  @NonNull
  public final TextView tvCreateResultItemContent;

  @NonNull
  public final TextView tvCreateResultItemName;

  private LayoutCreateResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCreateResultContent,
      @NonNull TextView tvCreateResultItemContent, @NonNull TextView tvCreateResultItemName) {
    this.rootView = rootView;
    this.llCreateResultContent = llCreateResultContent;
    this.tvCreateResultItemContent = tvCreateResultItemContent;
    this.tvCreateResultItemName = tvCreateResultItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attaching on, it would return the parent
    // rather than the layout's own root, and bind would then search and cast the wrong view. Here
    // parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_create_result_item, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a null parent here throws
      // NullPointerException. Callers that attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateResultItemBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.ll_create_result_content;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      LinearLayout llCreateResultContent = ViewBindings.findChildViewById(rootView, id);
      if (llCreateResultContent == null) {
        break missingId;
      }

      id = R.id.tv_create_result_item_content;
      TextView tvCreateResultItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateResultItemContent == null) {
        break missingId;
      }

      id = R.id.tv_create_result_item_name;
      TextView tvCreateResultItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateResultItemName == null) {
        break missingId;
      }

      // The root is cast without a check. A view that is not a RelativeLayout fails with
      // ClassCastException even when all three ids were found.
      return new LayoutCreateResultItemBinding((RelativeLayout) rootView, llCreateResultContent,
          tvCreateResultItemContent, tvCreateResultItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
