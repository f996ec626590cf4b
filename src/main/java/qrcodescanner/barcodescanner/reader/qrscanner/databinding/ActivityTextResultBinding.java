/*
 * Holds typed references to the views of the text result layout, including three included layouts
 * wrapped in their own binding objects and one plain View. The inflate overloads create the tree
 * from activity_text_result and pass its root to bind. bind resolves every child by ID in field
 * order and calls the private constructor only when all are found. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityTextResultBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  /**
   * Binding built from the included view found under cl_text_result_view_code_and_copy. Its inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutViewCodeAndCopyBinding clTextResultViewCodeAndCopy;

  /**
   * Binding built from the included view found under cl_text_title.
   */
  @NonNull
  public final LayoutResultTitleBinding clTextTitle;

  @NonNull
  public final LinearLayout llResultOption;

  @NonNull
  public final LinearLayout llTextResultBrowser;

  @NonNull
  public final LinearLayout llTextResultShare;

  /**
   * Binding built from the view with ID rl_text_result_inner_ads. It uses the same binding class
   * as the Wi-Fi result screen's promote area.
   */
  @NonNull
  public final LayoutResultInnerPromoteBinding rlTextResultInnerAds;

  @NonNull
  public final TextView tvTextResultResult;

  /**
   * Typed only as View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind can build an instance, and only after all nine lookups succeed.
   */
  private ActivityTextResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clResult,
      @NonNull LayoutViewCodeAndCopyBinding clTextResultViewCodeAndCopy,
      @NonNull LayoutResultTitleBinding clTextTitle, @NonNull LinearLayout llResultOption,
      @NonNull LinearLayout llTextResultBrowser, @NonNull LinearLayout llTextResultShare,
      @NonNull LayoutResultInnerPromoteBinding rlTextResultInnerAds,
      @NonNull TextView tvTextResultResult, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.clTextResultViewCodeAndCopy = clTextResultViewCodeAndCopy;
    this.clTextTitle = clTextTitle;
    this.llResultOption = llResultOption;
    this.llTextResultBrowser = llTextResultBrowser;
    this.llTextResultShare = llTextResultShare;
    this.rlTextResultInnerAds = rlTextResultInnerAds;
    this.tvTextResultResult = tvTextResultResult;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply that container's layout params to the root. Passing
   * false leaves the actual attach to the addView below.
   */
  @NonNull
  public static ActivityTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_text_result, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextResultBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    // id is set before each lookup, so a break carries the failing ID. For example, if
    // cl_text_title is missing, the first two lookups succeed and the message names cl_text_title.
    missingId: {
      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.cl_text_result_view_code_and_copy;
      View clTextResultViewCodeAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (clTextResultViewCodeAndCopy == null) {
        break missingId;
      }
      // The include is found as a plain View and only then wrapped by its own binding class. Its
      // inner views are not looked up here.
      LayoutViewCodeAndCopyBinding binding_clTextResultViewCodeAndCopy = LayoutViewCodeAndCopyBinding.bind(clTextResultViewCodeAndCopy);

      id = R.id.cl_text_title;
      View clTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTextTitle == null) {
        break missingId;
      }
      // Same pattern: a missing cl_text_title breaks out before this wrap is attempted.
      LayoutResultTitleBinding binding_clTextTitle = LayoutResultTitleBinding.bind(clTextTitle);

      id = R.id.ll_result_option;
      LinearLayout llResultOption = ViewBindings.findChildViewById(rootView, id);
      if (llResultOption == null) {
        break missingId;
      }

      id = R.id.ll_text_result_browser;
      LinearLayout llTextResultBrowser = ViewBindings.findChildViewById(rootView, id);
      if (llTextResultBrowser == null) {
        break missingId;
      }

      id = R.id.ll_text_result_share;
      LinearLayout llTextResultShare = ViewBindings.findChildViewById(rootView, id);
      if (llTextResultShare == null) {
        break missingId;
      }

      id = R.id.rl_text_result_inner_ads;
      View rlTextResultInnerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlTextResultInnerAds == null) {
        break missingId;
      }
      // Wraps the included ads area only after its outer view was found.
      LayoutResultInnerPromoteBinding binding_rlTextResultInnerAds = LayoutResultInnerPromoteBinding.bind(rlTextResultInnerAds);

      id = R.id.tv_text_result_result;
      TextView tvTextResultResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTextResultResult == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a plain View to match the field type, so any view class with ID view_line
      // satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Any other root throws ClassCastException here, after
      // every lookup has passed.
      return new ActivityTextResultBinding((LinearLayout) rootView, clResult,
          binding_clTextResultViewCodeAndCopy, binding_clTextTitle, llResultOption,
          llTextResultBrowser, llTextResultShare, binding_rlTextResultInnerAds, tvTextResultResult,
          viewLine);
    }
    // Converts the stored numeric id into its package:type/entry name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
