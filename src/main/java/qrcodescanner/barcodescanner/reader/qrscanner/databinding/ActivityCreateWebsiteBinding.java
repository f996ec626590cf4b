/*
 * Binds the views of the activity_create_website layout to typed fields. These are a text input, a
 * count label, a RecyclerView and three child bindings for the ad, title and create-and-paste
 * areas. inflate creates the view tree without attaching it, optionally adds it to a parent, and
 * then delegates to bind. bind looks up six ids in declaration order, records the current one in
 * id before each lookup, and either returns a complete instance or throws naming the first id it
 * could not find. The RecyclerView is only located here; nothing in this class sets its adapter or
 * layout manager.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateWebsiteBinding implements androidx.viewbinding.ViewBinding {
    
    /**
     * The layout root, kept for getRoot and cast to LinearLayout in bind.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsCreateWebsite;
    
    /**
     * The raw EditText from et_create_website; reading or watching its text is left to whatever
     * holds this binding.
     */
    @androidx.annotation.NonNull
    public final android.widget.EditText etCreateWebsite;
    
    /**
     * Wraps the view under ll_create_website_create_and_paste in LayoutCreateAndPasteBinding, so
     * its inner views are reached through this field rather than by id.
     */
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding llCreateWebsiteCreateAndPaste;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateWebsiteTopTitle;
    
    /**
     * Found by id only; the binding attaches no adapter, so the list stays empty until the caller
     * sets one.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCreateWebsite;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCreateWebsiteInputCount;
    
    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ActivityCreateWebsiteBinding(@androidx.annotation.NonNull
    android.widget.LinearLayout rootView, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsCreateWebsite, @androidx.annotation.NonNull
    android.widget.EditText etCreateWebsite, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding llCreateWebsiteCreateAndPaste, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateWebsiteTopTitle, @androidx.annotation.NonNull
    androidx.recyclerview.widget.RecyclerView rvCreateWebsite, @androidx.annotation.NonNull
    android.widget.TextView tvCreateWebsiteInputCount) {
        this.rootView = rootView;
        this.adsCreateWebsite = adsCreateWebsite;
        this.etCreateWebsite = etCreateWebsite;
        this.llCreateWebsiteCreateAndPaste = llCreateWebsiteCreateAndPaste;
        this.llCreateWebsiteTopTitle = llCreateWebsiteTopTitle;
        this.rvCreateWebsite = rvCreateWebsite;
        this.tvCreateWebsiteInputCount = tvCreateWebsiteInputCount;
    }
    
    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateWebsiteBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the result is a standalone tree.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateWebsiteBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned View is the layout's own root; when a
        // parent is given it still provides layout parameters for that root.
        android.view.View root = inflater.inflate(qrcodescanner.barcodescanner.reader.qrscanner.R.layout.activity_create_website, parent, false);
        if (attachToParent) {
            // Only for attachToParent true, which requires a non-null parent even though the
            // parameter is Nullable.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateWebsiteBinding bind(@androidx.annotation.NonNull
    android.view.View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each null result breaks out of the labelled block to the throw; falling through to the
        // end of the block cannot happen, because the block ends in a return.
        missingId: {
            id = R.id.ads_create_website;
            android.view.View adsCreateWebsite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adsCreateWebsite == null) {
                break missingId;
            }
            // Made as soon as the ad view is found; a later failure discards it with everything
            // else.
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding binding_adsCreateWebsite = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding.bind(adsCreateWebsite);
            id = R.id.et_create_website;
            android.widget.EditText etCreateWebsite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etCreateWebsite == null) {
                break missingId;
            }
            id = R.id.ll_create_website_create_and_paste;
            android.view.View llCreateWebsiteCreateAndPaste = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateWebsiteCreateAndPaste == null) {
                break missingId;
            }
            // Wrapped before title lookup starts, because id is reassigned on the next line and
            // must reflect the view currently being checked.
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding binding_llCreateWebsiteCreateAndPaste = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding.bind(llCreateWebsiteCreateAndPaste);
            id = R.id.ll_create_website_top_title;
            android.view.View llCreateWebsiteTopTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateWebsiteTopTitle == null) {
                break missingId;
            }
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding binding_llCreateWebsiteTopTitle = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding.bind(llCreateWebsiteTopTitle);
            id = R.id.rv_create_website;
            // The assignment casts the generic lookup to RecyclerView, so another view type under
            // rv_create_website throws ClassCastException rather than the missing-view error.
            androidx.recyclerview.widget.RecyclerView rvCreateWebsite = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvCreateWebsite == null) {
                break missingId;
            }
            id = R.id.tv_create_website_input_count;
            android.widget.TextView tvCreateWebsiteInputCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCreateWebsiteInputCount == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed, in the order the fields are declared.
            return new ActivityCreateWebsiteBinding((android.widget.LinearLayout) rootView,
                    binding_adsCreateWebsite, etCreateWebsite, binding_llCreateWebsiteCreateAndPaste,
                    binding_llCreateWebsiteTopTitle, rvCreateWebsite, tvCreateWebsiteInputCount);
        }
        // With id left at the failing lookup, e.g. tv_create_website_input_count when only the
        // counter is absent, getResourceName gives the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
