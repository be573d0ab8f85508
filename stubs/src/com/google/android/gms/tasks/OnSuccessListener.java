// Stand-in for Play services' com.google.android.gms.tasks.OnSuccessListener (play-services-tasks;
// the tasks here come from the location stand-in, see FusedLocationProviderClient).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
