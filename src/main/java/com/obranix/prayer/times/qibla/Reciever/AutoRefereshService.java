/*
 * When the broadcast arrives, it computes today's seven base prayer times for the saved country
 * file and city, adds the city's corrections, and replaces the stored set under "NAME". It then
 * runs PrayerAlarm's scheduling for the current time so the next azaan uses the new times. Last,
 * it sets its own alarm for the coming midnight, so each run schedules the next.
 */
package com.obranix.prayer.times.qibla.Reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.obranix.prayer.times.qibla.PrayerTimeReader;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Daily refresh: stores today's times of the saved city as TimeReader stores them, fires
 * PrayerAlarm and arms itself for the next midnight.
 */
public class AutoRefereshService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // When no place has been saved, it falls back to file 081.PTD and city position 74.
        String code = context.getSharedPreferences("Country_Code", Context.MODE_PRIVATE).getString("Country_Code", "081");
        int city = context.getSharedPreferences("City_Position", Context.MODE_PRIVATE).getInt("City_Position", 74);
        PrayerTimeReader reader = new PrayerTimeReader(context, code + ".PTD");
        ArrayList<Integer> times = reader.GetPrayerTimes(city);
        ArrayList<Integer> differences = reader.AddPrayerTimeDifference(city);
        SharedPreferences.Editor edit = context.getSharedPreferences("NAME", Context.MODE_PRIVATE).edit();
        // clear removes the previous day's keys before Count and IntValue_0 to IntValue_6 are
        // written again.
        edit.clear();
        edit.putInt("Count", times.size());
        for (int i = 0; i < times.size(); i++) {
            // Corrections are added only when the city's line holds them; an empty list leaves
            // each base time unchanged.
            edit.putInt("IntValue_" + i, times.get(i) + (differences.isEmpty() ? 0 : differences.get(i)));
        }
        edit.commit();
        PrayerAlarm.setAlarm(context, PrayerAlarm.class, System.currentTimeMillis());
        Calendar midnight = PrayerAlarm.midnight();
        // midnight() is the start of today, so adding one day gives the coming midnight.
        midnight.add(Calendar.DATE, 1);
        PrayerAlarm.setAlarm(context, AutoRefereshService.class, midnight.getTimeInMillis());
    }
}
