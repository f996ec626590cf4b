package app.appopen;

import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;

public final class DismissDialogTask implements Runnable {
    public final AdCallback delegate;
    public final boolean success;
    public final InterstitialRequest request;
    public final AppOpenManager.ShowCallback owner;

    public DismissDialogTask(AppOpenManager.ShowCallback showCallback, InterstitialRequest countryPickerDialog, AdCallback adCallback, boolean z) {
        this.owner = showCallback;
        this.request = countryPickerDialog;
        this.delegate = adCallback;
        this.success = z;
    }

    @Override
    public final void run() {
        AppOpenManager.ShowCallback showCallback = this.owner;
        showCallback.getClass();
        this.request.dialog2.dismiss();
        showCallback.manager.showing = false;
        AdCallback adCallback = this.delegate;
        if (adCallback != null) {
            adCallback.onAdComplete(this.success);
        }
    }
}
