// Stand-in for Play services' com.google.android.gms.tasks.Task (play-services-tasks; the tasks here
// come from the location stand-in, see FusedLocationProviderClient). A task here is complete when it
// is handed out; a success listener gets its result on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
