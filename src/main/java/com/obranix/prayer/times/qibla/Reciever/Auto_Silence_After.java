package com.obranix.prayer.times.qibla.Reciever;

import android.content.Context;
import android.media.AudioManager;

/**
 * Sets the ringer back to normal the saved number of minutes ("after", 10 unless saved) after each
 * prayer whose auto silence is on, and arms itself for the next such minute.
 */
public class Auto_Silence_After extends Auto_Silence_Before {

    @Override
    int shift(Context context, String prayer) {
        return PrayerAlarm.load(context, prayer + "_Auto_Silence_After", 10);
    }

    @Override
    int ringerMode() {
        return AudioManager.RINGER_MODE_NORMAL;
    }
}
