/*
 * Holds typed references to the result-screen title bar, a ConstraintLayout root with three
 * ImageViews and one TextView. Either inflate overload inflates the layout and calls bind, and
 * bind may also be given a root the caller inflated. bind checks iv_result_collection,
 * iv_result_delete, iv_text_result_back and tv_text_result_title in that order. It stops at the
 * first absent id and throws with its name, so a returned binding always has all four views.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class LayoutResultTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResultCollection;

  @NonNull
  public final ImageView ivResultDelete;

  @NonNull
  public final ImageView ivTextResultBack;

  @NonNull
  public final TextView tvTextResultTitle;

  private LayoutResultTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResultCollection, @NonNull ImageView ivResultDelete,
      @NonNull ImageView ivTextResultBack, @NonNull TextView tvTextResultTitle) {
    this.rootView = rootView;
    this.ivResultCollection = ivResultCollection;
    this.ivResultDelete = ivResultDelete;
    this.ivTextResultBack = ivTextResultBack;
    this.tvTextResultTitle = tvTextResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so attaching is done by hand
    // afterwards. That keeps bind working on the title bar's own root.
    View root = inflater.inflate(R.layout.layout_result_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultTitleBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.iv_result_collection;
      // Each lookup searches only the descendants of rootView. A view with a matching id outside
      // this subtree is not found.
      ImageView ivResultCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivResultCollection == null) {
        break missingId;
      }

      id = R.id.iv_result_delete;
      ImageView ivResultDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivResultDelete == null) {
        break missingId;
      }

      id = R.id.iv_text_result_back;
      ImageView ivTextResultBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTextResultBack == null) {
        break missingId;
      }

      // Reaching this lookup means the three image views were all found, so a failure here is
      // reported as tv_text_result_title.
      id = R.id.tv_text_result_title;
      TextView tvTextResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextResultTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. A different root type throws
      // ClassCastException even after every child was found.
      return new LayoutResultTitleBinding((ConstraintLayout) rootView, ivResultCollection,
          ivResultDelete, ivTextResultBack, tvTextResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
