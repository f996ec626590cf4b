/*
 * Wraps the inflated fragment_scan layout, whose root is a ConstraintLayout, and exposes typed
 * references to its sixteen required descendants. These include a seek bar, several permission
 * views and a ZXingView from the bingoogolapple qrcode library. Callers either use inflate, which
 * inflates R.layout.fragment_scan and then calls bind, or call bind directly on a view they
 * already inflated. bind resolves the ids one at a time in a fixed order and builds the holder
 * only after all sixteen are found. Any missing id aborts the whole binding with a
 * NullPointerException naming that id, so every public field of a returned instance is non-null.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view passed to bind, cast to ConstraintLayout, and it is kept
   * separate from clScan, which is a ConstraintLayout found beneath the root by R.id.cl_scan.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScanAlbum;

  @NonNull
  public final ImageView ivScanDecrease;

  @NonNull
  public final ImageView ivScanIncrease;

  @NonNull
  public final ImageView ivScanLight;

  @NonNull
  public final ImageView ivScanNoPermission;

  @NonNull
  public final ImageView ivScanTipRedDot;

  @NonNull
  public final ImageView ivScanTips;

  @NonNull
  public final RelativeLayout rlNoPermission;

  @NonNull
  public final AppCompatSeekBar sbScale;

  @NonNull
  public final TextView tvScanAllow;

  @NonNull
  public final TextView tvScanImage;

  @NonNull
  public final TextView tvScanNoPermissionDesc;

  @NonNull
  public final TextView tvScanNoPermissionTitle;

  /**
   * Scanner view from the ZXing-based library. It is looked up last, so a layout lacking it still
   * runs the fifteen earlier lookups before bind throws.
   */
  @NonNull
  public final ZXingView zxingView;

  /**
   * Only bind calls this constructor, and only with arguments it has already checked for null,
   * which is what the NonNull markings on the fields rely on.
   */
  private FragmentScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScan, @NonNull ImageView ivScan, @NonNull ImageView ivScanAlbum,
      @NonNull ImageView ivScanDecrease, @NonNull ImageView ivScanIncrease,
      @NonNull ImageView ivScanLight, @NonNull ImageView ivScanNoPermission,
      @NonNull ImageView ivScanTipRedDot, @NonNull ImageView ivScanTips,
      @NonNull RelativeLayout rlNoPermission, @NonNull AppCompatSeekBar sbScale,
      @NonNull TextView tvScanAllow, @NonNull TextView tvScanImage,
      @NonNull TextView tvScanNoPermissionDesc, @NonNull TextView tvScanNoPermissionTitle,
      @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.clScan = clScan;
    this.ivScan = ivScan;
    this.ivScanAlbum = ivScanAlbum;
    this.ivScanDecrease = ivScanDecrease;
    this.ivScanIncrease = ivScanIncrease;
    this.ivScanLight = ivScanLight;
    this.ivScanNoPermission = ivScanNoPermission;
    this.ivScanTipRedDot = ivScanTipRedDot;
    this.ivScanTips = ivScanTips;
    this.rlNoPermission = rlNoPermission;
    this.sbScale = sbScale;
    this.tvScanAllow = tvScanAllow;
    this.tvScanImage = tvScanImage;
    this.tvScanNoPermissionDesc = tvScanNoPermissionDesc;
    this.tvScanNoPermissionTitle = tvScanNoPermissionTitle;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller has to place the returned
   * root in a container.
   */
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root rather than
    // the parent. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below that yields null jumps past the return to the throw after this block,
    // carrying the id it failed on.
    missingId: {
      id = R.id.cl_scan;
      ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_scan_album;
      ImageView ivScanAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivScanAlbum == null) {
        break missingId;
      }

      id = R.id.iv_scan_decrease;
      ImageView ivScanDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivScanDecrease == null) {
        break missingId;
      }

      id = R.id.iv_scan_increase;
      ImageView ivScanIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIncrease == null) {
        break missingId;
      }

      id = R.id.iv_scan_light;
      ImageView ivScanLight = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLight == null) {
        break missingId;
      }

      id = R.id.iv_scan_no_permission;
      ImageView ivScanNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivScanNoPermission == null) {
        break missingId;
      }

      id = R.id.iv_scan_tip_red_dot;
      ImageView ivScanTipRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTipRedDot == null) {
        break missingId;
      }

      id = R.id.iv_scan_tips;
      ImageView ivScanTips = ViewBindings.findChildViewById(rootView, id);
      if (ivScanTips == null) {
        break missingId;
      }

      id = R.id.rl_no_permission;
      RelativeLayout rlNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPermission == null) {
        break missingId;
      }

      id = R.id.sb_scale;
      // The generic lookup casts to AppCompatSeekBar at this assignment. A view of another class
      // at sb_scale therefore throws ClassCastException instead of reaching the null check.
      AppCompatSeekBar sbScale = ViewBindings.findChildViewById(rootView, id);
      if (sbScale == null) {
        break missingId;
      }

      id = R.id.tv_scan_allow;
      TextView tvScanAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAllow == null) {
        break missingId;
      }

      id = R.id.tv_scan_image;
      TextView tvScanImage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanImage == null) {
        break missingId;
      }

      id = R.id.tv_scan_no_permission_desc;
      TextView tvScanNoPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanNoPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_scan_no_permission_title;
      TextView tvScanNoPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanNoPermissionTitle == null) {
        break missingId;
      }

      id = R.id.zxing_view;
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      return new FragmentScanBinding((ConstraintLayout) rootView, clScan, ivScan, ivScanAlbum,
          ivScanDecrease, ivScanIncrease, ivScanLight, ivScanNoPermission, ivScanTipRedDot,
          ivScanTips, rlNoPermission, sbScale, tvScanAllow, tvScanImage, tvScanNoPermissionDesc,
          tvScanNoPermissionTitle, zxingView);
    }
    // Worked case: with iv_scan_light missing, the five views before it are found and dropped, and
    // id equals R.id.iv_scan_light. The exception message is the fixed prefix followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
