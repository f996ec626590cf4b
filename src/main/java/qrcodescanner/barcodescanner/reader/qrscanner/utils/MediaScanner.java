/*
 * Starts AlbumScanTask on a new thread only when external storage is mounted, and otherwise does
 * nothing.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.os.Environment;

public final class MediaScanner {
    public static void scanIfMounted() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        new Thread(new AlbumScanTask()).start();
    }
}
