/*
 * Wraps the camera2 API so one object can open the first listed camera, make a one-image JPEG
 * reader, build a capture session on caller-given surfaces and later release all three. openCamera
 * and createCaptureSession pass the caller's callbacks through wrappers that first store the
 * opened device or configured session in a field, so the getters and closeCamera can reach them.
 * Order matters: createCaptureSession reads cameraDevice, which stays null until onOpened has run
 * on the handler's thread. closeCamera nulls each field after closing it, so a second call finds
 * nothing to close.
 */
package com.tallavan.nhpdss.camera2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public class Camera2Manager {
    private Context context;
    private CameraDevice cameraDevice;
    private CameraCaptureSession cameraCaptureSession;
    private ImageReader imageReader;

    public Camera2Manager(Context context) {
        this.context = context;
    }

    /**
     * Reads the package manager's feature list, not the camera id list that openCamera uses, so a
     * true here does not by itself mean openCamera will find an id.
     */
    public boolean hasCamera() {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Null until openCamera's onOpened has fired, and null again after closeCamera.
     */
    public CameraDevice getCameraDevice() {
        return cameraDevice;
    }

    public CameraCaptureSession getCameraCaptureSession() {
        return cameraCaptureSession;
    }

    /**
     * Opens the first camera the device lists and keeps it once opened. Returns false when the
     * device lists none.
     */
    @SuppressLint("MissingPermission")
    public boolean openCamera(final CameraDevice.StateCallback callback, Handler handler) throws CameraAccessException {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String[] ids = cameraManager.getCameraIdList();
        if (ids.length == 0) {
            return false;
        }
        // Disconnect and error are only forwarded and leave cameraDevice as it was, so closeCamera
        // is what closes a device that dropped after opening.
        cameraManager.openCamera(ids[0], new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                cameraDevice = camera;
                callback.onOpened(camera);
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
                callback.onDisconnected(camera);
            }

            @Override
            public void onError(CameraDevice camera, int error) {
                callback.onError(camera, error);
            }
        }, handler);
        // True only means the open request was sent; whether the camera opened arrives later
        // through callback.
        return true;
    }

    /** A JPEG reader of one image, kept so that closeCamera releases it. */
    public ImageReader createImageReader(int width, int height) {
        // With maxImages of 1, the next image can't be acquired until the one held is closed. A
        // second call replaces the field, so closeCamera only releases the newest reader.
        imageReader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);
        return imageReader;
    }

    /** The session is kept once configured, so that closeCamera closes it. */
    public void createCaptureSession(List<Surface> surfaces, final CameraCaptureSession.StateCallback stateCallback, Handler backgroundHandler)
            throws CameraAccessException {
        // Throws a NullPointerException if called before the camera has opened, because
        // cameraDevice is still null then.
        cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                cameraCaptureSession = session;
                stateCallback.onConfigured(session);
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                // A failed session is not stored, so cameraCaptureSession keeps whatever it held
                // before.
                stateCallback.onConfigureFailed(session);
            }
        }, backgroundHandler);
    }

    /**
     * The session is closed before the device it was made from, and the reader last.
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
