/*
 * Wraps the album-choice layout, whose root is a ConstraintLayout with no child views referenced,
 * so the binding carries only that root. inflate builds the view and hands it to bind, which has
 * no lookups that can fail.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityAlbumChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAlbumChoiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_album_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumChoiceBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail here with the message rootView instead of at a
    // later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityAlbumChoiceBinding((ConstraintLayout) rootView);
  }
}
