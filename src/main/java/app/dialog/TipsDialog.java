/*
 * A CenterDialog holder with a click handler. A click on the OK view closes the dialog. A click on
 * the tips view records that tips were shown and loads an interstitial through AdHelper; when the
 * callback fires, it opens TipsActivity from the stored context and closes the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import qrcodescanner.barcodescanner.reader.qrscanner.R;
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper;
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage;
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity;
import app.startup.AdCallback;

public final class TipsDialog extends DialogHolder implements View.OnClickListener {

    /**
     * Passed to AdHelper.loadInterstitial. The constructor does not set it, so callers assign it
     * before a tips click.
     */
    public Activity activity;

    public TipsDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View view) {
        // Boxed, so a null view leaves the id null and matches neither branch.
        Integer viewId = null;
        if (view != null) {
            viewId = view.getId();
        }
        if (viewId != null && viewId == R.id.tv_scan_image_fail_ok) {
            dismissDialog();
            return;
        }
        if (viewId != null && viewId == R.id.tv_dialog_tips_for_scanning) {
            ResultStorage.markTipsShown();
            AdCallback callback = new AdCallback(3) {
                @Override
                public void onAdComplete(boolean isSuccess) {
                    Intent intent = new Intent((Context) payload, TipsActivity.class);
                    ((Context) payload).startActivity(intent);
                    dismissDialog();
                    ResultStorage.markTipsShown();
                }
            };
            AdHelper.loadInterstitial(activity, "Inter_TipsForScanning", callback);
        }
    }

}
