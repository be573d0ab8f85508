/*
 * Shows the edit-field-data screen by inflating its layout on creation; no data is loaded or saved
 * here.
 */
package com.tallavan.nhpdss.RigFieldMonitoring;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.R;

public class EditFieldData extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_field_data);
    }
}
