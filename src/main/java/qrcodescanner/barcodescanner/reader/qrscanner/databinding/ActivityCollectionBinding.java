/*
 * Wraps the collection screen's layout, whose root is a LinearLayout, and resolves seven child
 * views into typed fields: a RecyclerView, an empty-state LinearLayout, two RelativeLayout
 * containers, a divider View and two included layouts, each of which is kept as its own binding.
 * Both inflate overloads end in bind, and bind checks the ids in a fixed order. It builds the
 * object only if all seven are found; otherwise it throws an exception that names the first
 * missing id. Callers use the fields and pass getRoot to the screen.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAd72dpBinding adCollection;

  @NonNull
  public final LinearLayout llCollectionEmpty;

  @NonNull
  public final LayoutCreateTitleBinding llCollectionTitle;

  @NonNull
  public final RelativeLayout rlAdaptiveBannerAdsCollection;

  @NonNull
  public final RelativeLayout rlAdsCollection;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final View viewLineCollection;

  /**
   * Only bind calls this, once every view and nested binding exists, so the fields are never null.
   */
  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adCollection, @NonNull LinearLayout llCollectionEmpty,
      @NonNull LayoutCreateTitleBinding llCollectionTitle,
      @NonNull RelativeLayout rlAdaptiveBannerAdsCollection,
      @NonNull RelativeLayout rlAdsCollection, @NonNull RecyclerView rvCollection,
      @NonNull View viewLineCollection) {
    this.rootView = rootView;
    this.adCollection = adCollection;
    this.llCollectionEmpty = llCollectionEmpty;
    this.llCollectionTitle = llCollectionTitle;
    this.rlAdaptiveBannerAdsCollection = rlAdaptiveBannerAdsCollection;
    this.rlAdsCollection = rlAdsCollection;
    this.rvCollection = rvCollection;
    this.viewLineCollection = viewLineCollection;
  }

  /**
   * Returns the LinearLayout root, narrower than ViewBinding's View type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the inflated layout instead of the parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, and the id it tried stays in
    // id.
    missingId: {
      id = R.id.ad_collection;
      // The include is looked up as a plain View and wrapped only after the null check, so the
      // nested bind never receives null.
      View adCollection = ViewBindings.findChildViewById(rootView, id);
      if (adCollection == null) {
        break missingId;
      }
      LayoutAd72dpBinding binding_adCollection = LayoutAd72dpBinding.bind(adCollection);

      id = R.id.ll_collection_empty;
      LinearLayout llCollectionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionEmpty == null) {
        break missingId;
      }

      id = R.id.ll_collection_title;
      // The title include is handled in the same way: find it as a View, check it for null, then
      // wrap it in its binding.
      View llCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCollectionTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCollectionTitle = LayoutCreateTitleBinding.bind(llCollectionTitle);

      id = R.id.rl_adaptive_banner_ads_collection;
      RelativeLayout rlAdaptiveBannerAdsCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlAdaptiveBannerAdsCollection == null) {
        break missingId;
      }

      id = R.id.rl_ads_collection;
      RelativeLayout rlAdsCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlAdsCollection == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.view_line_collection;
      View viewLineCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewLineCollection == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException. The two nested
      // bindings are passed instead of their raw views.
      return new ActivityCollectionBinding((LinearLayout) rootView, binding_adCollection,
          llCollectionEmpty, binding_llCollectionTitle, rlAdaptiveBannerAdsCollection,
          rlAdsCollection, rvCollection, viewLineCollection);
    }
    // For example, if rl_ads_collection is absent, the message names that resource, and the
    // rv_collection and view_line_collection lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
