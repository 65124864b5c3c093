package com.obranix.prayer.times.qibla;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: the local clock (through the default time zone, which the app's Calendar reads),
 * the saved place and stored times, and the alarms set.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final TimeZone ZONE = TimeZone.getDefault();
    private static final long DAY = 24 * 60 * 60000L;

    // Fajar 5:40, Sunrise 7:00, Zohar 13:15, Asar (Shafi) 16:35, Asar (Hanafi) 17:30, Maghrib 19:20, Isha 20:35
    static final int[] TIMES = {340, 420, 795, 995, 1050, 1160, 1235};

    final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /** Makes the local clock read the given minute of the day (taken modulo a day) now. */
    static void clockAt(int minute) {
        long offset = ((minute * 60000L - System.currentTimeMillis() % DAY) % DAY + DAY) % DAY;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= DAY / 2 ? offset - DAY : offset), "Test"));
    }

    /** A minute of the day as the app shows it: 12-hour hh:mm. */
    static String hm(int minute) {
        int hour = minute / 60 % 24;
        return String.format("%02d:%02d", hour > 12 ? hour - 12 : hour, minute % 60);
    }

    /** Today's midnight plus the given minutes, in the clock that clockAt set. */
    static long todayAt(int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 0);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis() + minute * 60000L;
    }

    /** Saves a country (position in 000.PTD) and city as the location screen does; Malaysia is 119, Kuala Lumpur its 2. */
    void savePlace(int country, int city) {
        prefs("Country_Position").edit().putInt("Country_Position", country).commit();
        prefs("Country_Code").edit().putString("Country_Code", String.format("%03d", country + 1)).commit();
        prefs("City_Position").edit().putInt("City_Position", city).commit();
    }

    /** Stores the seven base times as TimeReader's storeIntArray does. */
    void storeTimes(int... times) {
        SharedPreferences.Editor edit = prefs("NAME").edit();
        edit.putInt("Count", times.length);
        for (int i = 0; i < times.length; i++) {
            edit.putInt("IntValue_" + i, times[i]);
        }
        edit.commit();
    }

    void saveInt(String name, int value) {
        prefs(name).edit().putInt(name, value).commit();
    }

    void saveFlag(String file, String key, boolean value) {
        prefs(file).edit().putBoolean(key, value).commit();
    }

    SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The alarms set, each as its target class name and time. */
    List<String> alarms() {
        List<String> alarms = new ArrayList<String>();
        ShadowAlarmManager shadow = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadow.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            String target = intent.getComponent() != null ? intent.getComponent().getClassName().replaceAll(".*\\.", "") : intent.getAction();
            alarms.add(target + "@" + alarm.triggerAtTime);
        }
        return alarms;
    }
}
