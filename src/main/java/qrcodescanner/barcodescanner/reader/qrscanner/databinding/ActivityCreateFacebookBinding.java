/*
 * Wraps the Facebook creation screen's layout: a title bar and an ad area, both bound as nested
 * bindings, plus a SlidingTabLayout and a ViewPager. inflate loads
 * R.layout.activity_create_facebook and passes the root to bind, which looks up the four children
 * in order and throws on the first one that is absent. The tab strip and pager are only held here;
 * pairing them is left to whoever uses the binding.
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

public final class ActivityCreateFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAd72dpBinding adsFacebook;

  @NonNull
  public final LayoutCreateTitleBinding llCreateFacebookTopTitle;

  /**
   * Tab strip from the FlycoTabLayout library, kept as its concrete type so callers can use its
   * own API without casting.
   */
  @NonNull
  public final SlidingTabLayout stlCreateFacebook;

  @NonNull
  public final ViewPager vpFacebook;

  private ActivityCreateFacebookBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsFacebook,
      @NonNull LayoutCreateTitleBinding llCreateFacebookTopTitle,
      @NonNull SlidingTabLayout stlCreateFacebook, @NonNull ViewPager vpFacebook) {
    this.rootView = rootView;
    this.adsFacebook = adsFacebook;
    this.llCreateFacebookTopTitle = llCreateFacebookTopTitle;
    this.stlCreateFacebook = stlCreateFacebook;
    this.vpFacebook = vpFacebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand below, so bind always gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_create_facebook, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFacebookBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    // The first null lookup breaks to the error path with id naming that view, and the views after
    // it are not checked.
    missingId: {
      id = R.id.ads_facebook;
      View adsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (adsFacebook == null) {
        break missingId;
      }
      LayoutAd72dpBinding binding_adsFacebook = LayoutAd72dpBinding.bind(adsFacebook);

      id = R.id.ll_create_facebook_top_title;
      View llCreateFacebookTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateFacebookTopTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCreateFacebookTopTitle = LayoutCreateTitleBinding.bind(llCreateFacebookTopTitle);

      id = R.id.stl_create_facebook;
      SlidingTabLayout stlCreateFacebook = ViewBindings.findChildViewById(rootView, id);
      if (stlCreateFacebook == null) {
        break missingId;
      }

      id = R.id.vp_facebook;
      ViewPager vpFacebook = ViewBindings.findChildViewById(rootView, id);
      if (vpFacebook == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityCreateFacebookBinding((LinearLayout) rootView, binding_adsFacebook,
          binding_llCreateFacebookTopTitle, stlCreateFacebook, vpFacebook);
    }
    // getResourceName turns the last looked-up id into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
