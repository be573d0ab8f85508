/*
 * Follows device orientation in two ways. An OrientationEventListener turns the raw rotation angle
 * into Configuration's portrait or landscape constant in currentOrientation. Accelerometer and
 * magnetometer listeners feed updateOrientation, which turns the latest pair of readings into
 * azimuth, pitch and roll in degrees. The constructor already enables the angle listener;
 * registerSensors enables it again and adds the two sensor listeners, and unregisterSensors
 * removes both, so those two calls pair up.
 */
package com.tallavan.nhpdss.camera2;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class OrientationHelper implements SensorEventListener {

    private Context context;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * The callback also stores -1 when calculateScreenOrientation gets an angle outside its
     * ranges, such as the -1 the listener sends when the device lies nearly flat.
     */
    private int currentOrientation = -1; // Default is unknown
    private OrientationEventListener orientationEventListener;

    // Variables to store sensor values
    private float[] accelerometerReading = new float[3];
    /**
     * Both readings start as zeros, so until each sensor has reported once the matrix is computed
     * with a zero vector for the other.
     */
    private float[] magnetometerReading = new float[3];
    /**
     * A 3x3 rotation matrix; no inclination matrix is wanted, so null is passed for it.
     */
    private float[] rotationMatrix = new float[9];
    /**
     * Index 0 holds azimuth, 1 pitch and 2 roll; getOrientation writes radians, which
     * updateOrientation converts in place to degrees.
     */
    private float[] orientationAngles = new float[3];

    public OrientationHelper(Context context) {
        this.context = context;
        initializeSensors();
        orientationEventListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                currentOrientation = calculateScreenOrientation(orientation);
            }
        };

        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
    }

    private void initializeSensors() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
    }

    public void registerSensors() {
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        }
        // Both sensors are needed, because the rotation matrix is built from gravity and the
        // magnetic field together.
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensors() {
        sensorManager.unregisterListener(this);
        orientationEventListener.disable();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // An event from either sensor recomputes the angles from its new values and the last
        // stored values of the other.
        if (event.sensor == accelerometer) {
            // Copy accelerometer values
            System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.length);
        } else if (event.sensor == magnetometer) {
            // Copy magnetometer values
            System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.length);
        }

        // Calculate orientation based on sensor data
        updateOrientation();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * When getRotationMatrix can't build a matrix, as with a zero reading or free fall, it returns
     * false and leaves rotationMatrix unchanged, so the angles come from the previous matrix.
     */
    private void updateOrientation() {
        // Calculate rotation matrix and orientation angles
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // Convert radians to degrees
        orientationAngles[0] = (float) Math.toDegrees(orientationAngles[0]);
        orientationAngles[1] = (float) Math.toDegrees(orientationAngles[1]);
        orientationAngles[2] = (float) Math.toDegrees(orientationAngles[2]);
    }

    /**
     * For example, 30 and 350 give portrait, 90 and 270 give landscape, 180 gives portrait too,
     * and -1 falls through to -1.
     */
    private int calculateScreenOrientation(int rawOrientation) {
        // The portrait range wraps around 0 degrees; negative values mean unknown
        if ((rawOrientation >= 315 || (rawOrientation >= 0 && rawOrientation < 45)) || (rawOrientation >= 135 && rawOrientation < 225)) {
            return Configuration.ORIENTATION_PORTRAIT;
        } else if ((rawOrientation >= 45 && rawOrientation < 135) || (rawOrientation >= 225 && rawOrientation < 315)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
        return -1;
    }
}
