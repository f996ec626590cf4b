/*
 * Binds the views of the activity_result_address layout to typed fields. The inflate overloads
 * create the hierarchy and then delegate to bind, which also accepts an already-inflated root.
 * bind resolves ten child ids in a fixed order and wraps the two included sub-layouts in their own
 * binding classes. It builds the object only if every lookup succeeds; otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

public final class ActivityResultAddressBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to LinearLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutResultTitleBinding clAddressTitle;

  @NonNull
  public final ConstraintLayout clResultAddressAddress;

  @NonNull
  public final ImageView ivResultAddressMore;

  @NonNull
  public final ConstraintLayout llAddressMakeRoute;

  @NonNull
  public final ConstraintLayout llAddressShare;

  @NonNull
  public final ConstraintLayout llAddressShowOnMap;

  /**
   * Despite its prefix, this field is a nested binding object, not a view. It is built by
   * LayoutViewCodeAndCopyBinding.bind on the child found under ll_view_code_and_copy.
   */
  @NonNull
  public final LayoutViewCodeAndCopyBinding llViewCodeAndCopy;

  /**
   * Nested binding for the included promote sub-layout, built from the child found under
   * rl_address_inner_ads.
   */
  @NonNull
  public final LayoutResultInnerPromoteBinding rlAddressInnerAds;

  @NonNull
  public final TextView tvAddressResultLocation;

  @NonNull
  public final TextView tvAddressResultLongitudeAndLatitude;

  private ActivityResultAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutResultTitleBinding clAddressTitle,
      @NonNull ConstraintLayout clResultAddressAddress, @NonNull ImageView ivResultAddressMore,
      @NonNull ConstraintLayout llAddressMakeRoute, @NonNull ConstraintLayout llAddressShare,
      @NonNull ConstraintLayout llAddressShowOnMap,
      @NonNull LayoutViewCodeAndCopyBinding llViewCodeAndCopy,
      @NonNull LayoutResultInnerPromoteBinding rlAddressInnerAds,
      @NonNull TextView tvAddressResultLocation,
      @NonNull TextView tvAddressResultLongitudeAndLatitude) {
    this.rootView = rootView;
    this.clAddressTitle = clAddressTitle;
    this.clResultAddressAddress = clResultAddressAddress;
    this.ivResultAddressMore = ivResultAddressMore;
    this.llAddressMakeRoute = llAddressMakeRoute;
    this.llAddressShare = llAddressShare;
    this.llAddressShowOnMap = llAddressShowOnMap;
    this.llViewCodeAndCopy = llViewCodeAndCopy;
    this.rlAddressInnerAds = rlAddressInnerAds;
    this.tvAddressResultLocation = tvAddressResultLocation;
    this.tvAddressResultLongitudeAndLatitude = tvAddressResultLongitudeAndLatitude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received. All other fields were found among its children.
    return rootView;
  }

  @NonNull
  public static ActivityResultAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, not the
    // parent. The parent only provides layout params, and attaching is done manually below.
    View root = inflater.inflate(R.layout.activity_result_address, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the failing id. For
      // example, if rl_address_inner_ads is absent, the seven earlier lookups pass, and the
      // exception names rl_address_inner_ads.
      id = R.id.cl_address_title;
      View clAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (clAddressTitle == null) {
        break missingId;
      }
      // The title sub-layout is bound as soon as it is found, before the later outer ids are
      // checked.
      LayoutResultTitleBinding binding_clAddressTitle = LayoutResultTitleBinding.bind(clAddressTitle);

      id = R.id.cl_result_address_address;
      ConstraintLayout clResultAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (clResultAddressAddress == null) {
        break missingId;
      }

      id = R.id.iv_result_address_more;
      ImageView ivResultAddressMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultAddressMore == null) {
        break missingId;
      }

      id = R.id.ll_address_make_route;
      ConstraintLayout llAddressMakeRoute = ViewBindings.findChildViewById(rootView, id);
      if (llAddressMakeRoute == null) {
        break missingId;
      }

      id = R.id.ll_address_share;
      ConstraintLayout llAddressShare = ViewBindings.findChildViewById(rootView, id);
      if (llAddressShare == null) {
        break missingId;
      }

      id = R.id.ll_address_show_on_map;
      ConstraintLayout llAddressShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (llAddressShowOnMap == null) {
        break missingId;
      }

      id = R.id.ll_view_code_and_copy;
      View llViewCodeAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (llViewCodeAndCopy == null) {
        break missingId;
      }
      LayoutViewCodeAndCopyBinding binding_llViewCodeAndCopy = LayoutViewCodeAndCopyBinding.bind(llViewCodeAndCopy);

      id = R.id.rl_address_inner_ads;
      View rlAddressInnerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressInnerAds == null) {
        break missingId;
      }
      LayoutResultInnerPromoteBinding binding_rlAddressInnerAds = LayoutResultInnerPromoteBinding.bind(rlAddressInnerAds);

      id = R.id.tv_address_result_location;
      TextView tvAddressResultLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressResultLocation == null) {
        break missingId;
      }

      id = R.id.tv_address_result_longitude_and_latitude;
      TextView tvAddressResultLongitudeAndLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressResultLongitudeAndLatitude == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityResultAddressBinding((LinearLayout) rootView, binding_clAddressTitle,
          clResultAddressAddress, ivResultAddressMore, llAddressMakeRoute, llAddressShare,
          llAddressShowOnMap, binding_llViewCodeAndCopy, binding_rlAddressInnerAds,
          tvAddressResultLocation, tvAddressResultLongitudeAndLatitude);
    }
    // Turns the failing numeric id into its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
