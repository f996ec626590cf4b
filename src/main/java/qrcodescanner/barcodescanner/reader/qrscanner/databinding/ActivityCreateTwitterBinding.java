/*
 * Binds the views of the activity_create_twitter layout: an ad area and a title area, each handed
 * to its own binding class, plus a SlidingTabLayout tab strip and a ViewPager. Callers go through
 * inflate, or through bind when the tree already exists. bind checks the four ids in a fixed order
 * and fails fast with a NullPointerException naming the first one it cannot find. The fields are
 * final and set once in the private constructor, so a binding never changes which views it refers
 * to.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateTwitterBinding implements androidx.viewbinding.ViewBinding {
    
    /**
     * Kept private behind getRoot so callers get the root through the ViewBinding interface.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsTwitter;
    
    /**
     * The title area wrapped by LayoutCreateTitleBinding.bind, giving typed access to that
     * sub-layout's own views.
     */
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateTwitterTopTitle;
    
    @androidx.annotation.NonNull
    public final com.flyco.tablayout.SlidingTabLayout stlCreateTwitter;
    
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager vpTwitter;
    
    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private ActivityCreateTwitterBinding(@androidx.annotation.NonNull
    android.widget.LinearLayout rootView, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsTwitter, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateTwitterTopTitle, @androidx.annotation.NonNull
    com.flyco.tablayout.SlidingTabLayout stlCreateTwitter, @androidx.annotation.NonNull
    androidx.viewpager.widget.ViewPager vpTwitter) {
        this.rootView = rootView;
        this.adsTwitter = adsTwitter;
        this.llCreateTwitterTopTitle = llCreateTwitterTopTitle;
        this.stlCreateTwitter = stlCreateTwitter;
        this.vpTwitter = vpTwitter;
    }
    
    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTwitterBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater) {
        // Inflates detached; to place the layout inside a container, use the overload that takes a
        // parent.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTwitterBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so root is the layout's own top view; with true,
        // inflate would return the parent and the cast in bind would apply to the wrong view.
        android.view.View root = inflater.inflate(qrcodescanner.barcodescanner.reader.qrscanner.R.layout.activity_create_twitter, parent, false);
        if (attachToParent) {
            // Attaches manually only on request; with a null parent and true here, a
            // NullPointerException is thrown.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTwitterBinding bind(@androidx.annotation.NonNull
    android.view.View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Any missing child breaks to the code after this block, and the return inside is the sole
        // normal exit.
        missingId: {
            id = R.id.ads_twitter;
            android.view.View adsTwitter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adsTwitter == null) {
                break missingId;
            }
            // Wrapped immediately after the lookup, so the id variable can move on to the next
            // view.
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding binding_adsTwitter = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding.bind(adsTwitter);
            id = R.id.ll_create_twitter_top_title;
            android.view.View llCreateTwitterTopTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateTwitterTopTitle == null) {
                break missingId;
            }
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding binding_llCreateTwitterTopTitle = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding.bind(llCreateTwitterTopTitle);
            id = R.id.stl_create_twitter;
            // The generic lookup is cast to SlidingTabLayout here, so a view of the wrong type
            // throws ClassCastException before the null check is reached.
            com.flyco.tablayout.SlidingTabLayout stlCreateTwitter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stlCreateTwitter == null) {
                break missingId;
            }
            id = R.id.vp_twitter;
            androidx.viewpager.widget.ViewPager vpTwitter = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vpTwitter == null) {
                break missingId;
            }
            // rootView must be a LinearLayout for this cast; any other root type throws
            // ClassCastException even when every child was found.
            return new ActivityCreateTwitterBinding((android.widget.LinearLayout) rootView, binding_adsTwitter,
                    binding_llCreateTwitterTopTitle, stlCreateTwitter, vpTwitter);
        }
        // The label and this String share the name missingId without clashing, because Java keeps
        // labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with the resolved id name, e.g. the one for stl_create_twitter when the tab strip
        // is absent, so the broken layout is easy to find.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
