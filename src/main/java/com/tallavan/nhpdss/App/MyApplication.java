package com.tallavan.nhpdss.App;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.tallavan.nhpdss.Util.LocationTracker;
import com.tallavan.nhpdss.wr.utils.MyApp;

import org.json.JSONObject;

/**
 * The app's Application: MyApp sets up its instance and location model, this class its own
 * instance and the GPS tracker.
 */
public class MyApplication extends MyApp {
    //Note that the instance method is static per process. This means that each process that implements an Application object will have its own instance of that class.

    private static MyApplication instance;

    private JSONObject user;
    private Bitmap imageBitmap;

    private LocationTracker locationTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        // getInstance() returns null until this line runs, then this process's application object.
        instance = this;

        imageBitmap = getImageBitmap();

        // start GPS tracker when application starts
        locationTracker = new LocationTracker(this, null);
        // Started once per process with a null second argument; getLocationTracker returns this
        // same instance.
        locationTracker.initialize();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public LocationTracker getLocationTracker() {
        return locationTracker;
    }

    /**
     * Returns whatever setUser last stored, null before any call.
     */
    public JSONObject getUser_2() {
        return user;
    }

    public void setUser(JSONObject user) {
        this.user = user;
    }


    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }



}
