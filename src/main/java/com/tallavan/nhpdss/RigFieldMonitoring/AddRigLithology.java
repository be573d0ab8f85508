/*
 * Shows the add-lithology screen by inflating its layout when the activity is created; it holds no
 * other logic.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.R;

public class AddRigLithology extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rig_lithology);
    }
}
