package qrcodescanner.barcodescanner.reader.qrscanner.ad;

import callbacks.AdCallback;

public final class NoOpAdListener extends AdCallback {
    @Override
    public final void onVisibilityChanged(boolean visible) {

    }

    public NoOpAdListener(int i) {
        super(i);
    }
}
