/*
 * Binds layout_create_result_code_view, a LinearLayout holding two ImageViews and three
 * DrawableCenterTextView children. Either inflate overload inflates that layout and passes the
 * root to bind, which can also wrap a view inflated elsewhere. bind looks up the five children in
 * a fixed order and constructs the binding only if all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;
import qrcodescanner.barcodescanner.reader.qrscanner.view.widget.DrawableCenterTextView;

public final class LayoutCreateResultCodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateResultCodeView;

  @NonNull
  public final ImageView ivCreateResultExchange;

  /**
   * Typed as DrawableCenterTextView, so the view under this id must be of that class. Otherwise
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView tvCreatePrint;

  @NonNull
  public final DrawableCenterTextView tvCreateSave;

  @NonNull
  public final DrawableCenterTextView tvCreateShare;

  /**
   * Private, so every instance comes from bind with each child already resolved under one root.
   */
  private LayoutCreateResultCodeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreateResultCodeView, @NonNull ImageView ivCreateResultExchange,
      @NonNull DrawableCenterTextView tvCreatePrint, @NonNull DrawableCenterTextView tvCreateSave,
      @NonNull DrawableCenterTextView tvCreateShare) {
    this.rootView = rootView;
    this.ivCreateResultCodeView = ivCreateResultCodeView;
    this.ivCreateResultExchange = ivCreateResultExchange;
    this.tvCreatePrint = tvCreatePrint;
    this.tvCreateSave = tvCreateSave;
    this.tvCreateShare = tvCreateShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateResultCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateResultCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own LinearLayout is returned and bound.
    // Attaching happens through the separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_create_result_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateResultCodeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id. For example, if both
    // ImageViews are found but tv_create_print is missing, the exception names tv_create_print and
    // the save and share ids are never checked.
    missingId: {
      id = R.id.iv_create_result_code_view;
      ImageView ivCreateResultCodeView = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateResultCodeView == null) {
        break missingId;
      }

      id = R.id.iv_create_result_exchange;
      ImageView ivCreateResultExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateResultExchange == null) {
        break missingId;
      }

      id = R.id.tv_create_print;
      DrawableCenterTextView tvCreatePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePrint == null) {
        break missingId;
      }

      id = R.id.tv_create_save;
      DrawableCenterTextView tvCreateSave = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSave == null) {
        break missingId;
      }

      id = R.id.tv_create_share;
      DrawableCenterTextView tvCreateShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateShare == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast assumes a LinearLayout root
      // element.
      return new LayoutCreateResultCodeViewBinding((LinearLayout) rootView, ivCreateResultCodeView,
          ivCreateResultExchange, tvCreatePrint, tvCreateSave, tvCreateShare);
    }
    // Runs only after a break. getResourceName turns the stored int id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
