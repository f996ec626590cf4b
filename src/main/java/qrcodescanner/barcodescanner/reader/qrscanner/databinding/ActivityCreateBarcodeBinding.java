/*
 * Binds the views of the activity_create_barcode layout to typed fields so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every required child in a fixed order and wraps the three included sub-layouts in their own
 * binding classes. It builds the instance only when all nine children are found; otherwise it
 * throws, naming the first missing id. The fields are final, so a binding keeps the views it found
 * at bind time.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateBarcodeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to LinearLayout, so a root of
     * another type fails there with a ClassCastException and is never stored.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding for an included layout, built from the child with id ads_create_barcode rather than
     * holding the raw view.
     */
    @NonNull
    public final LayoutAd72dpBinding adsCreateBarcode;

    @NonNull
    public final EditText etCreateBarcode;

    @NonNull
    public final ImageView ivCreateBarcodeClear;

    @NonNull
    public final LinearLayout llCreateBarcode;

    /**
     * Like the ad field, this holds a nested binding made from the included child view, not the
     * view itself.
     */
    @NonNull
    public final LayoutCreateAndPasteBinding llCreateBarcodeCreateAndPaste;

    @NonNull
    public final LayoutCreateTitleBinding llCreateBarcodeTopTitle;

    @NonNull
    public final TextView tvCreateBarcodeAlert;

    @NonNull
    public final TextView tvCreateBarcodeInputCount;

    @NonNull
    public final TextView tvCreateBarcodeType;

    /**
     * Private, so instances only come from bind, which has already checked every argument for
     * null.
     */
    private ActivityCreateBarcodeBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutAd72dpBinding adsCreateBarcode, @NonNull EditText etCreateBarcode,
            @NonNull ImageView ivCreateBarcodeClear, @NonNull LinearLayout llCreateBarcode,
            @NonNull LayoutCreateAndPasteBinding llCreateBarcodeCreateAndPaste,
            @NonNull LayoutCreateTitleBinding llCreateBarcodeTopTitle,
            @NonNull TextView tvCreateBarcodeAlert, @NonNull TextView tvCreateBarcodeInputCount,
            @NonNull TextView tvCreateBarcodeType) {
        this.rootView = rootView;
        this.adsCreateBarcode = adsCreateBarcode;
        this.etCreateBarcode = etCreateBarcode;
        this.ivCreateBarcodeClear = ivCreateBarcodeClear;
        this.llCreateBarcode = llCreateBarcode;
        this.llCreateBarcodeCreateAndPaste = llCreateBarcodeCreateAndPaste;
        this.llCreateBarcodeTopTitle = llCreateBarcodeTopTitle;
        this.tvCreateBarcodeAlert = tvCreateBarcodeAlert;
        this.tvCreateBarcodeInputCount = tvCreateBarcodeInputCount;
        this.tvCreateBarcodeType = tvCreateBarcodeType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateBarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; passing parent still lets it build matching
        // layout params, and attaching is done by hand below. When attachToParent is true, parent
        // must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_create_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateBarcodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this labeled block and skips the return, landing at the throw with id
        // still set to the lookup that failed. For example, if et_create_barcode is absent, the ad
        // lookup has already passed, id holds R.id.et_create_barcode, and that name is reported.
        missingId: {
            id = R.id.ads_create_barcode;
            View adsCreateBarcode = ViewBindings.findChildViewById(rootView, id);
            if (adsCreateBarcode == null) {
                break missingId;
            }
            // The found ad view is wrapped by its own binding's bind at once, before the remaining
            // lookups run.
            LayoutAd72dpBinding binding_adsCreateBarcode = LayoutAd72dpBinding.bind(adsCreateBarcode);

            id = R.id.et_create_barcode;
            EditText etCreateBarcode = ViewBindings.findChildViewById(rootView, id);
            if (etCreateBarcode == null) {
                break missingId;
            }

            id = R.id.iv_create_barcode_clear;
            ImageView ivCreateBarcodeClear = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateBarcodeClear == null) {
                break missingId;
            }

            id = R.id.ll_create_barcode;
            LinearLayout llCreateBarcode = ViewBindings.findChildViewById(rootView, id);
            if (llCreateBarcode == null) {
                break missingId;
            }

            id = R.id.ll_create_barcode_create_and_paste;
            View llCreateBarcodeCreateAndPaste = ViewBindings.findChildViewById(rootView, id);
            if (llCreateBarcodeCreateAndPaste == null) {
                break missingId;
            }
            LayoutCreateAndPasteBinding binding_llCreateBarcodeCreateAndPaste = LayoutCreateAndPasteBinding.bind(llCreateBarcodeCreateAndPaste);

            id = R.id.ll_create_barcode_top_title;
            View llCreateBarcodeTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llCreateBarcodeTopTitle == null) {
                break missingId;
            }
            LayoutCreateTitleBinding binding_llCreateBarcodeTopTitle = LayoutCreateTitleBinding.bind(llCreateBarcodeTopTitle);

            id = R.id.tv_create_barcode_alert;
            TextView tvCreateBarcodeAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateBarcodeAlert == null) {
                break missingId;
            }

            id = R.id.tv_create_barcode_input_count;
            TextView tvCreateBarcodeInputCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateBarcodeInputCount == null) {
                break missingId;
            }

            id = R.id.tv_create_barcode_type;
            TextView tvCreateBarcodeType = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateBarcodeType == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view.
            return new ActivityCreateBarcodeBinding((LinearLayout) rootView, binding_adsCreateBarcode,
                    etCreateBarcode, ivCreateBarcodeClear, llCreateBarcode,
                    binding_llCreateBarcodeCreateAndPaste, binding_llCreateBarcodeTopTitle,
                    tvCreateBarcodeAlert, tvCreateBarcodeInputCount, tvCreateBarcodeType);
        }
        // Turns the numeric id into its full resource name for the message. Only the first missing
        // view in lookup order is reported, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
