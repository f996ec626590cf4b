/*
 * Wraps the location-creation screen's layout: a Google Maps MapView, a location icon, three text
 * views, and two included layouts bound through their own binding classes. inflate loads
 * R.layout.activity_create_geography and passes its root to bind. bind finds each child by ID in a
 * fixed order and builds the object only when all seven are present. Holding the MapView here does
 * not start it, so its lifecycle calls stay with the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateGeographyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateLocation;

  @NonNull
  public final LayoutCreateTitleBinding llGeographyCreateTopTitle;

  /**
   * Google Maps view. This class calls none of its methods, so the owning screen must forward
   * lifecycle events such as onCreate and onResume to it for the map to render.
   */
  @NonNull
  public final MapView mapGoogle;

  /**
   * Unlike the ad fields of the other bindings, this one is looked up under
   * rl_create_geography_ads, but it is still a nested binding of the same ad layout.
   */
  @NonNull
  public final LayoutAd72dpBinding rlCreateGeographyAds;

  @NonNull
  public final TextView tvCreateCurrentLocation;

  @NonNull
  public final TextView tvCreateLanLon;

  @NonNull
  public final TextView tvCreateLocationCreate;

  private ActivityCreateGeographyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreateLocation,
      @NonNull LayoutCreateTitleBinding llGeographyCreateTopTitle, @NonNull MapView mapGoogle,
      @NonNull LayoutAd72dpBinding rlCreateGeographyAds,
      @NonNull TextView tvCreateCurrentLocation, @NonNull TextView tvCreateLanLon,
      @NonNull TextView tvCreateLocationCreate) {
    this.rootView = rootView;
    this.ivCreateLocation = ivCreateLocation;
    this.llGeographyCreateTopTitle = llGeographyCreateTopTitle;
    this.mapGoogle = mapGoogle;
    this.rlCreateGeographyAds = rlCreateGeographyAds;
    this.tvCreateCurrentLocation = tvCreateCurrentLocation;
    this.tvCreateLanLon = tvCreateLanLon;
    this.tvCreateLocationCreate = tvCreateLocationCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateGeographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGeographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind receives the layout root. A null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_create_geography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGeographyBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    // Lookups follow field order, starting with iv_create_location. The first null exits the block
    // with id holding that view's ID.
    missingId: {
      id = R.id.iv_create_location;
      ImageView ivCreateLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateLocation == null) {
        break missingId;
      }

      id = R.id.ll_geography_create_top_title;
      View llGeographyCreateTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGeographyCreateTopTitle == null) {
        break missingId;
      }
      // The included title layout gets its own binding, so its inner views are reached through
      // llGeographyCreateTopTitle rather than through fields on this class.
      LayoutCreateTitleBinding binding_llGeographyCreateTopTitle = LayoutCreateTitleBinding.bind(llGeographyCreateTopTitle);

      id = R.id.map_google;
      MapView mapGoogle = ViewBindings.findChildViewById(rootView, id);
      if (mapGoogle == null) {
        break missingId;
      }

      id = R.id.rl_create_geography_ads;
      View rlCreateGeographyAds = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateGeographyAds == null) {
        break missingId;
      }
      LayoutAd72dpBinding binding_rlCreateGeographyAds = LayoutAd72dpBinding.bind(rlCreateGeographyAds);

      id = R.id.tv_create_current_location;
      TextView tvCreateCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_create_lan_lon;
      TextView tvCreateLanLon = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateLanLon == null) {
        break missingId;
      }

      id = R.id.tv_create_location_create;
      TextView tvCreateLocationCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateLocationCreate == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the layout root to be a LinearLayout.
      return new ActivityCreateGeographyBinding((LinearLayout) rootView, ivCreateLocation,
          binding_llGeographyCreateTopTitle, mapGoogle, binding_rlCreateGeographyAds,
          tvCreateCurrentLocation, tvCreateLanLon, tvCreateLocationCreate);
    }
    // Example: if tv_create_lan_lon is missing from the layout, every earlier lookup passes and id
    // is left as R.id.tv_create_lan_lon. The message then names that ID as
    // package:id/tv_create_lan_lon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
