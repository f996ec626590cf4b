/*
 * Binds the views of the activity_create_wi_fi layout to typed public fields, so screen code can
 * reach them without repeated lookups. Both inflate overloads end in bind, and bind can also take
 * a root that was inflated elsewhere. bind looks up each required child by ID in a fixed order and
 * wraps the two included sub-layouts in their own binding classes. It throws on the first ID that
 * is absent, so the private constructor only ever receives a complete set of views.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * Every field is final and set once, so an instance stays tied to the one view tree it was built
 * from; a new tree needs a new inflate or bind call.
 */
public final class ActivityCreateWiFiBinding implements ViewBinding {
    /**
     * getRoot is the only way to reach this field, and the cast in bind guarantees that it is a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a nested binding for an included layout, not a View; the include's own root and
     * children are reached through it, and llCreateWifiTopTitle works the same way.
     */
    @NonNull
    public final LayoutAd72dpBinding adsCreateWifi;

    @NonNull
    public final EditText etCreateWifiName;

    @NonNull
    public final EditText etCreateWifiPassword;

    @NonNull
    public final LayoutCreateTitleBinding llCreateWifiTopTitle;

    @NonNull
    public final RecyclerView rvCreateWifiType;

    @NonNull
    public final TextView tvCreateWifiCreate;

    @NonNull
    public final TextView tvCreateWifiName;

    @NonNull
    public final TextView tvCreateWifiPassword;

    @NonNull
    public final TextView tvCreateWifiType;

    private ActivityCreateWiFiBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutAd72dpBinding adsCreateWifi, @NonNull EditText etCreateWifiName,
            @NonNull EditText etCreateWifiPassword, @NonNull LayoutCreateTitleBinding llCreateWifiTopTitle,
            @NonNull RecyclerView rvCreateWifiType, @NonNull TextView tvCreateWifiCreate,
            @NonNull TextView tvCreateWifiName, @NonNull TextView tvCreateWifiPassword,
            @NonNull TextView tvCreateWifiType) {
        this.rootView = rootView;
        this.adsCreateWifi = adsCreateWifi;
        this.etCreateWifiName = etCreateWifiName;
        this.etCreateWifiPassword = etCreateWifiPassword;
        this.llCreateWifiTopTitle = llCreateWifiTopTitle;
        this.rvCreateWifiType = rvCreateWifiType;
        this.tvCreateWifiCreate = tvCreateWifiCreate;
        this.tvCreateWifiName = tvCreateWifiName;
        this.tvCreateWifiPassword = tvCreateWifiPassword;
        this.tvCreateWifiType = tvCreateWifiType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent's layout params and is returned unattached.
     */
    @NonNull
    public static ActivityCreateWiFiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because attaching calls addView on it.
     */
    @NonNull
    public static ActivityCreateWiFiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root rather than parent,
        // while still using parent, if given, to build the root's layout params; the attach is
        // then done by hand.
        View root = inflater.inflate(R.layout.activity_create_wi_fi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all nine required IDs, such as a root already set as
     * content; rootView itself must be a LinearLayout, or the cast before construction throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityCreateWiFiBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the view that was not found.
        int id;
        missingId: {
            id = R.id.ads_create_wifi;
            View adsCreateWifi = ViewBindings.findChildViewById(rootView, id);
            if (adsCreateWifi == null) {
                break missingId;
            }
            // The included layout is bound at once, so a view missing inside it makes that class
            // throw before any later ID here is checked.
            LayoutAd72dpBinding binding_adsCreateWifi = LayoutAd72dpBinding.bind(adsCreateWifi);

            id = R.id.et_create_wifi_name;
            EditText etCreateWifiName = ViewBindings.findChildViewById(rootView, id);
            if (etCreateWifiName == null) {
                break missingId;
            }

            id = R.id.et_create_wifi_password;
            EditText etCreateWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (etCreateWifiPassword == null) {
                break missingId;
            }

            id = R.id.ll_create_wifi_top_title;
            View llCreateWifiTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (llCreateWifiTopTitle == null) {
                break missingId;
            }
            LayoutCreateTitleBinding binding_llCreateWifiTopTitle = LayoutCreateTitleBinding.bind(llCreateWifiTopTitle);

            id = R.id.rv_create_wifi_type;
            RecyclerView rvCreateWifiType = ViewBindings.findChildViewById(rootView, id);
            if (rvCreateWifiType == null) {
                break missingId;
            }

            id = R.id.tv_create_wifi_create;
            TextView tvCreateWifiCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateWifiCreate == null) {
                break missingId;
            }

            id = R.id.tv_create_wifi_name;
            TextView tvCreateWifiName = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateWifiName == null) {
                break missingId;
            }

            id = R.id.tv_create_wifi_password;
            TextView tvCreateWifiPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateWifiPassword == null) {
                break missingId;
            }

            id = R.id.tv_create_wifi_type;
            TextView tvCreateWifiType = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateWifiType == null) {
                break missingId;
            }

            return new ActivityCreateWiFiBinding((LinearLayout) rootView, binding_adsCreateWifi,
                    etCreateWifiName, etCreateWifiPassword, binding_llCreateWifiTopTitle,
                    rvCreateWifiType, tvCreateWifiCreate, tvCreateWifiName, tvCreateWifiPassword,
                    tvCreateWifiType);
        }
        // Example: if only tv_create_wifi_password is absent, the seven lookups before it succeed,
        // id still holds R.id.tv_create_wifi_password at the break, and the message ends with its
        // full resource name in package:id/entry form. Only the first missing ID in lookup order
        // is ever named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
