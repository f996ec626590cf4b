package qrcodescanner.barcodescanner.reader.qrscanner.ad;

import app.startup.AdCallback;

public final class NoOpAdListener extends AdCallback {
    @Override
    public final void onAdComplete(boolean visible) {

    }

    public NoOpAdListener(int i) {
        super(i);
    }
}
