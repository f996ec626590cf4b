/*
 * Binds the views of the activity_normal_result layout to typed fields so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or pass an already-inflated root straight to bind.
 * bind looks up each required child by id in a fixed order and wraps included sub-layouts in their
 * own binding classes. It builds the instance only after every lookup has succeeded, so a returned
 * binding never holds a null field; a missing view aborts with a NullPointerException naming that
 * id.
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

public final class ActivityNormalResultBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the root it receives to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object for an included sub-layout, not a raw view. It is built by
   * LayoutResultTitleBinding.bind on the child found under cl_normal_result_title.
   */
  @NonNull
  public final LayoutResultTitleBinding clNormalResultTitle;

  @NonNull
  public final LayoutViewCodeAndCopyBinding clNormalResultViewAndCopy;

  @NonNull
  public final ImageView ivNormalResultIcon;

  @NonNull
  public final ImageView ivNormalResultShare;

  @NonNull
  public final ImageView ivOpenApp;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout llNormalResultOpenApp;

  @NonNull
  public final ConstraintLayout llNormalResultSearch;

  @NonNull
  public final ConstraintLayout llNormalResultShare;

  /**
   * Also a nested binding, built from the child found under rl_normal_result_ads.
   */
  @NonNull
  public final LayoutResultInnerPromoteBinding rlNormalResultAds;

  @NonNull
  public final TextView tvNormalResult;

  @NonNull
  public final TextView tvNormalResultShare;

  @NonNull
  public final TextView tvOpenApp;

  @NonNull
  public final TextView tvSearch;

  private ActivityNormalResultBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutResultTitleBinding clNormalResultTitle,
      @NonNull LayoutViewCodeAndCopyBinding clNormalResultViewAndCopy,
      @NonNull ImageView ivNormalResultIcon, @NonNull ImageView ivNormalResultShare,
      @NonNull ImageView ivOpenApp, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout llNormalResultOpenApp,
      @NonNull ConstraintLayout llNormalResultSearch,
      @NonNull ConstraintLayout llNormalResultShare,
      @NonNull LayoutResultInnerPromoteBinding rlNormalResultAds, @NonNull TextView tvNormalResult,
      @NonNull TextView tvNormalResultShare, @NonNull TextView tvOpenApp,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clNormalResultTitle = clNormalResultTitle;
    this.clNormalResultViewAndCopy = clNormalResultViewAndCopy;
    this.ivNormalResultIcon = ivNormalResultIcon;
    this.ivNormalResultShare = ivNormalResultShare;
    this.ivOpenApp = ivOpenApp;
    this.ivSearch = ivSearch;
    this.llNormalResultOpenApp = llNormalResultOpenApp;
    this.llNormalResultSearch = llNormalResultSearch;
    this.llNormalResultShare = llNormalResultShare;
    this.rlNormalResultAds = rlNormalResultAds;
    this.tvNormalResult = tvNormalResult;
    this.tvNormalResultShare = tvNormalResultShare;
    this.tvOpenApp = tvOpenApp;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the exact view that bind received. Every other field here was found among its
   * children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. Passing true would make
    // inflate return the parent rather than the layout's own root, and bind needs the layout's own
    // root. The parent only supplies layout params here, and any attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.activity_normal_result, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself: rootView must already hold the activity_normal_result hierarchy,
   * whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityNormalResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break fires, it still holds the id that
      // failed. For example, if iv_search is absent, the five earlier lookups succeed, the break
      // leaves id as R.id.iv_search, and the exception names that entry.
      id = R.id.cl_normal_result_title;
      View clNormalResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (clNormalResultTitle == null) {
        break missingId;
      }
      // The included title layout is bound as soon as its container is found, before any later
      // outer id is checked.
      LayoutResultTitleBinding binding_clNormalResultTitle = LayoutResultTitleBinding.bind(clNormalResultTitle);

      id = R.id.cl_normal_result_view_and_copy;
      View clNormalResultViewAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (clNormalResultViewAndCopy == null) {
        break missingId;
      }
      LayoutViewCodeAndCopyBinding binding_clNormalResultViewAndCopy = LayoutViewCodeAndCopyBinding.bind(clNormalResultViewAndCopy);

      id = R.id.iv_normal_result_icon;
      ImageView ivNormalResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalResultIcon == null) {
        break missingId;
      }

      id = R.id.iv_normal_result_share;
      ImageView ivNormalResultShare = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalResultShare == null) {
        break missingId;
      }

      id = R.id.iv_open_app;
      ImageView ivOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenApp == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_normal_result_open_app;
      ConstraintLayout llNormalResultOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (llNormalResultOpenApp == null) {
        break missingId;
      }

      id = R.id.ll_normal_result_search;
      ConstraintLayout llNormalResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (llNormalResultSearch == null) {
        break missingId;
      }

      id = R.id.ll_normal_result_share;
      ConstraintLayout llNormalResultShare = ViewBindings.findChildViewById(rootView, id);
      if (llNormalResultShare == null) {
        break missingId;
      }

      id = R.id.rl_normal_result_ads;
      View rlNormalResultAds = ViewBindings.findChildViewById(rootView, id);
      if (rlNormalResultAds == null) {
        break missingId;
      }
      LayoutResultInnerPromoteBinding binding_rlNormalResultAds = LayoutResultInnerPromoteBinding.bind(rlNormalResultAds);

      id = R.id.tv_normal_result;
      TextView tvNormalResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalResult == null) {
        break missingId;
      }

      id = R.id.tv_normal_result_share;
      TextView tvNormalResultShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalResultShare == null) {
        break missingId;
      }

      id = R.id.tv_open_app;
      TextView tvOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenApp == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityNormalResultBinding((LinearLayout) rootView, binding_clNormalResultTitle,
          binding_clNormalResultViewAndCopy, ivNormalResultIcon, ivNormalResultShare, ivOpenApp,
          ivSearch, llNormalResultOpenApp, llNormalResultSearch, llNormalResultShare,
          binding_rlNormalResultAds, tvNormalResult, tvNormalResultShare, tvOpenApp, tvSearch);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message points to the layout element instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
