/*
 * Android screen with three buttons. Each button starts another activity and then finishes this
 * one, so this screen does not stay on the back stack. The system back key asks for confirmation
 * before returning to the dashboard.
 */
package com.tallavan.nhpdss.NHPSWL;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.R;

public class SendManager extends AppCompatActivity implements View.OnClickListener{
    /**
     * All three buttons are found in onCreate and share this activity as their click listener, so
     * clicks can only arrive after onCreate has run.
     */
    Button btnback,sendmangerswl,sendmangerlab;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_manager);
        sendmangerswl= (Button) findViewById(R.id.sendmangerswl);
        sendmangerlab= (Button) findViewById(R.id.sendmangerlab);
        btnback= (Button) findViewById(R.id.btnback);
        btnback.setOnClickListener(this);
        sendmangerlab.setOnClickListener(this);
        sendmangerswl.setOnClickListener(this);
    }
    /**
     * Picks the branch by the clicked view's id; each branch starts its target and then finishes
     * this activity. A view with any other id does nothing.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.sendmangerlab) {
            Intent i = new Intent(SendManager.this, ViewLabManagerActivity.class);
            startActivity(i);
            SendManager.this.finish();
        }
        if (v.getId() == R.id.sendmangerswl) {
            Intent i = new Intent(SendManager.this, ViewManagerActivity.class);
            startActivity(i);
            SendManager.this.finish();
        }
        if (v.getId() == R.id.btnback) {
            Intent i = new Intent(SendManager.this, SWLDashboardActivity.class);
            startActivity(i);
            SendManager.this.finish();
        }
    }
    /**
     * Replaces the default back action, which would simply finish the activity, with a dialog that
     * cannot be dismissed by touching outside it.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Confirm")
                .setMessage("Confirm To Return Back?")
                .setIcon(R.drawable.alert)
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    // YES goes to the same dashboard as the on-screen back button.
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(SendManager.this, SWLDashboardActivity.class);
                        startActivity(i);
                        SendManager.this.finish();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // NO only closes the dialog and leaves this screen open.
                        dialog.cancel();
                    }
                })
                .show();
    }
}
