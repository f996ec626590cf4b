/*
 * Binds a row from item_create_wifi whose root is itself the only view, a TextView, so getRoot and
 * tvCreateWifiTypeItem return the same object. Both inflate overloads end in bind, which does no
 * search for children.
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

public final class ItemCreateWifiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCreateWifiTypeItem;

  private ItemCreateWifiBinding(@NonNull TextView rootView,
      @NonNull TextView tvCreateWifiTypeItem) {
    this.rootView = rootView;
    this.tvCreateWifiTypeItem = tvCreateWifiTypeItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_create_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateWifiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check of the layout: a root that is not a TextView throws
    // ClassCastException here.
    TextView tvCreateWifiTypeItem = (TextView) rootView;

    return new ItemCreateWifiBinding((TextView) rootView, tvCreateWifiTypeItem);
  }
}
