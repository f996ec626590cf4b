/*
 * Runs once the delay scheduled by ShowCallback.onAdComplete for type 2 requests with a dialog has
 * passed. It dismisses the dialog and clears the manager's showing flag, and only then reports
 * completion with the saved result.
 */
package app.appopen;

import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;

public final class DismissDialogTask implements Runnable {
    public final AdCallback delegate;
    public final boolean success;
    public final InterstitialRequest request;
    public final AppOpenManager.ShowCallback owner;

    public DismissDialogTask(AppOpenManager.ShowCallback showCallback, InterstitialRequest request, AdCallback adCallback, boolean success) {
        this.owner = showCallback;
        this.request = request;
        this.delegate = adCallback;
        this.success = success;
    }

    @Override
    public final void run() {
        this.request.dialog2.dismiss();
        this.owner.manager.showing = false;
        if (this.delegate != null) {
            this.delegate.onAdComplete(this.success);
        }
    }
}
