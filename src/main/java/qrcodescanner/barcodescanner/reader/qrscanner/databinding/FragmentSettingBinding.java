/*
 * Wraps the inflated fragment_setting layout, whose root is a ScrollView, and exposes three
 * ImageViews and five LinearLayouts found beneath it by resource id. inflate produces the view
 * tree and passes its root to bind. bind looks up all eight ids in order and constructs the holder
 * only when none is missing. A missing id stops the lookups at once and surfaces as a
 * NullPointerException carrying that id's resource name.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the root only after the lookups, a root other than a
   * ScrollView fails with ClassCastException after all eight children were found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAutoCopy;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivVibration;

  @NonNull
  public final LinearLayout llSettingFeedback;

  @NonNull
  public final LinearLayout llSettingPopular;

  @NonNull
  public final LinearLayout llSettingPrivacyPolicy;

  @NonNull
  public final LinearLayout llSettingShareApp;

  @NonNull
  public final LinearLayout llSettingTips;

  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAutoCopy,
      @NonNull ImageView ivSound, @NonNull ImageView ivVibration,
      @NonNull LinearLayout llSettingFeedback, @NonNull LinearLayout llSettingPopular,
      @NonNull LinearLayout llSettingPrivacyPolicy, @NonNull LinearLayout llSettingShareApp,
      @NonNull LinearLayout llSettingTips) {
    this.rootView = rootView;
    this.ivAutoCopy = ivAutoCopy;
    this.ivSound = ivSound;
    this.ivVibration = ivVibration;
    this.llSettingFeedback = llSettingFeedback;
    this.llSettingPopular = llSettingPopular;
    this.llSettingPrivacyPolicy = llSettingPrivacyPolicy;
    this.llSettingShareApp = llSettingShareApp;
    this.llSettingTips = llSettingTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. That way inflate returns the
    // layout root itself, and bind can cast it to ScrollView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // The label and the local string below share the name missingId. The label only marks the
    // block that each failed lookup breaks out of.
    missingId: {
      id = R.id.iv_auto_copy;
      ImageView ivAutoCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoCopy == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_vibration;
      ImageView ivVibration = ViewBindings.findChildViewById(rootView, id);
      if (ivVibration == null) {
        break missingId;
      }

      id = R.id.ll_setting_feedback;
      LinearLayout llSettingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llSettingFeedback == null) {
        break missingId;
      }

      id = R.id.ll_setting_popular;
      LinearLayout llSettingPopular = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPopular == null) {
        break missingId;
      }

      id = R.id.ll_setting_privacy_policy;
      LinearLayout llSettingPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_setting_share_app;
      LinearLayout llSettingShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llSettingShareApp == null) {
        break missingId;
      }

      id = R.id.ll_setting_tips;
      LinearLayout llSettingTips = ViewBindings.findChildViewById(rootView, id);
      if (llSettingTips == null) {
        break missingId;
      }

      return new FragmentSettingBinding((ScrollView) rootView, ivAutoCopy, ivSound, ivVibration,
          llSettingFeedback, llSettingPopular, llSettingPrivacyPolicy, llSettingShareApp,
          llSettingTips);
    }
    // Reached only through a break, so id holds the first of the eight ids whose lookup returned
    // null. For example, a missing ll_setting_share_app means the six earlier lookups succeeded
    // and were discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
