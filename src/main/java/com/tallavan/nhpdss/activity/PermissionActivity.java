/*
 * Each button sends one runtime request for its permission group, or for install rights opens the
 * system settings page. The screen does not react to the answers, so what was granted matters only
 * to the screens that later check it. Continue opens the login screen whatever was granted, and
 * the permission screen closes behind it.
 */
package com.tallavan.nhpdss.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.tallavan.nhpdss.R;
import com.tallavan.nhpdss.databinding.ActivityPermissionBinding;

/**
 * Shown after the splash screen. Each button asks for the permissions it names; Continue opens the
 * login screen.
 */
public class PermissionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Every request shares this one code.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private ActivityPermissionBinding mbinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mbinding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(mbinding.getRoot());
        mbinding.btnCamera.setOnClickListener(this);
        mbinding.btnLocation.setOnClickListener(this);
        mbinding.btnPhone.setOnClickListener(this);
        mbinding.btnSMS.setOnClickListener(this);
        mbinding.btnStorage.setOnClickListener(this);
        mbinding.btnInstall.setOnClickListener(this);
        mbinding.btnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnCamera) {
            ask(Manifest.permission.CAMERA);
        } else if (v.getId() == R.id.btnLocation) {
            // Fine and coarse location are asked together so the user can grant either precision.
            ask(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else if (v.getId() == R.id.btnPhone) {
            ask(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        } else if (v.getId() == R.id.btnSMS) {
            // The app's permission checks pair sending SMS with the contacts permission.
            ask(Manifest.permission.READ_CONTACTS);
        } else if (v.getId() == R.id.btnStorage) {
            // From Android 13 the broad storage read permission was replaced by per-media
            // permissions, so newer devices are asked for image and video access instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ask(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                ask(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (v.getId() == R.id.btnInstall) {
            // Installing updates is allowed from the system settings, not through a runtime request.
            startActivity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()))
                    : new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } else if (v.getId() == R.id.btnContinue) {
            startActivity(new Intent(this, NewLoginActivity.class));
            // Finishing here keeps the back key on the login screen from returning to this one.
            finish();
        }
    }

    private void ask(String... permissions) {
        // The system dialog appears only for permissions that are not already granted.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }
}
