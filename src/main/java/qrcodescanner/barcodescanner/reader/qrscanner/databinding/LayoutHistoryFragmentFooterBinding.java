/*
 * Wraps the history fragment footer layout, a RelativeLayout root holding one spacer view, so
 * callers reach that view without a lookup of their own. The inflate overloads inflate the layout
 * and finish in bind, which also accepts an already inflated root. bind returns only when the
 * spacer is found and otherwise throws naming its id.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class LayoutHistoryFragmentFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewSpaceHistoryFragment;

  private LayoutHistoryFragmentFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewSpaceHistoryFragment) {
    this.rootView = rootView;
    this.viewSpaceHistoryFragment = viewSpaceHistoryFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryFragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryFragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the footer's own root. When attachToParent is
    // true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.layout_history_fragment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryFragmentFooterBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.view_space_history_fragment;
      // The spacer is kept as a plain View, so any view type carrying this id satisfies the
      // lookup.
      View viewSpaceHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceHistoryFragment == null) {
        break missingId;
      }

      // This is the single success path. The unchecked cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new LayoutHistoryFragmentFooterBinding((RelativeLayout) rootView,
          viewSpaceHistoryFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
