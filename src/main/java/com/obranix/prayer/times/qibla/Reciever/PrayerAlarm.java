package com.obranix.prayer.times.qibla.Reciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obranix.prayer.times.qibla.TimeReader;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Azaan alarm. At the minute of a prayer whose speaker toggle is on it saves Azaan_State and opens
 * TimeReader, which then starts the Azaan screen; each time it sets an alarm to itself for the next
 * such minute.
 */
public class PrayerAlarm extends BroadcastReceiver {

    public static final String[] PRAYERS = {"Fajar", "Sharook", "Zohar", "Asar", "Maghrib", "Isha"};

    @Override
    public void onReceive(Context context, Intent intent) {
        int[] minutes = prayerMinutes(context, true);
        ArrayList<Integer> moments = new ArrayList<Integer>();
        SharedPreferences buttons = context.getSharedPreferences("Save_Pref_Button_State", Context.MODE_PRIVATE);
        for (int i = 0; minutes != null && i < PRAYERS.length; i++) {
            if (buttons.getBoolean("btn" + (i + 1), false)) {
                moments.add(minutes[i]);
            }
        }
        if (atMomentArmNext(context, PrayerAlarm.class, moments)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("Azaan_State", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.putBoolean("Azaan_State", true);
            editor.commit();
            context.startActivity(new Intent(context, TimeReader.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The six prayers' minutes since midnight: the stored time plus the prayer's adjustment (and its
     * Azaan delay when asked) and the daylight offset, Asar chosen by juristic as TimeReader does;
     * null while no times are stored.
     */
    public static int[] prayerMinutes(Context context, boolean withDelay) {
        SharedPreferences stored = context.getSharedPreferences("NAME", Context.MODE_PRIVATE);
        if (stored.getInt("Count", 0) < 7) {
            return null;
        }
        String Juristic = context.getSharedPreferences("Juristic_Position", Context.MODE_PRIVATE)
                .getString("Juristic_Position", "HANFI");
        boolean shafi = Juristic.equals("SHAFI") || Juristic.equals("MALKI") || Juristic.equals("HANBALI");
        int[] index = {0, 1, 2, shafi ? 3 : 4, 5, 6};
        int daylight = load(context, "daylight_Time", 0);
        int[] minutes = new int[PRAYERS.length];
        for (int i = 0; i < PRAYERS.length; i++) {
            minutes[i] = stored.getInt("IntValue_" + index[i], index[i]) + load(context, PRAYERS[i] + "_Adjust_Time", 0)
                    + (withDelay ? load(context, PRAYERS[i] + "_Delay_Time", 0) : 0) + daylight;
        }
        return minutes;
    }

    /** An int saved under the same name as its preference file, as TimeReader saves them. */
    static int load(Context context, String key, int byDefault) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, byDefault);
    }

    /**
     * Sets an alarm to the receiver at the first of the moments (minutes since midnight) after the
     * current minute, tomorrow's first when all have passed, and none when there are none; answers
     * whether the current minute is one of them.
     */
    static boolean atMomentArmNext(Context context, Class<?> receiver, ArrayList<Integer> moments) {
        Calendar clock = Calendar.getInstance();
        int now = clock.get(Calendar.HOUR_OF_DAY) * 60 + clock.get(Calendar.MINUTE);
        Integer next = null;
        for (int moment : moments) {
            int ahead = moment > now ? moment : moment + 24 * 60;
            if (next == null || ahead < next) {
                next = ahead;
            }
        }
        if (next != null) {
            Calendar midnight = midnight();
            midnight.add(Calendar.MINUTE, next);
            setAlarm(context, receiver, midnight.getTimeInMillis());
        }
        return moments.contains(now);
    }

    /** Today's midnight, at which the minutes since midnight start. */
    static Calendar midnight() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return midnight;
    }

    static void setAlarm(Context context, Class<?> receiver, long time) {
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent(context, receiver), 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, time, sender);
    }
}
