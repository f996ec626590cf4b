/*
 * Binds item_history_time_layout, whose root is itself a TextView, so that single view is both the
 * root and tvItemHistoryTime. inflate passes the inflated view to bind, which only checks it and
 * casts it.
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

public final class ItemHistoryTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemHistoryTime;

  private ItemHistoryTimeLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemHistoryTime) {
    this.rootView = rootView;
    this.tvItemHistoryTime = tvItemHistoryTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTimeLayoutBinding bind(@NonNull View rootView) {
    // No child lookup can fail here, so the only check is for a null root, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Assumes the layout root is a TextView, otherwise this throws a ClassCastException. getRoot()
    // and tvItemHistoryTime return the same object.
    TextView tvItemHistoryTime = (TextView) rootView;

    return new ItemHistoryTimeLayoutBinding((TextView) rootView, tvItemHistoryTime);
  }
}
