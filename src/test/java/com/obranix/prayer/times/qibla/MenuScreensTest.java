/*
 * Robolectric tests for two menu screens. One checks that the compass needle follows the saved
 * Qibla bearing against fake orientation readings and stops listening on pause. The other checks
 * that the slide show steps through the stored times with a per-prayer adjustment applied.
 */
package com.obranix.prayer.times.qibla;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MenuScreensTest extends AppTest {

    @Test
    public void compassTurnsTheNeedleToQiblaAgainstTheHeadingWhileShown() {
        saveInt("Qibla_Direction", 292);
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // The test environment starts with no orientation sensor, so one is added before setup
        // reaches onResume, where the activity registers.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(orientation);
        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).setup();
        CompassActivity compass = controller.get();
        assertEquals("Qibla 292\u00B0", ((TextView) compass.findViewById(R.id.qibla_degrees)).getText().toString());

        for (float heading : new float[]{90, 300}) {
            sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(orientation, new float[]{heading, 0, 0}).build());
            // The rotation is the bearing minus the heading: 202 for a heading of 90 and -8 for
            // 300.
            assertEquals(292 - heading, compass.findViewById(R.id.needle).getRotation(), 0.01);
        }
        // Pausing runs onPause, which should leave the sensor manager with no listener for the
        // activity.
        controller.pause();
        assertFalse(sensors.hasListener(compass));
    }

    @Test
    public void slideShowStepsThroughTheSixTimesInTurn() {
        // With Juristic_Position unset, the default HANFI picks the Hanafi Asar of 1050 minutes,
        // shown as 05:30 PM.
        storeTimes(TIMES);
        // The Isha adjustment of 10 moves 1235 to 1245 minutes, shown as 08:45 PM.
        saveInt("Isha_Adjust_Time", 10);
        TextView slide = (TextView) ((android.view.ViewGroup) Robolectric.buildActivity(PrayerTimeShow.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        String[] shown = {"Fajar\n05:40 AM", "Sharook\n07:00 AM", "Zohar\n01:15 PM", "Asar\n05:30 PM",
                "Maghrib\n07:20 PM", "Isha\n08:45 PM", "Fajar\n05:40 AM"};
        for (String expected : shown) {
            assertEquals(expected, slide.getText().toString());
            // Advancing the main looper by three seconds runs the posted step to the next slide.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
    }
}
