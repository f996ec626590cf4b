/*
 * Wraps the Instagram creation screen's layout and holds the same four kinds of views as the
 * Facebook screen: ad and title layouts bound as nested bindings, a SlidingTabLayout and a
 * ViewPager. inflate loads R.layout.activity_create_instagram and hands the root to bind, which
 * looks up each child by ID and fails on the first absent one. The tab strip and pager are only
 * stored; linking them falls to the caller.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateInstagramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included ad layout found under ads_instagram, not a raw view.
   */
  @NonNull
  public final LayoutAd72dpBinding adsInstagram;

  @NonNull
  public final LayoutCreateTitleBinding llCreateInstagramTopTitle;

  @NonNull
  public final SlidingTabLayout stlCreateInstagram;

  @NonNull
  public final ViewPager vpInstagram;

  private ActivityCreateInstagramBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsInstagram,
      @NonNull LayoutCreateTitleBinding llCreateInstagramTopTitle,
      @NonNull SlidingTabLayout stlCreateInstagram, @NonNull ViewPager vpInstagram) {
    this.rootView = rootView;
    this.adsInstagram = adsInstagram;
    this.llCreateInstagramTopTitle = llCreateInstagramTopTitle;
    this.stlCreateInstagram = stlCreateInstagram;
    this.vpInstagram = vpInstagram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInstagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInstagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the layout's own and bind can cast
    // it. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_instagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInstagramBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    // Lookups run in the order ads, title, tab strip, pager. The first null stops the search and
    // leaves id set to that view's ID.
    missingId: {
      id = R.id.ads_instagram;
      View adsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (adsInstagram == null) {
        break missingId;
      }
      LayoutAd72dpBinding binding_adsInstagram = LayoutAd72dpBinding.bind(adsInstagram);

      id = R.id.ll_create_instagram_top_title;
      View llCreateInstagramTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateInstagramTopTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCreateInstagramTopTitle = LayoutCreateTitleBinding.bind(llCreateInstagramTopTitle);

      id = R.id.stl_create_instagram;
      SlidingTabLayout stlCreateInstagram = ViewBindings.findChildViewById(rootView, id);
      if (stlCreateInstagram == null) {
        break missingId;
      }

      id = R.id.vp_instagram;
      ViewPager vpInstagram = ViewBindings.findChildViewById(rootView, id);
      if (vpInstagram == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCreateInstagramBinding((LinearLayout) rootView, binding_adsInstagram,
          binding_llCreateInstagramTopTitle, stlCreateInstagram, vpInstagram);
    }
    // The message is built from the resource name of id, in the form package:id/name. For example,
    // the name ends in id/vp_instagram when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
