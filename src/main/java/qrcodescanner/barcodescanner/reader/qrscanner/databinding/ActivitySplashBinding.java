/*
 * Binds the splash layout, whose root view is itself one of the exposed fields, together with a
 * progress bar and two text views. inflate builds the tree from activity_splash and passes its
 * root to bind. bind checks each child by ID before it constructs the instance, and throws naming
 * the first ID it cannot find.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Same object as clSplashRoot. getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSplashRoot;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSplashLoading;

  @NonNull
  public final TextView tvSplashText1;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSplashRoot, @NonNull ProgressBar progressBar,
      @NonNull TextView tvSplashLoading, @NonNull TextView tvSplashText1) {
    this.rootView = rootView;
    this.clSplashRoot = clSplashRoot;
    this.progressBar = progressBar;
    this.tvSplashLoading = tvSplashLoading;
    this.tvSplashText1 = tvSplashText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // The root is used directly instead of being looked up. No id is stored for this step, so a
      // root that is not a ConstraintLayout fails with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout clSplashRoot = (ConstraintLayout) rootView;

      // From here, id is set before each lookup. If only tv_splash_text_1 is absent, two lookups
      // succeed and the break leaves id = R.id.tv_splash_text_1.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_splash_loading;
      TextView tvSplashLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashLoading == null) {
        break missingId;
      }

      id = R.id.tv_splash_text_1;
      TextView tvSplashText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplashText1 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, clSplashRoot, progressBar,
          tvSplashLoading, tvSplashText1);
    }
    // getResourceName maps the stored id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
