/*
 * Wraps one inflated album row so callers reach its two images, content container and two text
 * views through typed fields instead of repeated lookups. Either inflate overload builds the row
 * from item_album_choice and passes it to bind. bind resolves every child by id once, then either
 * returns a filled binding or throws an exception naming the first id it could not find. getRoot
 * returns the ConstraintLayout root for adding to a parent or list.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ItemAlbumChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlbumChoiceEnter;

  @NonNull
  public final ImageView ivAlbumChoiceImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAlbumBeanCount;

  @NonNull
  public final TextView tvAlbumBeanName;

  private ItemAlbumChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlbumChoiceEnter, @NonNull ImageView ivAlbumChoiceImage,
      @NonNull LinearLayout llContent, @NonNull TextView tvAlbumBeanCount,
      @NonNull TextView tvAlbumBeanName) {
    this.rootView = rootView;
    this.ivAlbumChoiceEnter = ivAlbumChoiceEnter;
    this.ivAlbumChoiceImage = ivAlbumChoiceImage;
    this.llContent = llContent;
    this.tvAlbumBeanCount = tvAlbumBeanCount;
    this.tvAlbumBeanName = tvAlbumBeanName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the row the parent's layout params;
    // attaching happens separately below, so only attachToParent decides it, and a true flag with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_album_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first missing child: if
    // iv_album_choice_image is absent, the enter icon is found, the image lookup returns null, the
    // other three lookups are skipped, and the exception names iv_album_choice_image.
    missingId: {
      id = R.id.iv_album_choice_enter;
      ImageView ivAlbumChoiceEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumChoiceEnter == null) {
        break missingId;
      }

      id = R.id.iv_album_choice_image;
      ImageView ivAlbumChoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumChoiceImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_album_bean_count;
      TextView tvAlbumBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumBeanCount == null) {
        break missingId;
      }

      id = R.id.tv_album_bean_name;
      TextView tvAlbumBeanName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumBeanName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ItemAlbumChoiceBinding((ConstraintLayout) rootView, ivAlbumChoiceEnter,
          ivAlbumChoiceImage, llContent, tvAlbumBeanCount, tvAlbumBeanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
