// Part of a small working replacement for the BGAQRCode scanning library (not served by the Maven
// registry): decodes a picture file off the main thread and hands the result to the scanner view.
package cn.bingoogolapple.qrcode.core;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public class ProcessDataTask extends AsyncTask<Void, Void, ScanResult> {
    private final WeakReference<QRCodeView> viewRef;
    private final String picturePath;

    public ProcessDataTask(QRCodeView view, String picturePath) {
        this.viewRef = new WeakReference<>(view);
        this.picturePath = picturePath;
    }

    @Override
    protected ScanResult doInBackground(Void... params) {
        QRCodeView view = viewRef.get();
        if (view == null || picturePath == null) {
            return null;
        }
        return view.processPicture(picturePath);
    }

    @Override
    protected void onPostExecute(ScanResult result) {
        QRCodeView view = viewRef.get();
        if (view != null) {
            view.mProcessDataTask = null;
            view.onResult(result);
        }
    }
}
