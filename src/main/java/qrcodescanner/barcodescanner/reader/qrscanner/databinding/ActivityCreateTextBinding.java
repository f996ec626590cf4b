/*
 * Ties the views of the activity_create_text layout to typed fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order, wraps three of them in their own
 * binding classes, and builds the instance through the private constructor. The first child it
 * cannot find stops bind with a NullPointerException naming that id, so no instance is ever built
 * with a view missing.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateTextBinding implements androidx.viewbinding.ViewBinding {
    
    /**
     * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
     * root to that type before storing it.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    
    /**
     * Holds the binding that LayoutAd72dpBinding.bind made from the view found under
     * ads_create_text, not that raw view itself.
     */
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsCreateText;
    
    @androidx.annotation.NonNull
    public final android.widget.EditText etCreateTextEnterText;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding llCreateTextCreateAndPaste;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateTextTopTitle;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCreateTextTextCount;
    
    /**
     * Private, so the only way to get an instance is bind, which has already null-checked every
     * argument it passes in.
     */
    private ActivityCreateTextBinding(@androidx.annotation.NonNull
    android.widget.LinearLayout rootView, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsCreateText, @androidx.annotation.NonNull
    android.widget.EditText etCreateTextEnterText, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding llCreateTextCreateAndPaste, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateTextTopTitle, @androidx.annotation.NonNull
    android.widget.TextView tvCreateTextTextCount) {
        this.rootView = rootView;
        this.adsCreateText = adsCreateText;
        this.etCreateTextEnterText = etCreateTextEnterText;
        this.llCreateTextCreateAndPaste = llCreateTextCreateAndPaste;
        this.llCreateTextTopTitle = llCreateTextTopTitle;
        this.tvCreateTextTextCount = tvCreateTextTextCount;
    }
    
    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTextBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater) {
        // Passes no parent and no attaching, so the caller must place the returned getRoot() into
        // a view tree itself.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTextBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attaching, because inflating with true returns the parent
        // instead of the layout's own root, and bind needs that root. The parent still supplies
        // layout parameters when it is given.
        android.view.View root = inflater.inflate(qrcodescanner.barcodescanner.reader.qrscanner.R.layout.activity_create_text, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTextBinding bind(@androidx.annotation.NonNull
    android.view.View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block straight to the throw below; only a
        // full pass reaches the return inside it.
        missingId: {
            id = R.id.ads_create_text;
            android.view.View adsCreateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adsCreateText == null) {
                break missingId;
            }
            // Built right after its own lookup, so a later missing id still throws after this
            // child binding was made; nothing from a failed bind is kept.
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding binding_adsCreateText = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding.bind(adsCreateText);
            id = R.id.et_create_text_enter_text;
            // The generic result is cast to EditText at this assignment, so a view of another type
            // under this id throws ClassCastException before the null check runs.
            android.widget.EditText etCreateTextEnterText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etCreateTextEnterText == null) {
                break missingId;
            }
            id = R.id.ll_create_text_create_and_paste;
            android.view.View llCreateTextCreateAndPaste = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateTextCreateAndPaste == null) {
                break missingId;
            }
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding binding_llCreateTextCreateAndPaste = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateAndPasteBinding.bind(llCreateTextCreateAndPaste);
            id = R.id.ll_create_text_top_title;
            android.view.View llCreateTextTopTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateTextTopTitle == null) {
                break missingId;
            }
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding binding_llCreateTextTopTitle = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding.bind(llCreateTextTopTitle);
            id = R.id.tv_create_text_text_count;
            android.widget.TextView tvCreateTextTextCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTextTextCount == null) {
                break missingId;
            }
            // The cast throws ClassCastException unless the layout's root element stays a
            // LinearLayout.
            return new ActivityCreateTextBinding((android.widget.LinearLayout) rootView, binding_adsCreateText,
                    etCreateTextEnterText, binding_llCreateTextCreateAndPaste, binding_llCreateTextTopTitle,
                    tvCreateTextTextCount);
        }
        // Reached only by a break, with id still holding the lookup that failed. For example, if
        // et_create_text_enter_text is absent, getResourceName turns that id into its
        // package:id/et_create_text_enter_text name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
