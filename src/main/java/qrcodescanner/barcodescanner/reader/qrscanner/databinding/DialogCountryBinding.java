/*
 * Binds the dialog_country layout: a LinearLayout root with an EditText, an ImageView and a
 * RecyclerView that must all be present. inflate produces the root and hands it to bind. bind
 * checks the three IDs in order and builds the instance only if none is missing; otherwise it
 * throws a NullPointerException naming the first absent one.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class DialogCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCountryDialogSearch;

  @NonNull
  public final ImageView ivCountryDialogClear;

  @NonNull
  public final RecyclerView rvCountryDialog;

  private DialogCountryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCountryDialogSearch, @NonNull ImageView ivCountryDialogClear,
      @NonNull RecyclerView rvCountryDialog) {
    this.rootView = rootView;
    this.etCountryDialogSearch = etCountryDialogSearch;
    this.ivCountryDialogClear = ivCountryDialogClear;
    this.rvCountryDialog = rvCountryDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes have no parent type to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with true it would return parent instead of the root;
    // the addView below does the attaching, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id tracks the current lookup; if the RecyclerView alone is missing, two lookups pass and
      // id ends as R.id.rv_country_dialog.
      id = R.id.et_country_dialog_search;
      EditText etCountryDialogSearch = ViewBindings.findChildViewById(rootView, id);
      if (etCountryDialogSearch == null) {
        break missingId;
      }

      id = R.id.iv_country_dialog_clear;
      ImageView ivCountryDialogClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryDialogClear == null) {
        break missingId;
      }

      id = R.id.rv_country_dialog;
      RecyclerView rvCountryDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryDialog == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; another type throws ClassCastException.
      return new DialogCountryBinding((LinearLayout) rootView, etCountryDialogSearch,
          ivCountryDialogClear, rvCountryDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
