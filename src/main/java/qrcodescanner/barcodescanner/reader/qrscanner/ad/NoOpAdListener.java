/*
 * AdCallback whose completion handler does nothing; the type number is passed straight to the
 * superclass constructor.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.ad;

import app.startup.AdCallback;

public final class NoOpAdListener extends AdCallback {
    @Override
    public final void onAdComplete(boolean shown) {

    }

    public NoOpAdListener(int type) {
        super(type);
    }
}
