/*
 * Binds the views of the activity_create_whats_app layout to typed fields. These are an input
 * field, a clear icon, a phone row, two text labels, and child bindings for the ad,
 * create-and-paste and title areas. inflate produces the tree and passes its root to bind, which
 * looks up eight ids in a fixed order. For each lookup it sets id first, then either continues or
 * breaks to a single throw that names the missing view. A complete instance exists only when all
 * eight views were found and the root is a LinearLayout.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateWhatsAppBinding implements androidx.viewbinding.ViewBinding {
    
    /**
     * Returned by getRoot; bind casts the inflated root to LinearLayout before storing it.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsCreateWhatsapp;
    
    @androidx.annotation.NonNull
    public final android.widget.EditText etCreateWhatsappInput;
    
    /**
     * The raw ImageView under iv_create_whatsapp_clear; any click handling is attached elsewhere,
     * not by this binding.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivCreateWhatsappClear;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding llCreateWhatsappCreateAndPaste;
    
    /**
     * Despite its ll prefix, shared with the binding fields around it, this is the plain
     * LinearLayout found under ll_create_whatsapp_phone; bind does not wrap it in a child binding.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llCreateWhatsappPhone;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateWhatsappTopTitle;
    
    /**
     * The TextView under tv_create_whatsapp_choice_country, stored unwrapped like the other plain
     * views.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCreateWhatsappChoiceCountry;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCreateWhatsappName;
    
    /**
     * Takes its nine arguments in the same order bind checks them, with the root first.
     */
    private ActivityCreateWhatsAppBinding(@androidx.annotation.NonNull
    android.widget.LinearLayout rootView, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsCreateWhatsapp, @androidx.annotation.NonNull
    android.widget.EditText etCreateWhatsappInput, @androidx.annotation.NonNull
    android.widget.ImageView ivCreateWhatsappClear, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding llCreateWhatsappCreateAndPaste, @androidx.annotation.NonNull
    android.widget.LinearLayout llCreateWhatsappPhone, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateWhatsappTopTitle, @androidx.annotation.NonNull
    android.widget.TextView tvCreateWhatsappChoiceCountry, @androidx.annotation.NonNull
    android.widget.TextView tvCreateWhatsappName) {
        this.rootView = rootView;
        this.adsCreateWhatsapp = adsCreateWhatsapp;
        this.etCreateWhatsappInput = etCreateWhatsappInput;
        this.ivCreateWhatsappClear = ivCreateWhatsappClear;
        this.llCreateWhatsappCreateAndPaste = llCreateWhatsappCreateAndPaste;
        this.llCreateWhatsappPhone = llCreateWhatsappPhone;
        this.llCreateWhatsappTopTitle = llCreateWhatsappTopTitle;
        this.tvCreateWhatsappChoiceCountry = tvCreateWhatsappChoiceCountry;
        this.tvCreateWhatsappName = tvCreateWhatsappName;
    }
    
    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateWhatsAppBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the caller attaches getRoot() where needed.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateWhatsAppBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned View is the layout root that bind
        // casts, not the parent that inflating with true would return.
        android.view.View root = inflater.inflate(qrcodescanner.barcodescanner.reader.qrscanner.R.layout.activity_create_whats_app, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or addView
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateWhatsAppBinding bind(@androidx.annotation.NonNull
    android.view.View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The labelled block gathers all eight failure checks into one exit; a break skips the
        // return and lands on the throw below.
        missingId: {
            id = R.id.ads_create_whatsapp;
            android.view.View adsCreateWhatsapp = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adsCreateWhatsapp == null) {
                break missingId;
            }
            // Built at once from the ad view; if a later lookup fails, this child binding is
            // dropped unused.
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding binding_adsCreateWhatsapp = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding.bind(adsCreateWhatsapp);
            id = R.id.et_create_whatsapp_input;
            android.widget.EditText etCreateWhatsappInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etCreateWhatsappInput == null) {
                break missingId;
            }
            id = R.id.iv_create_whatsapp_clear;
            // Cast to ImageView by this assignment, so a different view type under this id fails
            // with ClassCastException before the null check.
            android.widget.ImageView ivCreateWhatsappClear = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivCreateWhatsappClear == null) {
                break missingId;
            }
            id = R.id.ll_create_whatsapp_create_and_paste;
            android.view.View llCreateWhatsappCreateAndPaste = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateWhatsappCreateAndPaste == null) {
                break missingId;
            }
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding binding_llCreateWhatsappCreateAndPaste = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding.bind(llCreateWhatsappCreateAndPaste);
            id = R.id.ll_create_whatsapp_phone;
            // Found as a LinearLayout and kept as-is, unlike the ll_ views on either side, which
            // are passed to their binding classes.
            android.widget.LinearLayout llCreateWhatsappPhone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateWhatsappPhone == null) {
                break missingId;
            }
            id = R.id.ll_create_whatsapp_top_title;
            android.view.View llCreateWhatsappTopTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateWhatsappTopTitle == null) {
                break missingId;
            }
            // The third and last child binding; the two lookups after it yield plain TextViews.
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding binding_llCreateWhatsappTopTitle = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding.bind(llCreateWhatsappTopTitle);
            id = R.id.tv_create_whatsapp_choice_country;
            android.widget.TextView tvCreateWhatsappChoiceCountry = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCreateWhatsappChoiceCountry == null) {
                break missingId;
            }
            id = R.id.tv_create_whatsapp_name;
            android.widget.TextView tvCreateWhatsappName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCreateWhatsappName == null) {
                break missingId;
            }
            // Reached only after all eight lookups return non-null, so every NonNull field is
            // filled.
            return new ActivityCreateWhatsAppBinding((android.widget.LinearLayout) rootView, binding_adsCreateWhatsapp,
                    etCreateWhatsappInput, ivCreateWhatsappClear, binding_llCreateWhatsappCreateAndPaste,
                    llCreateWhatsappPhone, binding_llCreateWhatsappTopTitle, tvCreateWhatsappChoiceCountry,
                    tvCreateWhatsappName);
        }
        // id still holds the failed lookup's constant. For example, if only
        // tv_create_whatsapp_name is missing, the seven earlier lookups pass, three child bindings
        // are built and discarded, and the message names tv_create_whatsapp_name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name, so the layout that lacks the view can
        // be found from the message alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
