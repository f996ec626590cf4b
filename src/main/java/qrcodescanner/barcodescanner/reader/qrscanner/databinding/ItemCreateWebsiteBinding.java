/*
 * Binds a row whose whole layout, item_create_website, is a single TextView, so the root and the
 * name field are the same view. Both inflate overloads end in bind, which checks only for null and
 * casts, with no lookup by id.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ItemCreateWebsiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCreateWebsiteItemName;

  private ItemCreateWebsiteBinding(@NonNull TextView rootView,
      @NonNull TextView tvCreateWebsiteItemName) {
    this.rootView = rootView;
    this.tvCreateWebsiteItemName = tvCreateWebsiteItemName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateWebsiteBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView here, instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields point to this one TextView; a root of any other type throws ClassCastException.
    TextView tvCreateWebsiteItemName = (TextView) rootView;

    return new ItemCreateWebsiteBinding((TextView) rootView, tvCreateWebsiteItemName);
  }
}
