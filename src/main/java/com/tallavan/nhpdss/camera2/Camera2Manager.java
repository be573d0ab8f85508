package com.tallavan.nhpdss.camera2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * Holds the camera device, capture session and image reader so that closeCamera can release them
 * together.
 */
public class Camera2Manager {
    private Context context;
    private CameraDevice cameraDevice;
    private CameraCaptureSession cameraCaptureSession;
    private ImageReader imageReader;

    public Camera2Manager(Context context) {
        this.context = context;
    }

    public boolean hasCamera() {
        // FEATURE_CAMERA reports a rear-facing camera, so a device with only a front camera
        // returns false here.
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    public CameraDevice getCameraDevice() {
        return cameraDevice;
    }

    public CameraCaptureSession getCameraCaptureSession() {
        return cameraCaptureSession;
    }

    public void createCaptureSession(List<Surface> surfaces, CameraCaptureSession.StateCallback stateCallback, Handler backgroundHandler)
            throws CameraAccessException {
        cameraDevice.createCaptureSession(surfaces, stateCallback, backgroundHandler);
    }

    /**
     * Closes the session, then the device it was created on, then the reader. Each field is
     * nulled, so a second call does nothing.
     */
    public void closeCamera() {
        if (cameraCaptureSession != null) {
            cameraCaptureSession.close();
            cameraCaptureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
