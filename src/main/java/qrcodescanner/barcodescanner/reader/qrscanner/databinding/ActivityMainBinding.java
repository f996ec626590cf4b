/*
 * Binds the activity_main layout, rooted in a ConstraintLayout, to typed fields so the activity
 * reaches its tab bar, pager, containers and one included sub-layout directly. inflate builds the
 * layout unattached and calls bind. bind resolves seven IDs in order and throws on the first one
 * absent, naming it in the message. The constructor is private, so instances come only from bind,
 * with all fields set.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * Unlike the other bindings here, getRoot returns a ConstraintLayout, so this screen's content
 * view is of that type.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutAd72dpBinding adMain;

    @NonNull
    public final CommonTabLayout ctlMainBottom;

    @NonNull
    public final RelativeLayout rlAdaptiveBannerAdsMain;

    @NonNull
    public final RelativeLayout rlAds;

    /**
     * This field is typed only as View, so callers who need more than View methods must cast it
     * themselves; viewLineMiddle is the same.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLineMiddle;

    @NonNull
    public final ViewPager2 vpMainActivity;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutAd72dpBinding adMain, @NonNull CommonTabLayout ctlMainBottom,
            @NonNull RelativeLayout rlAdaptiveBannerAdsMain, @NonNull RelativeLayout rlAds,
            @NonNull View viewLine, @NonNull View viewLineMiddle,
            @NonNull ViewPager2 vpMainActivity) {
        this.rootView = rootView;
        this.adMain = adMain;
        this.ctlMainBottom = ctlMainBottom;
        this.rlAdaptiveBannerAdsMain = rlAdaptiveBannerAdsMain;
        this.rlAds = rlAds;
        this.viewLine = viewLine;
        this.viewLineMiddle = viewLineMiddle;
        this.vpMainActivity = vpMainActivity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent and left unattached.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself; a non-null parent is then
        // needed only if attachToParent asks for addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the view that was not found.
        int id;
        missingId: {
            id = R.id.ad_main;
            View adMain = ViewBindings.findChildViewById(rootView, id);
            if (adMain == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, so a view missing inside it is reported
            // by that class before ctl_main_bottom and later IDs are checked.
            LayoutAd72dpBinding binding_adMain = LayoutAd72dpBinding.bind(adMain);

            id = R.id.ctl_main_bottom;
            CommonTabLayout ctlMainBottom = ViewBindings.findChildViewById(rootView, id);
            if (ctlMainBottom == null) {
                break missingId;
            }

            id = R.id.rl_adaptive_banner_ads_main;
            RelativeLayout rlAdaptiveBannerAdsMain = ViewBindings.findChildViewById(rootView, id);
            if (rlAdaptiveBannerAdsMain == null) {
                break missingId;
            }

            id = R.id.rl_ads;
            RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line_middle;
            View viewLineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (viewLineMiddle == null) {
                break missingId;
            }

            id = R.id.vp_main_activity;
            ViewPager2 vpMainActivity = ViewBindings.findChildViewById(rootView, id);
            if (vpMainActivity == null) {
                break missingId;
            }

            // The cast is to ConstraintLayout, so bind fails with ClassCastException if the given
            // root is of another type, even when all seven IDs exist.
            return new ActivityMainBinding((ConstraintLayout) rootView, binding_adMain, ctlMainBottom,
                    rlAdaptiveBannerAdsMain, rlAds, viewLine, viewLineMiddle, vpMainActivity);
        }
        // Example: if view_line and vp_main_activity are both absent, the break happens at
        // view_line, the fifth lookup, and only view_line is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
