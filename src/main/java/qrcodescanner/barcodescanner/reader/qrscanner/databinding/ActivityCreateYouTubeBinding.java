/*
 * Binds the activity_create_you_tube layout, with its tab strip, pager and two included
 * sub-layouts, to typed fields. Both inflate overloads end in bind, which resolves each ID in a
 * fixed order and throws a NullPointerException naming the first one that is absent. A returned
 * instance therefore always has every field set.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityCreateYouTubeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutAd72dpBinding adsYoutube;

    @NonNull
    public final LayoutCreateTitleBinding llCreateYoutubeTopTitle;

    @NonNull
    public final SlidingTabLayout stlCreateYoutube;

    @NonNull
    public final ViewPager vpYoutube;

    /**
     * This is reached only from bind, after every lookup has returned a view.
     */
    private ActivityCreateYouTubeBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutAd72dpBinding adsYoutube,
            @NonNull LayoutCreateTitleBinding llCreateYoutubeTopTitle,
            @NonNull SlidingTabLayout stlCreateYoutube, @NonNull ViewPager vpYoutube) {
        this.rootView = rootView;
        this.adsYoutube = adsYoutube;
        this.llCreateYoutubeTopTitle = llCreateYoutubeTopTitle;
        this.stlCreateYoutube = stlCreateYoutube;
        this.vpYoutube = vpYoutube;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and no attach.
     */
    @NonNull
    public static ActivityCreateYouTubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateYouTubeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the layout root, not parent, comes back; parent
        // still supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_you_tube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateYouTubeBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the view that was not found.
        int id;
        missingId: {
            id = R.id.ads_youtube;
            View adsYoutube = ViewBindings.findChildViewById(rootView, id);
            if (adsYoutube == null) {
                break missingId;
            }
            // Binding the include here means its inner views are checked before stl_create_youtube
            // and vp_youtube are looked up.
            LayoutAd72dpBinding binding_adsYoutube = LayoutAd72dpBinding.bind(adsYoutube);

            id = R.id.ll_create_youtube_top_title;
            View llCreateYoutubeTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llCreateYoutubeTopTitle == null) {
                break missingId;
            }
            LayoutCreateTitleBinding binding_llCreateYoutubeTopTitle = LayoutCreateTitleBinding.bind(llCreateYoutubeTopTitle);

            id = R.id.stl_create_youtube;
            SlidingTabLayout stlCreateYoutube = ViewBindings.findChildViewById(rootView, id);
            if (stlCreateYoutube == null) {
                break missingId;
            }

            id = R.id.vp_youtube;
            ViewPager vpYoutube = ViewBindings.findChildViewById(rootView, id);
            if (vpYoutube == null) {
                break missingId;
            }

            // The cast needs the root of the bound tree to be a LinearLayout; any other type
            // throws ClassCastException.
            return new ActivityCreateYouTubeBinding((LinearLayout) rootView, binding_adsYoutube,
                    binding_llCreateYoutubeTopTitle, stlCreateYoutube, vpYoutube);
        }
        // Example: a tree lacking only vp_youtube passes three lookups, breaks with id equal to
        // R.id.vp_youtube, and the message carries that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
