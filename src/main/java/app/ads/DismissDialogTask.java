package app.ads;

import app.ads.wrap.InterstitialRequest;
import app.startup.AdCallback;

/**
 * Runs after the "loading" dialog shown once an interstitial closed has been up for the request's delay:
 * dismisses the dialog and hands the close on to the caller.
 */
public final class DismissDialogTask implements Runnable {
    public final InterstitialRequest request;
    public final AdCallback delegate;
    public final boolean shown;

    public DismissDialogTask(InterstitialRequest request, AdCallback delegate, boolean shown) {
        this.request = request;
        this.delegate = delegate;
        this.shown = shown;
    }

    @Override
    public void run() {
        request.dialog2.dismiss();
        if (delegate != null) {
            delegate.onAdComplete(shown);
        }
    }
}
