/*
 * Holds typed references to the views of the search-history layout: an input field, two icons, two
 * containers and a list. The inflate overloads build the tree from activity_search_history and
 * pass its root to bind. bind finds every child by ID before it calls the private constructor, so
 * no field of a returned instance is null. A missing child stops bind with a NullPointerException
 * that names the first absent ID.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivitySearchHistoryBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchHistory;

  @NonNull
  public final ImageView ivSearchHistoryBack;

  @NonNull
  public final ImageView ivSearchHistoryClear;

  @NonNull
  public final LinearLayout llHistoryEmpty;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * Reachable only from bind, after all six lookups have succeeded.
   */
  private ActivitySearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchHistory, @NonNull ImageView ivSearchHistoryBack,
      @NonNull ImageView ivSearchHistoryClear, @NonNull LinearLayout llHistoryEmpty,
      @NonNull LinearLayout llSearchEmpty, @NonNull RecyclerView rvSearchHistory) {
    this.rootView = rootView;
    this.etSearchHistory = etSearchHistory;
    this.ivSearchHistoryBack = ivSearchHistoryBack;
    this.ivSearchHistoryClear = ivSearchHistoryClear;
    this.llHistoryEmpty = llHistoryEmpty;
    this.llSearchEmpty = llSearchEmpty;
    this.rvSearchHistory = rvSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller places getRoot() itself.
   */
  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater apply that container's layout params. Attaching is left to
   * the addView below.
   */
  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_history, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    // Lookups run in field order with id set before each. For example, if only rv_search_history
    // is missing, the first five lookups succeed and the message names rv_search_history.
    missingId: {
      id = R.id.et_search_history;
      EditText etSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (etSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_search_history_back;
      ImageView ivSearchHistoryBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHistoryBack == null) {
        break missingId;
      }

      id = R.id.iv_search_history_clear;
      ImageView ivSearchHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchHistoryClear == null) {
        break missingId;
      }

      id = R.id.ll_history_empty;
      LinearLayout llHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search_empty;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySearchHistoryBinding((LinearLayout) rootView, etSearchHistory,
          ivSearchHistoryBack, ivSearchHistoryClear, llHistoryEmpty, llSearchEmpty, rvSearchHistory);
    }
    // Converts the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
