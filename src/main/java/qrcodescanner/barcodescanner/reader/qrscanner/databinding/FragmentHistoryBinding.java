/*
 * Gives typed access to the six required views of the fragment_history layout. inflate creates the
 * tree and passes its root to bind. bind checks the views in field order and builds the binding
 * only when all are present; otherwise it reports the first absent ID in a NullPointerException.
 * Once constructed, the binding's fields are never null.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistoryCollection;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final ImageView ivHistoryFilter;

  @NonNull
  public final ImageView ivHistorySearch;

  /**
   * llHistoryEmpty and rvHistory are separate fields, and this binding sets no visibility on
   * either of them.
   */
  @NonNull
  public final LinearLayout llHistoryEmpty;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHistoryCollection, @NonNull ImageView ivHistoryDelete,
      @NonNull ImageView ivHistoryFilter, @NonNull ImageView ivHistorySearch,
      @NonNull LinearLayout llHistoryEmpty, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.ivHistoryCollection = ivHistoryCollection;
    this.ivHistoryDelete = ivHistoryDelete;
    this.ivHistoryFilter = ivHistoryFilter;
    this.ivHistorySearch = ivHistorySearch;
    this.llHistoryEmpty = llHistoryEmpty;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only shapes layout params. The root is then
    // added by hand when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with iv_history_filter absent, the collection and delete views are found, then id
   * becomes R.id.iv_history_filter. The break runs, and the search, empty-state and list lookups
   * never happen.
   */
  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_history_collection;
      ImageView ivHistoryCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryCollection == null) {
        break missingId;
      }

      id = R.id.iv_history_delete;
      ImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.iv_history_filter;
      ImageView ivHistoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryFilter == null) {
        break missingId;
      }

      id = R.id.iv_history_search;
      ImageView ivHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHistorySearch == null) {
        break missingId;
      }

      id = R.id.ll_history_empty;
      LinearLayout llHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.rv_history;
      // Like the other lookups, the result is cast to RecyclerView at this assignment, so a view
      // of another type under rv_history throws ClassCastException.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new FragmentHistoryBinding((LinearLayout) rootView, ivHistoryCollection, ivHistoryDelete,
          ivHistoryFilter, ivHistorySearch, llHistoryEmpty, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
