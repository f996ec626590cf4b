/*
 * Binds the dialog_time_picker layout to typed fields: inflate builds the view tree and hands its
 * root to bind. bind looks up the one required TimePicker by ID and then either wraps it with the
 * root in a new binding or throws an exception that names the missing ID.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TimePicker tpEvent;

  private DialogTimePickerBinding(@NonNull RelativeLayout rootView, @NonNull TimePicker tpEvent) {
    this.rootView = rootView;
    this.tpEvent = tpEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for, so the parent only supplies
    // layout params and the root is added by hand before bind. A true attachToParent with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tp_event;
      TimePicker tpEvent = ViewBindings.findChildViewById(rootView, id);
      if (tpEvent == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, because getRoot is typed that way;
      // any other root type throws ClassCastException here.
      return new DialogTimePickerBinding((RelativeLayout) rootView, tpEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
