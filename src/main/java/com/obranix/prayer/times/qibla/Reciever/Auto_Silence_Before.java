package com.obranix.prayer.times.qibla.Reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.ArrayList;

/**
 * Sets the ringer silent the saved number of minutes ("before", 5 unless saved) before each prayer
 * whose auto silence is on, and arms itself for the next such minute.
 */
public class Auto_Silence_Before extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int[] minutes = PrayerAlarm.prayerMinutes(context, false);
        ArrayList<Integer> moments = new ArrayList<Integer>();
        for (int i = 0; minutes != null && i < minutes.length; i++) {
            String prayer = PrayerAlarm.PRAYERS[i];
            String start = "Auto_Silence_Start_" + prayer;
            if (context.getSharedPreferences(start, Context.MODE_PRIVATE).getBoolean(start, false)) {
                moments.add(minutes[i] + shift(context, prayer));
            }
        }
        if (PrayerAlarm.atMomentArmNext(context, getClass(), moments)) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(ringerMode());
        }
    }

    int shift(Context context, String prayer) {
        return -PrayerAlarm.load(context, prayer + "_Auto_Silence", 5);
    }

    int ringerMode() {
        return AudioManager.RINGER_MODE_SILENT;
    }
}
