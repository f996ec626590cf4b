/*
 * Holds typed references to the views of the Wi-Fi result layout, so callers can reach them
 * without repeated ID lookups. Instances come only from the static factories. Both inflate
 * overloads build the view tree and hand its root to bind, which finds each required child by ID
 * and only then calls the private constructor. Three included layouts are exposed as their own
 * binding objects rather than as raw views. If any child is absent, bind throws, so a returned
 * instance never has a null field.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityResultWiFiBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContactName;

  /**
   * Binding for the included layout found under cl_result_wifi_title. Its inner views are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final LayoutResultTitleBinding clResultWifiTitle;

  @NonNull
  public final ConstraintLayout clWifiPassword;

  /**
   * Binding wrapping the included view found under cl_wifi_result_copy_and_code.
   */
  @NonNull
  public final LayoutViewCodeAndCopyBinding clWifiResultCopyAndCode;

  @NonNull
  public final ConstraintLayout clWifiType;

  @NonNull
  public final ConstraintLayout llWifiConnect;

  @NonNull
  public final ConstraintLayout llWifiCopyPassword;

  @NonNull
  public final LinearLayout llWifiNameTitle;

  @NonNull
  public final ConstraintLayout llWifiShare;

  /**
   * Binding wrapping the included view found under rl_wifi_inner_promote. It uses the same binding
   * class as the text result screen's inner area.
   */
  @NonNull
  public final LayoutResultInnerPromoteBinding rlWifiInnerPromote;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiNameTitle;

  @NonNull
  public final TextView tvWifiPassword;

  @NonNull
  public final TextView tvWifiPasswordTitle;

  @NonNull
  public final TextView tvWifiType;

  @NonNull
  public final TextView tvWifiTypeTitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded. It
   * stores its arguments without checking them.
   */
  private ActivityResultWiFiBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContactName, @NonNull LayoutResultTitleBinding clResultWifiTitle,
      @NonNull ConstraintLayout clWifiPassword,
      @NonNull LayoutViewCodeAndCopyBinding clWifiResultCopyAndCode,
      @NonNull ConstraintLayout clWifiType, @NonNull ConstraintLayout llWifiConnect,
      @NonNull ConstraintLayout llWifiCopyPassword, @NonNull LinearLayout llWifiNameTitle,
      @NonNull ConstraintLayout llWifiShare,
      @NonNull LayoutResultInnerPromoteBinding rlWifiInnerPromote, @NonNull TextView tvWifiName,
      @NonNull TextView tvWifiNameTitle, @NonNull TextView tvWifiPassword,
      @NonNull TextView tvWifiPasswordTitle, @NonNull TextView tvWifiType,
      @NonNull TextView tvWifiTypeTitle) {
    this.rootView = rootView;
    this.clContactName = clContactName;
    this.clResultWifiTitle = clResultWifiTitle;
    this.clWifiPassword = clWifiPassword;
    this.clWifiResultCopyAndCode = clWifiResultCopyAndCode;
    this.clWifiType = clWifiType;
    this.llWifiConnect = llWifiConnect;
    this.llWifiCopyPassword = llWifiCopyPassword;
    this.llWifiNameTitle = llWifiNameTitle;
    this.llWifiShare = llWifiShare;
    this.rlWifiInnerPromote = rlWifiInnerPromote;
    this.tvWifiName = tvWifiName;
    this.tvWifiNameTitle = tvWifiNameTitle;
    this.tvWifiPassword = tvWifiPassword;
    this.tvWifiPasswordTitle = tvWifiPasswordTitle;
    this.tvWifiType = tvWifiType;
    this.tvWifiTypeTitle = tvWifiTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * detached. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityResultWiFiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout params suited to that container. Passing
   * false keeps attaching out of the inflater, so the addView below is the only attach step.
   */
  @NonNull
  public static ActivityResultWiFiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result_wi_fi, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in field order and returns once all are found. The first lookup
   * that yields null decides which ID the exception names.
   */
  @NonNull
  public static ActivityResultWiFiBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    // id is set before each lookup, so a break leaves the failing ID behind. For example, if only
    // tv_wifi_name is absent, ten lookups succeed, the break at its check leaves id =
    // R.id.tv_wifi_name, and the message ends with its resource name.
    missingId: {
      id = R.id.cl_contact_name;
      ConstraintLayout clContactName = ViewBindings.findChildViewById(rootView, id);
      if (clContactName == null) {
        break missingId;
      }

      id = R.id.cl_result_wifi_title;
      View clResultWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (clResultWifiTitle == null) {
        break missingId;
      }
      // The included layout is found as a plain View and only then passed to its own binding
      // class. Its inner views are therefore not looked up in this method.
      LayoutResultTitleBinding binding_clResultWifiTitle = LayoutResultTitleBinding.bind(clResultWifiTitle);

      id = R.id.cl_wifi_password;
      ConstraintLayout clWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (clWifiPassword == null) {
        break missingId;
      }

      id = R.id.cl_wifi_result_copy_and_code;
      View clWifiResultCopyAndCode = ViewBindings.findChildViewById(rootView, id);
      if (clWifiResultCopyAndCode == null) {
        break missingId;
      }
      // As above: the view is found first, then wrapped, so a missing include is reported under
      // cl_wifi_result_copy_and_code.
      LayoutViewCodeAndCopyBinding binding_clWifiResultCopyAndCode = LayoutViewCodeAndCopyBinding.bind(clWifiResultCopyAndCode);

      id = R.id.cl_wifi_type;
      ConstraintLayout clWifiType = ViewBindings.findChildViewById(rootView, id);
      if (clWifiType == null) {
        break missingId;
      }

      id = R.id.ll_wifi_connect;
      ConstraintLayout llWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (llWifiConnect == null) {
        break missingId;
      }

      id = R.id.ll_wifi_copy_password;
      ConstraintLayout llWifiCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (llWifiCopyPassword == null) {
        break missingId;
      }

      id = R.id.ll_wifi_name_title;
      LinearLayout llWifiNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWifiNameTitle == null) {
        break missingId;
      }

      id = R.id.ll_wifi_share;
      ConstraintLayout llWifiShare = ViewBindings.findChildViewById(rootView, id);
      if (llWifiShare == null) {
        break missingId;
      }

      id = R.id.rl_wifi_inner_promote;
      View rlWifiInnerPromote = ViewBindings.findChildViewById(rootView, id);
      if (rlWifiInnerPromote == null) {
        break missingId;
      }
      // A missing promote include breaks out before this wrap, with id =
      // R.id.rl_wifi_inner_promote.
      LayoutResultInnerPromoteBinding binding_rlWifiInnerPromote = LayoutResultInnerPromoteBinding.bind(rlWifiInnerPromote);

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name_title;
      TextView tvWifiNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_password;
      TextView tvWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPassword == null) {
        break missingId;
      }

      id = R.id.tv_wifi_password_title;
      TextView tvWifiPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_type;
      TextView tvWifiType = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiType == null) {
        break missingId;
      }

      id = R.id.tv_wifi_type_title;
      TextView tvWifiTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTypeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityResultWiFiBinding((LinearLayout) rootView, clContactName,
          binding_clResultWifiTitle, clWifiPassword, binding_clWifiResultCopyAndCode, clWifiType,
          llWifiConnect, llWifiCopyPassword, llWifiNameTitle, llWifiShare,
          binding_rlWifiInnerPromote, tvWifiName, tvWifiNameTitle, tvWifiPassword,
          tvWifiPasswordTitle, tvWifiType, tvWifiTypeTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as ...:id/tv_wifi_type instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
