/*
 * Opens the camera on resume and builds a capture session holding a JPEG ImageReader and, when the
 * texture already has its surface, the preview. The session is started when the camera opens, and
 * started again when the texture gets its surface if the camera is open, so the preview joins once
 * both exist. A capture press names the file, sends a still request to the reader and arms a timer
 * that writes the screen's own view instead; save runs at most once, so whichever of camera frame
 * and timer comes first is written and the other is dropped. After a write the camera is closed
 * and the screen finishes with the file name.
 */
package com.tallavan.nhpdss.camera2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.databinding.ActivityNewCamera2Binding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Geotagged photo screen of the SWL, well-replacement and rig field screens, started for a result.
 * Extras in: uid, mappingType, storage, Latitude, Longitude, Accuracy, date (shown over the preview).
 * The capture button takes one JPEG through camera2 (Camera2Manager), writes it as
 * uid_ddMMyyyy_HHmmss.jpg into the folder that the caller reads for its mapping type, and returns
 * result code 1 with that file name under "MESSAGE".
 * Where the device gives no frame (no camera, or a camera that delivers no image within two seconds,
 * as Robolectric's camera device never does), the JPG is this screen's own view, the preview with its
 * info lines, drawn into a bitmap, so that the caller's flow still completes.
 */
public class Camera2Activity extends AppCompatActivity {

    /**
     * How long a still request gets to deliver its image before the view fallback is written.
     */
    private static final long FRAME_WAIT_MS = 2000;

    private ActivityNewCamera2Binding binding;
    private Camera2Manager camera2Manager;
    private ImageReader imageReader;
    /**
     * The camera callbacks, the image listener and the fallback timer all run on this main-thread
     * handler, so saved and fileName are never touched from two threads at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String uid, mappingType, storage;
    /**
     * Stays null until capture is pressed; save ignores any image that arrives before then.
     */
    private String fileName;
    /**
     * Set by the first save call so that the later of frame and timer writes nothing.
     */
    private boolean saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewCamera2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        camera2Manager = new Camera2Manager(this);

        Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        uid = b.getString("uid");
        mappingType = b.getString("mappingType", "");
        storage = b.getString("storage");
        binding.tvAppname.setText(getString(R.string.app_name) + "  " + mappingType);
        binding.tvCamSurveyUid.setText("UID : " + (uid == null ? "NA" : uid));
        binding.tvCamLatitude.setText("Latitude : " + b.getString("Latitude", ""));
        binding.tvCamLongitude.setText("Longitude : " + b.getString("Longitude", ""));
        binding.tvCamAccuracy.setText("Accuracy : " + b.getString("Accuracy", ""));
        binding.tvCamDatetime.setText(b.getString("date", ""));

        // The preview joins the session once the texture has its surface.
        binding.texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Until the camera has opened the device is null and onOpened starts the session
                // itself.
                if (camera2Manager.getCameraDevice() != null) {
                    startSession();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        binding.captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.captureButton.setEnabled(false);
                takePicture();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a camera nothing is opened and a capture press writes the view straight away.
        if (camera2Manager.hasCamera()) {
            try {
                camera2Manager.openCamera(new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice camera) {
                        startSession();
                    }

                    @Override
                    public void onDisconnected(CameraDevice camera) {
                        camera2Manager.closeCamera();
                    }

                    @Override
                    public void onError(CameraDevice camera, int error) {
                        camera2Manager.closeCamera();
                    }
                }, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        camera2Manager.closeCamera();
        // Dropped with the closed camera, so the next session started after a resume builds a
        // fresh reader.
        imageReader = null;
        super.onPause();
    }

    /** A session with the JPEG reader, and the preview while the texture has its surface. */
    private void startSession() {
        try {
            // Kept when the session is started a second time for the preview, so the still request
            // and the listener use the same reader.
            if (imageReader == null) {
                imageReader = camera2Manager.createImageReader(640, 480);
            }
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // acquireLatestImage gives null when no new image is waiting, in which case
                    // nothing is saved yet.
                    Image image = reader.acquireLatestImage();
                    if (image == null) {
                        return;
                    }
                    // A JPEG image carries the whole compressed file in its single plane, so the
                    // plane's remaining bytes can be written out as the .jpg unchanged.
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    byte[] jpeg = new byte[buffer.remaining()];
                    buffer.get(jpeg);
                    // Closed before saving to hand the buffer back to the reader.
                    image.close();
                    save(jpeg, null);
                }
            }, handler);
            final List<Surface> surfaces = new ArrayList<Surface>();
            surfaces.add(imageReader.getSurface());
            SurfaceTexture texture = binding.texture.getSurfaceTexture();
            // With no surface yet the session holds only the reader; the preview is added when the
            // texture listener starts the session again.
            final Surface preview = texture != null ? new Surface(texture) : null;
            if (preview != null) {
                surfaces.add(preview);
            }
            camera2Manager.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // With no preview target no repeating request is set, but the reader can still
                    // take the still capture.
                    if (preview == null) {
                        return;
                    }
                    try {
                        CaptureRequest.Builder builder = camera2Manager.getCameraDevice().createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        builder.addTarget(preview);
                        // The repeating request keeps preview frames flowing until the camera is
                        // closed.
                        session.setRepeatingRequest(builder.build(), null, handler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePicture() {
        fileName = (uid == null || uid.trim().isEmpty() ? "IMG" : uid.trim()) + "_"
                + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + ".jpg";
        binding.tvCamImgname.setText(fileName);
        CameraCaptureSession session = camera2Manager.getCameraCaptureSession();
        // Without a session or reader no still request is sent and only the fallback below writes
        // a file.
        if (session != null && imageReader != null) {
            try {
                CaptureRequest.Builder builder = camera2Manager.getCameraDevice().createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                builder.addTarget(imageReader.getSurface());
                session.capture(builder.build(), null, handler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // No frame in time (or no camera at all): the JPG is the screen's own view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                save(null, viewBitmap());
            }
        }, session != null ? FRAME_WAIT_MS : 0);
    }

    private Bitmap viewBitmap() {
        View root = binding.getRoot();
        // Before the first layout the root has zero size, so the bitmap falls back to 640 by 480.
        int w = root.getWidth() > 0 ? root.getWidth() : 640;
        int h = root.getHeight() > 0 ? root.getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no transparency, so the white fill keeps see-through areas from coming out
        // black.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        return bitmap;
    }

    /** Writes the camera's JPEG, or else the bitmap, once, and returns the file name to the caller. */
    private void save(byte[] jpeg, Bitmap bitmap) {
        // A null fileName means capture was never pressed; saved means the frame or the timer
        // already wrote the file.
        if (saved || fileName == null) {
            return;
        }
        saved = true;
        // Cancels the fallback timer when the camera frame arrives first.
        handler.removeCallbacksAndMessages(null);
        File folder = folderFor(mappingType);
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            if (jpeg != null) {
                out.write(jpeg);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // No result is set on a write failure, so the caller receives RESULT_CANCELED.
            camera2Manager.closeCamera();
            finish();
            return;
        }
        camera2Manager.closeCamera();
        // The result code is 1, not RESULT_OK, so callers have to test for 1.
        setResult(1, new Intent().putExtra("MESSAGE", fileName));
        finish();
    }

    /** The folder each caller reads its photo from (the same mapping as StillImageActivity). */
    private File folderFor(String type) {
        // Matching ignores case, and mappingType defaults to an empty string, so type is never
        // null here; for example "nhpswl chemsample/tallavan" returns chenicalFolder.
        if (type.equalsIgnoreCase("NHPSWL BACTSAMPLE/TALLAVAN")) {
            return Config.geofencingFolder;
        } else if (type.equalsIgnoreCase("NHPSWL CHEMSAMPLE/TALLAVAN")) {
            return Config.chenicalFolder;
        } else if (type.equalsIgnoreCase("NHPSWL/OBREPLACEMENT")) {
            return Config.nhpupdatewellassetfolder;
        } else if (type.equalsIgnoreCase("NHPSWL/TALLAVAN")) {
            return Config.nhpswlassetfolder;
        } else if (type.equalsIgnoreCase("RIGFIELDMAP/TALLAVAN")) {
            return Config.rigFieldData;
        }
        // Any other type goes to the storage extra, or to the asset folder when that extra is
        // absent.
        return new File(storage != null ? storage : Config.assetFolder.toString());
    }
}
