/*
 * Binds the paste popup layout, a ConstraintLayout root holding one TextView. Both inflate
 * overloads inflate the layout and hand its root to bind, and bind also takes a root inflated
 * elsewhere. bind returns only once tv_create_pop_paste is found beneath the root, otherwise it
 * throws naming that id.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class PopPasteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreatePopPaste;

  private PopPasteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreatePopPaste) {
    this.rootView = rootView;
    this.tvCreatePopPaste = tvCreatePopPaste;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps root as the popup layout itself for bind.
    // Attaching is done afterwards when requested.
    View root = inflater.inflate(R.layout.pop_paste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPasteBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.tv_create_pop_paste;
      // Only descendants of rootView are searched, so the root cannot stand in for this TextView.
      TextView tvCreatePopPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePopPaste == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PopPasteBinding((ConstraintLayout) rootView, tvCreatePopPaste);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
