/*
 * When run, shows a short toast of a string resource through the app-wide context in
 * AdFlags.appContext. ToastUtils posts it.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.widget.Toast;

import app.startup.AdFlags;

public final class ToastRunnable implements Runnable {
    public final int messageRes;

    public ToastRunnable(int messageRes) {
        this.messageRes = messageRes;
    }

    @Override
    public final void run() {
        Toast.makeText(AdFlags.appContext, messageRes, Toast.LENGTH_SHORT).show();
    }
}
