/*
 * Shows a splash layout whose progress bar a timer advances by one step every 25 ms, then opens
 * PermissionActivity and closes itself. Counting from 0 to 99 takes about 2.5 seconds before the
 * timer is cancelled and the next screen starts. Leaving the screen early also cancels the timer
 * and finishes the activity.
 */
package com.tallavan.nhpdss.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.tallavan.nhpdss.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {
    /**
     * Tick counter; it starts at 0 as an int field and serves as the progress value.
     */
    int i;
    Timer timer;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screennew);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        timer = new Timer();

        // Runs at once and then every 25 ms on the timer's own thread, not the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks 0 through 99 set the progress; the 101st tick, at about 2500 ms, cancels
                // the timer and moves on.
                if (i < 100) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    progressBar.setProgress(i);
                    i++;
                } else {
                    timer.cancel();
                    Intent in=new Intent(SplashScreen.this,PermissionActivity.class);
                    startActivity(in);
                    finish();

                }


            }
        }, 0, 25);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops the timer from later starting PermissionActivity after the user
        // has left, and finish removes the splash screen from the back stack.
        timer.cancel();
        finish();
    }
}
