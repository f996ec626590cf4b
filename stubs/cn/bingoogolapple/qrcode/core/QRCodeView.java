// Part of a small working replacement for the BGAQRCode scanning library (not served by the Maven
// registry): the scanner view. It opens a camera through Android's camera API, keeps the preview,
// torch and zoom state in its CameraPreview stand-in, decodes preview frames handed to it and
// decodes picture files in the background, reporting to its Delegate on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback {
    public Camera mCamera;
    public final CameraPreview mCameraPreview;
    public final View mScanBoxView;
    public boolean mSpotAble;
    public int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public ProcessDataTask mProcessDataTask;
    private Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mCameraPreview = new CameraPreview(context);
        addView(mCameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new View(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** The id of the first camera facing that way, or -1. */
    public static int findCameraIdByFacing(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            try {
                Camera.getCameraInfo(id, info);
            } catch (RuntimeException e) {
                continue;
            }
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    public synchronized void startCameraById(int cameraId) {
        if (mCamera != null) {
            return;
        }
        mCameraId = cameraId;
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            mCamera = null;
            return;
        }
        mCameraPreview.setCamera(mCamera);
        if (mDelegate != null && mCamera != null) {
            mDelegate.onCameraOpened(mCamera);
        }
    }

    public synchronized void stopCamera() {
        mSpotAble = false;
        Camera camera = mCamera;
        mCamera = null;
        mCameraPreview.setCamera(null);
        if (camera != null) {
            try {
                camera.setOneShotPreviewCallback(null);
                camera.release();
            } catch (RuntimeException ignored) {
                // already released
            }
        }
    }

    /** Turns the decoding of preview frames on or off. */
    public void setSpotAble(boolean spotAble) {
        mSpotAble = spotAble;
    }

    public void setZoom(int zoom) {
        mCameraPreview.setZoom(zoom);
    }

    public void openFlashlight() {
        mCameraPreview.setTorch(true);
    }

    public void closeFlashlight() {
        mCameraPreview.setTorch(false);
    }

    /** Decodes the picture file in the background; the delegate gets the result, or null. */
    public void decodeQRCode(String picturePath) {
        if (mProcessDataTask != null) {
            mProcessDataTask.cancel(true);
        }
        mProcessDataTask = new ProcessDataTask(this, picturePath);
        mProcessDataTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!mSpotAble || data == null || camera == null) {
            return;
        }
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        ScanResult result = processData(data, size.width, size.height);
        if (result != null) {
            onResult(result);
        } else if (mSpotAble && mCameraPreview.isPreviewing()) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    /** Decodes one preview frame (NV21); null when it holds no code. */
    protected abstract ScanResult processData(byte[] data, int width, int height);

    /** Decodes a picture file; null when it holds no code or cannot be read. */
    protected abstract ScanResult processPicture(String picturePath);

    void onResult(ScanResult result) {
        if (result != null) {
            mSpotAble = false;
        }
        if (mDelegate != null) {
            mDelegate.onScanResult(result);
        }
    }

    public interface Delegate {
        /** A camera was opened for the preview. */
        void onCameraOpened(Camera camera);

        /** The zoom changed on the scanner's side. */
        void onZoomChanged(int zoom);

        /** A code was decoded, or null when a picture held none. */
        void onScanResult(ScanResult result);
    }
}
