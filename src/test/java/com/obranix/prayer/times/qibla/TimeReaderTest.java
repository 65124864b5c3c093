/*
 * Drives the main TimeReader screen under Robolectric for a saved city. openAt fixes the clock
 * relative to one of that day's computed times, builds the activity and keeps those times, so
 * asserts can be written in terms of them. Tests then read texts and background drawables and
 * click views or the dialogs those clicks open. They check what is saved to preferences, which
 * alarms are armed and which activity or link is started.
 */
package com.obranix.prayer.times.qibla;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.obranix.prayer.times.qibla.Calendar.HijriCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TimeReaderTest extends AppTest {

    /**
     * Kept so a test can drive later lifecycle steps such as pause, where the screen saves its
     * state.
     */
    private ActivityController<TimeReader> controller;
    private TimeReader screen;
    /**
     * The city's seven unadjusted times, in minutes after midnight, for the day the clock was left
     * on: 0 Fajar, 2 Zohar, 3 and 4 Asar, 6 Isha.
     */
    private ArrayList<Integer> times;

    /** Opens TimeReader for Kuala Lumpur with the clock the given minutes after today's time at index. */
    private void openAt(int index, int after) {
        savePlace(119, 2);
        for (int i = 0; i < 2; i++) { // twice, as the new clock may fall on another day
            // An index below zero puts the clock at after minutes from midnight, so openAt(-1,
            // 600) means 10:00.
            clockAt(index < 0 ? after : new PrayerTimeReader(context, "120.PTD").GetPrayerTimes(2).get(index) + after);
        }
        // Recomputed once the clock has settled, so the times match the day the screen will show.
        times = new PrayerTimeReader(context, "120.PTD").GetPrayerTimes(2);
        controller = Robolectric.buildActivity(TimeReader.class).setup();
        screen = controller.get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int background(int id) {
        // Answers the drawable resource the background was created from, so tab and speaker states
        // compare by resource id.
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** Clicks a view of the screen and answers the dialog shown last. */
    private Dialog click(int id) {
        return click(null, id);
    }

    /**
     * With a dialog, the id is looked up inside it, otherwise in the screen. The latest dialog is
     * returned: the one just shown, or the one still last when the click opens none.
     */
    private Dialog click(Dialog dialog, int id) {
        (dialog == null ? screen.findViewById(id) : dialog.findViewById(id)).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String next() {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Explicit intents answer their class name; a store link has no component, so its URI is
        // answered.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData().toString();
    }

    @Test
    public void mainScreenShowsTheCitysDayCountdownAndNextPrayerAndRefreshes() {
        // 90 minutes before Zohar, so the countdown reads 1 Jam 30 Minit.
        openAt(2, -90);
        assertEquals(hm(times.get(0)) + " AM", text(R.id.FajarTime));
        assertEquals(hm(times.get(2)) + " PM", text(R.id.ZoharTime));
        assertEquals(hm(times.get(4)) + " PM", text(R.id.AsarTime));
        assertEquals(hm(times.get(6)) + " PM", text(R.id.IshaTime));
        int now = times.get(2) - 90;
        // Minutes below 720 are morning, and from 720 on afternoon.
        assertEquals(hm(now) + (now < 720 ? " AM" : " PM"), text(R.id.Current_Time));
        assertEquals("Zuhar Selepas 1 Jam 30 Minit", text(R.id.remaining_Time));
        assertEquals(R.drawable.selected_tab, background(R.id.ZoharLayout));
        assertEquals(R.drawable.unselected_tab, background(R.id.FajarLayout));
        assertEquals("Kuala Lumpur", text(R.id.City));
        Calendar today = Calendar.getInstance();
        assertEquals(new HijriCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DATE)).getHicriTakvim(), text(R.id.HijriDate));
        assertEquals("Malaysia", prefs("Country_Name").getString("Country_Name", null));
        assertEquals("Kuala Lumpur", prefs("City_Name").getString("City_Name", null));
        // Opening the screen saves the country, the city and a Qibla direction of 292 for this
        // place.
        assertEquals(292, prefs("Qibla_Direction").getInt("Qibla_Direction", 0));

        saveInt("Zohar_Adjust_Time", 10);
        // Within 30 seconds the screen redraws with the new adjustment: Zohar 10 minutes later,
        // and the countdown 100 minutes, 1 Jam 40 Minit.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(hm(times.get(2) + 10) + " PM", text(R.id.ZoharTime));
        assertEquals("Zuhar Selepas 1 Jam 40 Minit", text(R.id.remaining_Time));

        controller.pause();
        assertEquals(7, prefs("NAME").getInt("Count", 0));
        // Pausing stores all seven times unadjusted and arms the azaan alarm.
        assertEquals((int) times.get(6), prefs("NAME").getInt("IntValue_6", 0));
        assertTrue(alarms().toString().contains("PrayerAlarm@"));
    }

    @Test
    public void afterIshaTheCountdownRunsToTomorrowsFajar() {
        openAt(6, 30);
        // Minutes left to midnight plus Fajar's minute. For instance, Isha at 1230 plus 30 with
        // Fajar at 360 gives 1440 - 1260 + 360 = 540, shown as 9 Jam 0 Minit.
        int left = 24 * 60 - (times.get(6) + 30) + times.get(0);
        assertEquals("Fajar Selepas " + left / 60 + " Jam " + left % 60 + " Minit", text(R.id.remaining_Time));
        assertEquals(R.drawable.selected_tab, background(R.id.FajarLayout));
        assertEquals(R.drawable.unselected_tab, background(R.id.IshaLayout));
    }

    @Test
    public void shafiJuristicTakesTheEarlierAsar() {
        prefs("Juristic_Position").edit().putString("Juristic_Position", "SHAFI").commit();
        openAt(3, -30);
        // Index 3 is the Shafi Asar; by default the screen shows index 4.
        assertEquals(hm(times.get(3)) + " PM", text(R.id.AsarTime));
        assertEquals("Asar Selepas 30 Minit", text(R.id.remaining_Time));
    }

    @Test
    public void eachTimeTakesAmOrPmFromItsOwnAdjustment() {
        savePlace(207, 1); // London, where Zohar stays within 17 minutes of noon
        clockAt(600);
        int zohar = new PrayerTimeReader(context, "208.PTD").GetPrayerTimes(1).get(2);
        // The adjustment puts Zohar on 725, 12:05, whatever London's computed minute is. Fajar
        // gets its own -30, which must not decide Zohar's PM suffix.
        saveInt("Zohar_Adjust_Time", 12 * 60 + 5 - zohar);
        saveInt("Fajar_Adjust_Time", -30);
        screen = Robolectric.buildActivity(TimeReader.class).setup().get();
        assertEquals("12:05 PM", text(R.id.ZoharTime));
    }

    @Test
    public void speakerTogglesSwitchAndAreSavedOnPause() {
        openAt(-1, 600);
        click(R.id.Toggle1);
        click(R.id.Toggle4);
        // A second click on Toggle4 switches it back off.
        click(R.id.Toggle4);
        assertEquals(R.drawable.speaker_on1, background(R.id.Toggle1));
        assertEquals(R.drawable.speaker_off1, background(R.id.Toggle4));
        // The toggle states reach preferences on pause, along with a re-armed azaan alarm.
        controller.pause();
        assertTrue(prefs("Save_Pref_Button_State").getBoolean("btn1", false));
        assertFalse(prefs("Save_Pref_Button_State").getBoolean("btn4", true));
        assertTrue(alarms().toString().contains("PrayerAlarm@"));
    }

    @Test
    public void delayAndAdjustDialogsClampSaveAndRedraw() {
        openAt(-1, 600);
        Dialog options = click(R.id.ZoharLayout);
        assertEquals("Zuher", ((TextView) options.findViewById(R.id.Namaz_Dialog_Time)).getText().toString());

        Dialog delay = click(options, R.id.AzaanDelay);
        // 31 clicks are one more than the range needs, and the count stops at 30.
        for (int i = 0; i < 31; i++) {
            click(delay, R.id.Increament);
        }
        assertEquals("30", ((TextView) delay.findViewById(R.id.timeText)).getText().toString());
        click(delay, R.id.btnOK);
        assertEquals(30, prefs("Zohar_Delay_Time").getInt("Zohar_Delay_Time", 0));
        assertEquals("[30]", ((TextView) options.findViewById(R.id.delay_text)).getText().toString());

        Dialog adjust = click(options, R.id.Adjust_Time);
        for (int i = 0; i < 31; i++) {
            // Likewise the adjustment stops at -30.
            click(adjust, R.id.Decreament);
        }
        assertEquals("-30", ((TextView) adjust.findViewById(R.id.timeText)).getText().toString());
        click(adjust, R.id.btnOK);
        assertEquals(-30, prefs("Zohar_Adjust_Time").getInt("Zohar_Adjust_Time", 0));
        assertEquals(hm(times.get(2) - 30) + " PM", text(R.id.ZoharTime));
        // The stored day keeps Zohar's unadjusted minute, while the shown time moves 30 minutes
        // earlier.
        assertEquals((int) times.get(2), prefs("NAME").getInt("IntValue_2", 0));
    }

    @Test
    public void autoSilenceDialogClampsItsMinutesAndAnEmptyEntryTurnsItOff() {
        openAt(-1, 600);
        Dialog options = click(R.id.AsarLayout);
        Dialog silence = click(options, R.id.Auto_Silence);
        ((CheckBox) silence.findViewById(R.id.Auto_silence_On_Off)).setChecked(true);
        ((EditText) silence.findViewById(R.id.auto_silence_Before)).setText("45");
        ((EditText) silence.findViewById(R.id.auto_silence_After)).setText("12");
        click(silence, R.id.btnOK_Silence);
        assertTrue(prefs("Auto_Silence_Start_Asar").getBoolean("Auto_Silence_Start_Asar", false));
        // 45 minutes before is cut down to 30, while 12 after is kept.
        assertEquals(30, prefs("Asar_Auto_Silence").getInt("Asar_Auto_Silence", 0));
        assertEquals(12, prefs("Asar_Auto_Silence_After").getInt("Asar_Auto_Silence_After", 0));

        assertEquals("on", ((TextView) options.findViewById(R.id.silence_text)).getText().toString());
        silence = click(options, R.id.Auto_Silence);
        assertTrue(((CheckBox) silence.findViewById(R.id.Auto_silence_On_Off)).isChecked());
        ((EditText) silence.findViewById(R.id.auto_silence_After)).setText("");
        click(silence, R.id.btnOK_Silence);
        assertFalse(prefs("Auto_Silence_Start_Asar").getBoolean("Auto_Silence_Start_Asar", true));
        assertEquals(1, prefs("Asar_Auto_Silence_After").getInt("Asar_Auto_Silence_After", 0));
    }

    @Test
    public void sideMenuOpensClosesAndEachItemOpensWhatItNames() {
        openAt(-1, 600);
        View menu = screen.findViewById(R.id.RightMenuView);
        // title3 opens the side menu, and a click on the screen's TimeReader view closes it.
        click(R.id.title3);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(R.id.TimeReader);
        assertEquals(View.GONE, menu.getVisibility());

        click(R.id.DrawerQibla);
        assertEquals(CompassActivity.class.getName(), next());
        click(R.id.DrawerSlideShow);
        assertEquals(PrayerTimeShow.class.getName(), next());
        click(R.id.DrawerQuran);
        assertEquals("https://play.google.com/store/apps/details?id=com.obranix.malaysia.quran.malay.free", next());
        click(R.id.DrawerBukhari);
        assertEquals("https://play.google.com/store/apps/details?id=com.obranix.malay.buku.sahih.bukhari", next());
        click(R.id.DrawerMoreApp);
        assertTrue(next().startsWith("https://play.google.com/store/apps/developer"));

        click(R.id.DrawerPrivacyPolicy);
        // The dialog fragment is added by a transaction that runs later, so it is executed before
        // the lookup by tag.
        screen.getSupportFragmentManager().executePendingTransactions();
        DialogFragment policy = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog_privacy");
        assertTrue(policy.getDialog().isShowing());

        // Billing fails at once in the IabHelper stub, so the purchase status is saved as false
        // and the banner keeps loading.
        click(R.id.DrawerRemoveAds);
        assertFalse(prefs("InApp_Purchase_Status").getBoolean("inAppBuyStatus", true));
        AdView ad = (AdView) screen.findViewById(R.id.adView);
        assertTrue(ad.isLoading());
        assertEquals(View.VISIBLE, ad.getVisibility());
    }

    @Test
    public void noBannerIsLoadedOnceAdsAreRemoved() {
        // With Remove_adds set, the screen never asks the banner to load.
        saveFlag("Remove_adds", "Remove_adds", true);
        openAt(-1, 600);
        assertFalse(((AdView) screen.findViewById(R.id.adView)).isLoading());
    }
}
