/*
 * Binds the views of the activity_history_delete layout, including a CheckBox, a RecyclerView and
 * one included title sub-layout, to typed fields for screen code. inflate builds the layout
 * unattached and passes its root to bind, and bind can also take a root built elsewhere. Lookups
 * run in a fixed order and stop at the first missing ID with a NullPointerException naming it, so
 * callers never get a partly filled instance.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * This binding has no included ad layout, unlike the other bindings here; llDeleteHistoryTitle is
 * its only nested binding.
 */
public final class ActivityHistoryDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbDeleteHistoryAll;

    @NonNull
    public final ConstraintLayout clHistoryDeleteAll;

    @NonNull
    public final LayoutCreateTitleBinding llDeleteHistoryTitle;

    /**
     * This is a separate LinearLayout inside the tree, not the root, which shares its type;
     * getRoot returns the root, not this view.
     */
    @NonNull
    public final LinearLayout llHistoryEmpty;

    @NonNull
    public final RecyclerView rvDeleteHistory;

    @NonNull
    public final TextView tvDeleteHistoryDelete;

    private ActivityHistoryDeleteBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbDeleteHistoryAll, @NonNull ConstraintLayout clHistoryDeleteAll,
            @NonNull LayoutCreateTitleBinding llDeleteHistoryTitle,
            @NonNull LinearLayout llHistoryEmpty, @NonNull RecyclerView rvDeleteHistory,
            @NonNull TextView tvDeleteHistoryDelete) {
        this.rootView = rootView;
        this.cbDeleteHistoryAll = cbDeleteHistoryAll;
        this.clHistoryDeleteAll = clHistoryDeleteAll;
        this.llDeleteHistoryTitle = llDeleteHistoryTitle;
        this.llHistoryEmpty = llHistoryEmpty;
        this.rvDeleteHistory = rvDeleteHistory;
        this.tvDeleteHistoryDelete = tvDeleteHistoryDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it after
     * inflation.
     */
    @NonNull
    public static ActivityHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from adding the view itself and makes it return the
        // layout root; parent, when given, only shapes that root's layout params.
        View root = inflater.inflate(R.layout.activity_history_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six IDs are required and are searched beneath rootView in declaration order, so that order
     * decides which ID an error names when several are absent.
     */
    @NonNull
    public static ActivityHistoryDeleteBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block; id then names the view that was not found.
        int id;
        missingId: {
            id = R.id.cb_delete_history_all;
            CheckBox cbDeleteHistoryAll = ViewBindings.findChildViewById(rootView, id);
            if (cbDeleteHistoryAll == null) {
                break missingId;
            }

            id = R.id.cl_history_delete_all;
            ConstraintLayout clHistoryDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (clHistoryDeleteAll == null) {
                break missingId;
            }

            id = R.id.ll_delete_history_title;
            View llDeleteHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (llDeleteHistoryTitle == null) {
                break missingId;
            }
            // The title include is bound before ll_history_empty is looked up, so a view missing
            // inside the include throws from that class first.
            LayoutCreateTitleBinding binding_llDeleteHistoryTitle = LayoutCreateTitleBinding.bind(llDeleteHistoryTitle);

            id = R.id.ll_history_empty;
            LinearLayout llHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llHistoryEmpty == null) {
                break missingId;
            }

            id = R.id.rv_delete_history;
            RecyclerView rvDeleteHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvDeleteHistory == null) {
                break missingId;
            }

            id = R.id.tv_delete_history_delete;
            TextView tvDeleteHistoryDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteHistoryDelete == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException even when all six IDs are present.
            return new ActivityHistoryDeleteBinding((LinearLayout) rootView, cbDeleteHistoryAll,
                    clHistoryDeleteAll, binding_llDeleteHistoryTitle, llHistoryEmpty,
                    rvDeleteHistory, tvDeleteHistoryDelete);
        }
        // Example: with cb_delete_history_all absent, the very first lookup fails and the message
        // names that ID, even if later IDs are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
