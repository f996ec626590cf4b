/*
 * Binds a layout with a ConstraintLayout root and two LinearLayout children, one for copy and one
 * for view code. The inflate overloads inflate the layout and end in bind, which can also take an
 * existing root. bind resolves ll_text_result_copy and then ll_text_result_view_code and returns
 * only when both are found. Otherwise it throws NullPointerException naming the first missing id.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class LayoutViewCodeAndCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTextResultCopy;

  @NonNull
  public final LinearLayout llTextResultViewCode;

  private LayoutViewCodeAndCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTextResultCopy, @NonNull LinearLayout llTextResultViewCode) {
    this.rootView = rootView;
    this.llTextResultCopy = llTextResultCopy;
    this.llTextResultViewCode = llTextResultViewCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewCodeAndCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewCodeAndCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is this layout's own ConstraintLayout. The
    // parent, when given, only lends it layout params.
    View root = inflater.inflate(R.layout.layout_view_code_and_copy, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewCodeAndCopyBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view in the exception below.
    int id;
    missingId: {
      id = R.id.ll_text_result_copy;
      // A child found under a different id, or one outside rootView's subtree, does not satisfy
      // this lookup.
      LinearLayout llTextResultCopy = ViewBindings.findChildViewById(rootView, id);
      if (llTextResultCopy == null) {
        break missingId;
      }

      id = R.id.ll_text_result_view_code;
      LinearLayout llTextResultViewCode = ViewBindings.findChildViewById(rootView, id);
      if (llTextResultViewCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutViewCodeAndCopyBinding((ConstraintLayout) rootView, llTextResultCopy,
          llTextResultViewCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
