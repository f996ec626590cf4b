/*
 * Wraps the inflated item_album layout, whose root is a RelativeLayout, and exposes five required
 * descendants. One of them is a DrawableCenterTextView from this app's view.widget package.
 * inflate builds the view tree and passes its root to bind, which resolves the five ids in order.
 * The holder is constructed only if all five are present, and the first absent id is reported in a
 * NullPointerException.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;
import qrcodescanner.barcodescanner.reader.qrscanner.view.widget.DrawableCenterTextView;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final ImageView ivAlbumPicture;

  @NonNull
  public final RelativeLayout rlCamera;

  /**
   * Typed as DrawableCenterTextView, so the lookup casts to that class. A plain TextView at this
   * id throws ClassCastException rather than binding.
   */
  @NonNull
  public final DrawableCenterTextView tvExtractPicturesSave;

  private ItemAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clAlbum,
      @NonNull ConstraintLayout clPicture, @NonNull ImageView ivAlbumPicture,
      @NonNull RelativeLayout rlCamera, @NonNull DrawableCenterTextView tvExtractPicturesSave) {
    this.rootView = rootView;
    this.clAlbum = clAlbum;
    this.clPicture = clPicture;
    this.ivAlbumPicture = ivAlbumPicture;
    this.rlCamera = rlCamera;
    this.tvExtractPicturesSave = tvExtractPicturesSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the item's own root even when a parent is supplied. With
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_album;
      ConstraintLayout clAlbum = ViewBindings.findChildViewById(rootView, id);
      if (clAlbum == null) {
        break missingId;
      }

      id = R.id.cl_picture;
      ConstraintLayout clPicture = ViewBindings.findChildViewById(rootView, id);
      if (clPicture == null) {
        break missingId;
      }

      id = R.id.iv_album_picture;
      ImageView ivAlbumPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumPicture == null) {
        break missingId;
      }

      id = R.id.rl_camera;
      RelativeLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.tv_extract_pictures_save;
      DrawableCenterTextView tvExtractPicturesSave = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractPicturesSave == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups. A root of another
      // type therefore throws ClassCastException even when every child is present.
      return new ItemAlbumBinding((RelativeLayout) rootView, clAlbum, clPicture, ivAlbumPicture,
          rlCamera, tvExtractPicturesSave);
    }
    // If rl_camera is missing, the first three views were found and are dropped, and id holds
    // R.id.rl_camera. Its resource name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
