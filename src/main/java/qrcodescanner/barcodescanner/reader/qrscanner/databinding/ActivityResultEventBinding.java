/*
 * Wraps the result screen for an event in typed view references, built from the layout
 * activity_result_event. The two inflate methods create that layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one it cannot
 * find, raising an error that names it. Three of the children are included sub-layouts, and each
 * one gets its own nested binding object. Every reference is fixed once bind succeeds, and getRoot
 * gives back the top-level LinearLayout.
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

public final class ActivityResultEventBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEventDescription;

  @NonNull
  public final ConstraintLayout clEventLocation;

  /**
   * Holds a nested binding object rather than a raw view, so callers reach the title's children
   * through it.
   */
  @NonNull
  public final LayoutResultTitleBinding clEventResultTitle;

  @NonNull
  public final ConstraintLayout clEventTime;

  @NonNull
  public final ConstraintLayout clEventTitle;

  @NonNull
  public final ImageView ivResultEventDescriptionMore;

  @NonNull
  public final ImageView ivResultEventLocationMore;

  @NonNull
  public final ImageView ivResultEventTitleMore;

  @NonNull
  public final ConstraintLayout llEventAddToCalendar;

  @NonNull
  public final ConstraintLayout llEventShare;

  @NonNull
  public final LayoutViewCodeAndCopyBinding llEventViewAndCopy;

  /**
   * Nested binding for the included promote layout, created by
   * LayoutResultInnerPromoteBinding.bind on the view found under rl_event_inner_ads.
   */
  @NonNull
  public final LayoutResultInnerPromoteBinding rlEventInnerAds;

  @NonNull
  public final TextView tvEventDescription;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private ActivityResultEventBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEventDescription, @NonNull ConstraintLayout clEventLocation,
      @NonNull LayoutResultTitleBinding clEventResultTitle,
      @NonNull ConstraintLayout clEventTime, @NonNull ConstraintLayout clEventTitle,
      @NonNull ImageView ivResultEventDescriptionMore,
      @NonNull ImageView ivResultEventLocationMore, @NonNull ImageView ivResultEventTitleMore,
      @NonNull ConstraintLayout llEventAddToCalendar,
      @NonNull ConstraintLayout llEventShare,
      @NonNull LayoutViewCodeAndCopyBinding llEventViewAndCopy,
      @NonNull LayoutResultInnerPromoteBinding rlEventInnerAds,
      @NonNull TextView tvEventDescription, @NonNull TextView tvEventLocation,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.clEventDescription = clEventDescription;
    this.clEventLocation = clEventLocation;
    this.clEventResultTitle = clEventResultTitle;
    this.clEventTime = clEventTime;
    this.clEventTitle = clEventTitle;
    this.ivResultEventDescriptionMore = ivResultEventDescriptionMore;
    this.ivResultEventLocationMore = ivResultEventLocationMore;
    this.ivResultEventTitleMore = ivResultEventTitleMore;
    this.llEventAddToCalendar = llEventAddToCalendar;
    this.llEventShare = llEventShare;
    this.llEventViewAndCopy = llEventViewAndCopy;
    this.rlEventInnerAds = rlEventInnerAds;
    this.tvEventDescription = tvEventDescription;
    this.tvEventLocation = tvEventLocation;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the call returns the inflated root rather than the
    // parent, which is what bind needs; attaching then happens by hand, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_result_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id still set to that lookup, and
    // only a full pass returns. For example, if cl_event_description is found but
    // cl_event_location is not, id holds R.id.cl_event_location, the error names it, and none of
    // the later lookups run.
    missingId: {
      id = R.id.cl_event_description;
      ConstraintLayout clEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (clEventDescription == null) {
        break missingId;
      }

      id = R.id.cl_event_location;
      ConstraintLayout clEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (clEventLocation == null) {
        break missingId;
      }

      id = R.id.cl_event_result_title;
      View clEventResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (clEventResultTitle == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children, so it can throw for a view
      // inside the title layout even though cl_event_result_title itself was found.
      LayoutResultTitleBinding binding_clEventResultTitle = LayoutResultTitleBinding.bind(clEventResultTitle);

      id = R.id.cl_event_time;
      ConstraintLayout clEventTime = ViewBindings.findChildViewById(rootView, id);
      if (clEventTime == null) {
        break missingId;
      }

      id = R.id.cl_event_title;
      ConstraintLayout clEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (clEventTitle == null) {
        break missingId;
      }

      id = R.id.iv_result_event_description_more;
      ImageView ivResultEventDescriptionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultEventDescriptionMore == null) {
        break missingId;
      }

      id = R.id.iv_result_event_location_more;
      ImageView ivResultEventLocationMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultEventLocationMore == null) {
        break missingId;
      }

      id = R.id.iv_result_event_title_more;
      ImageView ivResultEventTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivResultEventTitleMore == null) {
        break missingId;
      }

      id = R.id.ll_event_add_to_calendar;
      ConstraintLayout llEventAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llEventAddToCalendar == null) {
        break missingId;
      }

      id = R.id.ll_event_share;
      ConstraintLayout llEventShare = ViewBindings.findChildViewById(rootView, id);
      if (llEventShare == null) {
        break missingId;
      }

      id = R.id.ll_event_view_and_copy;
      View llEventViewAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (llEventViewAndCopy == null) {
        break missingId;
      }
      // Turns the included view-and-copy layout into its own binding, with the same chance of
      // failing on its inner views as the title binding.
      LayoutViewCodeAndCopyBinding binding_llEventViewAndCopy = LayoutViewCodeAndCopyBinding.bind(llEventViewAndCopy);

      id = R.id.rl_event_inner_ads;
      View rlEventInnerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlEventInnerAds == null) {
        break missingId;
      }
      LayoutResultInnerPromoteBinding binding_rlEventInnerAds = LayoutResultInnerPromoteBinding.bind(rlEventInnerAds);

      id = R.id.tv_event_description;
      TextView tvEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_location;
      TextView tvEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a LinearLayout.
      return new ActivityResultEventBinding((LinearLayout) rootView, clEventDescription,
          clEventLocation, binding_clEventResultTitle, clEventTime, clEventTitle,
          ivResultEventDescriptionMore, ivResultEventLocationMore, ivResultEventTitleMore,
          llEventAddToCalendar, llEventShare, binding_llEventViewAndCopy, binding_rlEventInnerAds,
          tvEventDescription, tvEventLocation, tvEventTime, tvEventTitle);
    }
    // Reached only by a break, and converts the numeric id that failed into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
