/*
 * Shows one prayer name and its 12-hour time in large centred text, then moves to the next of the
 * six every three seconds, wrapping from Isha back to Fajar. The times come from
 * PrayerAlarm.prayerMinutes without the Azaan delay. The cycle starts in onResume and stops in
 * onPause.
 */
package com.obranix.prayer.times.qibla;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.obranix.prayer.times.qibla.Reciever.PrayerAlarm;

/**
 * Slide show of today's six prayer times, one at a time, in turn.
 */
public class PrayerTimeShow extends AppCompatActivity {

    private static final long SLIDE_TIME = 3000L;

    private final Handler handler = new Handler();
    private TextView slide;
    private int[] times;
    private int shown = -1;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // shown starts at -1, so the first run shows index 0; the modulo turns the step after
            // Isha back to Fajar.
            shown = (shown + 1) % times.length;
            slide.setText(PrayerAlarm.PRAYERS[shown] + "\n" + TimeReader.ConvertTime(times[shown]) + " "
                    + TimeReader.ShowAmorPm(times[shown]));
            handler.postDelayed(this, SLIDE_TIME);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slide = new TextView(this);
        slide.setGravity(Gravity.CENTER);
        slide.setTextSize(40);
        setContentView(slide);
        times = PrayerAlarm.prayerMinutes(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the Runnable directly shows the first slide at once and posts the next one;
        // onPause removes the pending post so slides stop while the screen is hidden.
        next.run();
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(next);
        super.onPause();
    }
}
