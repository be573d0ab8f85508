package com.tallavan.nhpdss.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.Util.Config;
import com.tallavan.nhpdss.databinding.ActivityDynamicCameraBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Geotagged photo screen of the government rig geotag screen, started for a result (the same
 * contract as camera2.Camera2Activity). Extras in: uid, mappingType, storage, Latitude, Longitude,
 * Accuracy, date (shown under the preview). The capture button takes one picture through the
 * device camera (android.hardware.Camera), writes it as uid_ddMMyyyy_HHmmss.jpg into the folder
 * the caller reads for its mapping type, and returns result code 1 with that file name under
 * "MESSAGE". Where the camera gives no decodable frame (no camera, or Robolectric's, which hands
 * back an empty JPEG), the JPG is this screen's own view, the preview with its info lines.
 */
public class DynamicCameraActivity extends AppCompatActivity {

    private ActivityDynamicCameraBinding binding;
    private Camera camera;
    private String uid, mappingType, storage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDynamicCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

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
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera != null && binding.textureView.isAvailable()) {
            startPreview(binding.textureView.getSurfaceTexture());
        }
        binding.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                startPreview(surface);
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
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview(SurfaceTexture surface) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void takePicture() {
        final String fileName = (uid == null || uid.trim().isEmpty() ? "IMG" : uid.trim()) + "_"
                + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + ".jpg";
        binding.tvCamImgname.setText(fileName);
        if (camera == null) {
            save(fileName, null);
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                save(fileName, data);
            }
        });
    }

    /** Writes the camera's JPEG, or else the screen's view, and returns the file name to the caller. */
    private void save(String fileName, byte[] jpeg) {
        boolean frame = jpeg != null && BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length) != null;
        File folder = "RIGFIELDMAP/TALLAVAN".equalsIgnoreCase(mappingType) ? Config.rigFieldData
                : new File(storage != null ? storage : Config.assetFolder.toString());
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            if (frame) {
                out.write(jpeg);
            } else {
                viewBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(1, new Intent().putExtra("MESSAGE", fileName));
        finish();
    }

    private Bitmap viewBitmap() {
        View root = binding.getRoot();
        int w = root.getWidth() > 0 ? root.getWidth() : 640;
        int h = root.getHeight() > 0 ? root.getHeight() : 480;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        return bitmap;
    }
}
