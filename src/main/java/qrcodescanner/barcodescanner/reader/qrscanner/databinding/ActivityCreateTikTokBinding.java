/*
 * Binds the views of the activity_create_tik_tok layout to typed fields. These are an ad area and
 * a title area, each wrapped in its own binding, plus a SlidingTabLayout and a ViewPager. inflate
 * builds the tree and passes its root to bind, which looks up the four children in declaration
 * order and throws on the first one absent. The tab strip and the pager are only found here;
 * nothing in this class connects them.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateTikTokBinding implements androidx.viewbinding.ViewBinding {
    
    /**
     * The inflated layout root, returned as-is by getRoot and cast to LinearLayout once in bind.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsTiktok;
    
    @androidx.annotation.NonNull
    public final qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateTiktokTopTitle;
    
    /**
     * Stored as the raw SlidingTabLayout found by id; unlike the two fields above it, it gets no
     * wrapping binding.
     */
    @androidx.annotation.NonNull
    public final com.flyco.tablayout.SlidingTabLayout stlCreateTiktok;
    
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager vpTiktok;
    
    private ActivityCreateTikTokBinding(@androidx.annotation.NonNull
    android.widget.LinearLayout rootView, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding adsTiktok, @androidx.annotation.NonNull
    qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding llCreateTiktokTopTitle, @androidx.annotation.NonNull
    com.flyco.tablayout.SlidingTabLayout stlCreateTiktok, @androidx.annotation.NonNull
    androidx.viewpager.widget.ViewPager vpTiktok) {
        this.rootView = rootView;
        this.adsTiktok = adsTiktok;
        this.llCreateTiktokTopTitle = llCreateTiktokTopTitle;
        this.stlCreateTiktok = stlCreateTiktok;
        this.vpTiktok = vpTiktok;
    }
    
    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTikTokBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater) {
        // Shorthand for the three-argument overload with no parent, so the root comes back
        // detached.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTikTokBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root rather than the parent, which bind
        // requires; attaching, if asked for, is done by the addView below instead.
        android.view.View root = inflater.inflate(qrcodescanner.barcodescanner.reader.qrscanner.R.layout.activity_create_tik_tok, parent, false);
        if (attachToParent) {
            // parent is Nullable, but this branch dereferences it, so attachToParent true must
            // come with a real parent.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @androidx.annotation.NonNull
    public static ActivityCreateTikTokBinding bind(@androidx.annotation.NonNull
    android.view.View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The labelled block turns every missing view into a single exit path: break skips the
        // return and lands on the throw after the block.
        missingId: {
            id = R.id.ads_tiktok;
            android.view.View adsTiktok = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adsTiktok == null) {
                break missingId;
            }
            // The ad view is wrapped at once; if a later id is missing, this child binding is
            // simply dropped along with the rest.
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding binding_adsTiktok = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutAd72dpBinding.bind(adsTiktok);
            id = R.id.ll_create_tiktok_top_title;
            android.view.View llCreateTiktokTopTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCreateTiktokTopTitle == null) {
                break missingId;
            }
            qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding binding_llCreateTiktokTopTitle = qrcodescanner.barcodescanner.reader.qrscanner.databinding.LayoutCreateTitleBinding.bind(llCreateTiktokTopTitle);
            id = R.id.stl_create_tiktok;
            // The assignment casts the generic result to SlidingTabLayout, so a different view
            // type under stl_create_tiktok fails with ClassCastException, not the missing-view
            // error.
            com.flyco.tablayout.SlidingTabLayout stlCreateTiktok = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stlCreateTiktok == null) {
                break missingId;
            }
            id = R.id.vp_tiktok;
            androidx.viewpager.widget.ViewPager vpTiktok = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vpTiktok == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded, so every constructor argument is
            // non-null as the annotations require.
            return new ActivityCreateTikTokBinding((android.widget.LinearLayout) rootView, binding_adsTiktok,
                    binding_llCreateTiktokTopTitle, stlCreateTiktok, vpTiktok);
        }
        // id still names the failed lookup, e.g. vp_tiktok when only the pager is missing, and
        // getResourceName turns it into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
