/*
 * Gives its subclass screens one helper that shows a warning dialog with OK and Cancel buttons and
 * passes the user's choice on to a WarningDialogListener.
 */
package com.tallavan.nhpdss;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.tallavan.nhpdss.listener.WarningDialogListener;

/**
 * Base of the screens that show the shared two-choice warning dialog.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The dialog cannot be closed by back or by an outside touch, so the only way out is one of
     * the two buttons: OK calls onConfirm and Cancel calls onCancel.
     */
    public void showWarningDialog(String title, String message, final WarningDialogListener listener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the listener runs, so it is already
                        // closed if the listener moves to another screen.
                        dialog.dismiss();
                        listener.onConfirm();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onCancel();
                    }
                })
                .show();
    }
}
