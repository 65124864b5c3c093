/*
 * Reads the saved Qibla bearing once when the screen is created and shows it as a label. While the
 * screen is in front, it listens to the orientation sensor. Each reading turns the needle image by
 * the Qibla bearing minus the device heading, so the needle keeps pointing at Qibla whichever way
 * the device faces. The listener is added in onResume and removed in onPause, so no sensor
 * readings arrive while the screen is hidden.
 */
package com.obranix.prayer.times.qibla;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Qibla compass: turns the needle to the saved Qibla direction against the device's heading.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private ImageView needle;
    private int qibla;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass);
        needle = (ImageView) findViewById(R.id.needle);
        // The bearing is an int saved under a key with the same name as its preference file; it
        // reads 0 when nothing has been saved.
        qibla = getSharedPreferences("Qibla_Direction", MODE_PRIVATE).getInt("Qibla_Direction", 0);
        ((TextView) findViewById(R.id.qibla_degrees)).setText("Qibla " + qibla + "\u00B0");
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause stops sensor callbacks as soon as the screen leaves
        // the front; onResume registers again when it returns.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    /**
     * Example: with Qibla 292, a heading of 90 turns the needle by 202 degrees and a heading of
     * 300 turns it by -8.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the heading, degrees clockwise from north
        needle.setRotation(qibla - event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
