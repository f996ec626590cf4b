/*
 * Binds layout_create_and_paste, a LinearLayout root with two TextView children, tvCreateCreate
 * and tvCreatePaste. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds both children by id and throws, naming the first missing one, if either is absent.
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

public final class LayoutCreateAndPasteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateCreate;

  @NonNull
  public final TextView tvCreatePaste;

  private LayoutCreateAndPasteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateCreate, @NonNull TextView tvCreatePaste) {
    this.rootView = rootView;
    this.tvCreateCreate = tvCreateCreate;
    this.tvCreatePaste = tvCreatePaste;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAndPasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateAndPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the LinearLayout root is returned. A parent, if given, still
    // supplies LayoutParams. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_and_paste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateAndPasteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // tv_create_create is checked before tv_create_paste, so if both are missing, only
    // tv_create_create is reported.
    missingId: {
      id = R.id.tv_create_create;
      TextView tvCreateCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_paste;
      TextView tvCreatePaste = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePaste == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws a ClassCastException.
      return new LayoutCreateAndPasteBinding((LinearLayout) rootView, tvCreateCreate, tvCreatePaste);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
