/*
 * Wraps the create-event screen's layout and holds a typed reference to each view the screen uses,
 * so callers avoid repeated ID lookups. Either inflate variant loads
 * R.layout.activity_create_event and hands the root to bind. bind finds every required child by ID
 * and builds the object through the private constructor. Two of the children are included layouts,
 * and each is wrapped in its own binding type instead of being stored as a plain view. All fields
 * are final, so the object reflects the view tree as it was found when bind ran.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateEventBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root it is given to
   * LinearLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included ad layout, built from the view found under ads_event. The ad
   * layout's inner views are reached through this object.
   */
  @NonNull
  public final LayoutAd72dpBinding adsEvent;

  @NonNull
  public final CheckBox cbAllDay;

  @NonNull
  public final EditText etCreateEventEnterDescription;

  @NonNull
  public final EditText etEventEnterTitle;

  @NonNull
  public final ImageView ivCreateEventClear;

  /**
   * Like adsEvent, this is a nested binding, here for the included title layout.
   */
  @NonNull
  public final LayoutCreateTitleBinding llCreateEventTopTitle;

  @NonNull
  public final LinearLayout llEventEnterTitle;

  @NonNull
  public final TextView tvCreateEventCreate;

  @NonNull
  public final TextView tvCreateEventEndDate;

  @NonNull
  public final TextView tvCreateEventEndTime;

  @NonNull
  public final TextView tvCreateEventStartDate;

  @NonNull
  public final TextView tvCreateEventStartTime;

  @NonNull
  public final TextView tvCreateMessageTextCount;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityCreateEventBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAd72dpBinding adsEvent, @NonNull CheckBox cbAllDay,
      @NonNull EditText etCreateEventEnterDescription, @NonNull EditText etEventEnterTitle,
      @NonNull ImageView ivCreateEventClear, @NonNull LayoutCreateTitleBinding llCreateEventTopTitle,
      @NonNull LinearLayout llEventEnterTitle, @NonNull TextView tvCreateEventCreate,
      @NonNull TextView tvCreateEventEndDate, @NonNull TextView tvCreateEventEndTime,
      @NonNull TextView tvCreateEventStartDate, @NonNull TextView tvCreateEventStartTime,
      @NonNull TextView tvCreateMessageTextCount) {
    this.rootView = rootView;
    this.adsEvent = adsEvent;
    this.cbAllDay = cbAllDay;
    this.etCreateEventEnterDescription = etCreateEventEnterDescription;
    this.etEventEnterTitle = etEventEnterTitle;
    this.ivCreateEventClear = ivCreateEventClear;
    this.llCreateEventTopTitle = llCreateEventTopTitle;
    this.llEventEnterTitle = llEventEnterTitle;
    this.tvCreateEventCreate = tvCreateEventCreate;
    this.tvCreateEventEndDate = tvCreateEventEndDate;
    this.tvCreateEventEndTime = tvCreateEventEndTime;
    this.tvCreateEventStartDate = tvCreateEventStartDate;
    this.tvCreateEventStartTime = tvCreateEventStartTime;
    this.tvCreateMessageTextCount = tvCreateMessageTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done separately below so that bind always
    // receives the layout's own root; inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_create_event, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEventBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    // Labeled block: the lookups run in field order, and the first null breaks out to the error
    // path. Only the first absent view is reported, even if several are missing.
    missingId: {
      id = R.id.ads_event;
      View adsEvent = ViewBindings.findChildViewById(rootView, id);
      if (adsEvent == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, so any checks its own bind makes run
      // before the later lookups in this method.
      LayoutAd72dpBinding binding_adsEvent = LayoutAd72dpBinding.bind(adsEvent);

      id = R.id.cb_all_day;
      CheckBox cbAllDay = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDay == null) {
        break missingId;
      }

      id = R.id.et_create_event_enter_description;
      EditText etCreateEventEnterDescription = ViewBindings.findChildViewById(rootView, id);
      if (etCreateEventEnterDescription == null) {
        break missingId;
      }

      id = R.id.et_event_enter_title;
      EditText etEventEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (etEventEnterTitle == null) {
        break missingId;
      }

      id = R.id.iv_create_event_clear;
      ImageView ivCreateEventClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateEventClear == null) {
        break missingId;
      }

      id = R.id.ll_create_event_top_title;
      View llCreateEventTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateEventTopTitle == null) {
        break missingId;
      }
      LayoutCreateTitleBinding binding_llCreateEventTopTitle = LayoutCreateTitleBinding.bind(llCreateEventTopTitle);

      id = R.id.ll_event_enter_title;
      LinearLayout llEventEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (llEventEnterTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_event_create;
      TextView tvCreateEventCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEventCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_event_end_date;
      TextView tvCreateEventEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEventEndDate == null) {
        break missingId;
      }

      id = R.id.tv_create_event_end_time;
      TextView tvCreateEventEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEventEndTime == null) {
        break missingId;
      }

      id = R.id.tv_create_event_start_date;
      TextView tvCreateEventStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEventStartDate == null) {
        break missingId;
      }

      id = R.id.tv_create_event_start_time;
      TextView tvCreateEventStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateEventStartTime == null) {
        break missingId;
      }

      id = R.id.tv_create_message_text_count;
      TextView tvCreateMessageTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMessageTextCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityCreateEventBinding((LinearLayout) rootView, binding_adsEvent, cbAllDay,
          etCreateEventEnterDescription, etEventEnterTitle, ivCreateEventClear,
          binding_llCreateEventTopTitle, llEventEnterTitle, tvCreateEventCreate,
          tvCreateEventEndDate, tvCreateEventEndTime, tvCreateEventStartDate,
          tvCreateEventStartTime, tvCreateMessageTextCount);
    }
    // Example: if cb_all_day is absent, id still equals R.id.cb_all_day, and getResourceName
    // returns a name of the form package:id/cb_all_day. The exception message is then "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
