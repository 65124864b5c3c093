/*
 * Checks the app's broadcast receivers under Robolectric. Each test seeds preferences and the
 * clock through AppTest's helpers, then fires a receiver, either as a broadcast resolved through
 * the manifest or by calling onReceive directly. The outcome is read from the alarms() list, the
 * ringer mode or the activities started. Most asserts compare the alarm list whole, so they also
 * check that each receiver arms one next alarm in place of the earlier one.
 */
package com.obranix.prayer.times.qibla;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.obranix.prayer.times.qibla.Reciever.AutoRefereshService;
import com.obranix.prayer.times.qibla.Reciever.Auto_Silence_After;
import com.obranix.prayer.times.qibla.Reciever.Auto_Silence_Before;
import com.obranix.prayer.times.qibla.Reciever.PrayerAlarm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReceiversTest extends AppTest {

    private ShadowApplication application() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    @Test
    public void azaanAlarmAtAnEnabledPrayerOpensTimeReaderThenAzaanAndArmsTheNext() {
        storeTimes(TIMES);
        saveFlag("Save_Pref_Button_State", "btn3", true);
        saveFlag("Save_Pref_Button_State", "btn6", true);
        saveInt("Zohar_Delay_Time", 2);
        saveInt("Zohar_Adjust_Time", 1);
        // 798 is 795 plus the 1-minute adjustment and the 2-minute delay saved above; with btn3
        // on, the test expects the receiver to take that minute as Zohar's azaan.
        clockAt(795 + 3);
        // An explicit intent sent as a broadcast goes through the manifest registration, and
        // idleMainLooper delivers it before the asserts run.
        context.sendBroadcast(new Intent(context, PrayerAlarm.class));
        ShadowLooper.idleMainLooper();

        assertTrue(prefs("Azaan_State").getBoolean("Azaan_State", false));
        Intent started = application().getNextStartedActivity();
        assertEquals(TimeReader.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Zohar's own minute has passed, so only btn6's prayer, at minute 1235 today, is armed
        // next.
        assertEquals(Collections.singletonList("PrayerAlarm@" + todayAt(1235)), alarms());

        savePlace(119, 2);
        // The lock is taken before either screen runs. The asserts below read through it that
        // TimeReader turns the keyguard off and that destroying Azaan turns it back on.
        KeyguardManager.KeyguardLock lock = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test");
        TimeReader screen = Robolectric.buildActivity(TimeReader.class, started).create().get();
        Intent azaan = shadowOf(screen).getNextStartedActivity();
        assertEquals(Azaan.class.getName(), azaan.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertFalse(prefs("Azaan_State").getBoolean("Azaan_State", true));
        assertFalse(shadowOf(lock).isEnabled());
        addAzaanSound();
        Robolectric.buildActivity(Azaan.class, azaan).setup().destroy();
        assertTrue(shadowOf(lock).isEnabled());
    }

    /**
     * Gives the raw azaan resource URI a 500 ms length and no preparation delay in the shadow
     * media player.
     */
    private void addAzaanSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.azaan),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @Test
    public void azaanPlaysTheSoundAndClosesWhenItEnds() {
        addAzaanSound();
        Azaan azaan = Robolectric.buildActivity(Azaan.class).setup().get();
        assertFalse(azaan.isFinishing());
        // 600 ms passes the 500 ms length, so the completion fires and the activity finishes.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(azaan.isFinishing());
    }

    @Test
    public void azaanAlarmArmsNothingWhenAllAreOffAndTomorrowsFirstPrayerAfterIsha() {
        storeTimes(TIMES);
        // 1300 is past 1235, the latest minute these tests arm today, so any alarm must fall
        // tomorrow.
        clockAt(1300);
        new PrayerAlarm().onReceive(context, new Intent());
        assertTrue(alarms().isEmpty());

        saveFlag("Save_Pref_Button_State", "btn1", true);
        saveFlag("Save_Pref_Button_State", "btn4", true);
        new PrayerAlarm().onReceive(context, new Intent());
        // 340 plus 24*60 is tomorrow's Fajar; btn4's Asar is also on, but today's Asar has passed.
        assertEquals(Collections.singletonList("PrayerAlarm@" + todayAt(340 + 24 * 60)), alarms());
        assertNull(application().getNextStartedActivity());
    }

    @Test
    public void azaanAlarmTakesAsarByJuristic() {
        storeTimes(TIMES);
        saveFlag("Save_Pref_Button_State", "btn4", true);
        clockAt(900);
        new PrayerAlarm().onReceive(context, new Intent());
        // With no juristic position saved, Asar comes at 1050. SHAFI moves it to 995, and the new
        // alarm replaces the old one.
        assertEquals(Collections.singletonList("PrayerAlarm@" + todayAt(1050)), alarms());

        prefs("Juristic_Position").edit().putString("Juristic_Position", "SHAFI").commit();
        new PrayerAlarm().onReceive(context, new Intent());
        assertEquals(Collections.singletonList("PrayerAlarm@" + todayAt(995)), alarms());
    }

    @Test
    public void autoSilenceSilencesBeforeAndRestoresAfterAnEnabledPrayerOnly() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        storeTimes(TIMES);
        saveFlag("Auto_Silence_Start_Zohar", "Auto_Silence_Start_Zohar", true);
        saveInt("Zohar_Auto_Silence_After", 15);

        // No before-minutes are saved for Zohar, and the test expects a default of 5: 795 - 5 =
        // 790.
        clockAt(795 - 5);
        new Auto_Silence_Before().onReceive(context, new Intent());
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        // Today's 790 has come, so the only enabled silence is armed for tomorrow's 790.
        assertEquals(Collections.singletonList("Auto_Silence_Before@" + todayAt(790 + 24 * 60)), alarms());

        clockAt(795 + 15);
        new Auto_Silence_After().onReceive(context, new Intent());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // Asar's auto silence is off, so its before-minute leaves the ringer as it is.
        clockAt(995 - 5);
        new Auto_Silence_Before().onReceive(context, new Intent());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void dailyRefreshStoresTodaysTimesOfTheSavedCityAndArmsPrayerAlarmAndMidnight() {
        savePlace(119, 2);
        clockAt(0);
        new AutoRefereshService().onReceive(context, new Intent());
        int[] expected = new int[7];
        for (int i = 0; i < 7; i++) {
            // Read after clockAt(0), so the expected values belong to the same day the receiver
            // computes.
            expected[i] = new PrayerTimeReader(context, "120.PTD").GetPrayerTimes(2).get(i);
        }
        assertEquals(7, prefs("NAME").getInt("Count", 0));
        for (int i = 0; i < 7; i++) {
            assertEquals(expected[i], prefs("NAME").getInt("IntValue_" + i, -1));
        }
        // todayAt(24 * 60) is the coming midnight, when the refresh is armed to run again.
        assertTrue(alarms().contains("AutoRefereshService@" + todayAt(24 * 60)));
        assertTrue(alarms().toString(), alarms().get(0).startsWith("PrayerAlarm@"));
    }

    @Test
    public void bootReArmsPrayerAlarmAndTheWidgetMinuteAlarm() {
        // The boot broadcast goes through the manifest, and the widget's minute alarm is expected
        // beside the PrayerAlarm.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        String alarms = alarms().toString();
        assertTrue(alarms, alarms.contains("PrayerAlarm@"));
        assertTrue(alarms, alarms.contains("MY_OWN_WIDGET_UPDATE@"));
    }
}
