/*
 * Wraps the album screen's layout, whose root is a ConstraintLayout, and resolves six of its child
 * views once into typed final fields so callers can use them without repeated id lookups. Both
 * inflate overloads end in bind. bind does the lookups in a fixed order and then either builds the
 * object through the private constructor or throws, naming the first id it could not find. Callers
 * keep the instance and pass getRoot to the screen as its content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbumBack;

  @NonNull
  public final ImageView ivAlbumTitle;

  @NonNull
  public final LinearLayout llAlbumName;

  @NonNull
  public final LinearLayout llAlbumTitle;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvAlbumTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlbumBack,
      @NonNull ImageView ivAlbumTitle, @NonNull LinearLayout llAlbumName,
      @NonNull LinearLayout llAlbumTitle, @NonNull RecyclerView rvAlbum,
      @NonNull TextView tvAlbumTitle) {
    this.rootView = rootView;
    this.ivAlbumBack = ivAlbumBack;
    this.ivAlbumTitle = ivAlbumTitle;
    this.llAlbumName = llAlbumName;
    this.llAlbumTitle = llAlbumTitle;
    this.rvAlbum = rvAlbum;
    this.tvAlbumTitle = tvAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps root pointing at the inflated
    // layout, because inflating with attach set to true returns the parent instead. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, so only a complete set
    // of views reaches the constructor.
    missingId: {
      id = R.id.iv_album_back;
      ImageView ivAlbumBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumBack == null) {
        break missingId;
      }

      id = R.id.iv_album_title;
      ImageView ivAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumTitle == null) {
        break missingId;
      }

      id = R.id.ll_album_name;
      LinearLayout llAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumName == null) {
        break missingId;
      }

      id = R.id.ll_album_title;
      LinearLayout llAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumTitle == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, ivAlbumBack, ivAlbumTitle,
          llAlbumName, llAlbumTitle, rvAlbum, tvAlbumTitle);
    }
    // id still holds the lookup that failed. For example, if rv_album is absent, the message ends
    // with the resource name for rv_album, and the tv_album_title lookup after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
