/*
 * Binds the activity_create_barcode_choice layout: a title bar included from another layout and a
 * RecyclerView. Both inflate methods end in bind, which finds the two children in order and wraps
 * the title view in its own binding. If either child is absent, bind throws with the resource name
 * of the first missing id.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateBarcodeChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutCreateTitleBinding llCreateBarcodeChoiceTopTitle;

    @NonNull
    public final RecyclerView rvBarcodeChoice;

    /**
     * Private, so instances only come from bind after both lookups have succeeded.
     */
    private ActivityCreateBarcodeChoiceBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutCreateTitleBinding llCreateBarcodeChoiceTopTitle,
            @NonNull RecyclerView rvBarcodeChoice) {
        this.rootView = rootView;
        this.llCreateBarcodeChoiceTopTitle = llCreateBarcodeChoiceTopTitle;
        this.rvBarcodeChoice = rvBarcodeChoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateBarcodeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateBarcodeChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so one bind path serves both cases; when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_create_barcode_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateBarcodeChoiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break skips the return below; id then still names the failed lookup, e.g.
        // R.id.rv_barcode_choice when the title was found but the list was not.
        missingId: {
            id = R.id.ll_create_barcode_choice_top_title;
            View llCreateBarcodeChoiceTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llCreateBarcodeChoiceTopTitle == null) {
                break missingId;
            }
            // The title view is wrapped as soon as it is found, before the list is looked up.
            LayoutCreateTitleBinding binding_llCreateBarcodeChoiceTopTitle = LayoutCreateTitleBinding.bind(llCreateBarcodeChoiceTopTitle);

            id = R.id.rv_barcode_choice;
            RecyclerView rvBarcodeChoice = ViewBindings.findChildViewById(rootView, id);
            if (rvBarcodeChoice == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException here.
            return new ActivityCreateBarcodeChoiceBinding((LinearLayout) rootView,
                    binding_llCreateBarcodeChoiceTopTitle, rvBarcodeChoice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
