// Part of a small working replacement for the BGAQRCode scanning library (not served by the Maven
// registry): the camera preview. The camera is a device, so this is a plain stand-in: it holds the
// camera it is given and keeps the preview, torch and zoom state (passing torch and zoom on to the
// camera's parameters when the camera takes them); it draws nothing and no preview frames arrive.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.view.View;

public class CameraPreview extends View {
    public Camera mCamera;
    private boolean previewing;
    private boolean torchOn;
    private int zoom;

    public CameraPreview(Context context) {
        super(context);
    }

    /** Holds the camera and marks the preview as running; null stops it and drops the torch. */
    public void setCamera(Camera camera) {
        mCamera = camera;
        previewing = camera != null;
        if (camera == null) {
            torchOn = false;
        }
    }

    public boolean isPreviewing() {
        return mCamera != null && previewing;
    }

    public boolean isTorchOn() {
        return torchOn;
    }

    public void setTorch(boolean on) {
        torchOn = on;
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // the device camera refused the mode: the state above is kept
        }
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.isZoomSupported()) {
                parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
            // the device camera refused the zoom: the state above is kept
        }
    }
}
