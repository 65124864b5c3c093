/*
 * Robolectric tests of the location flow against the bundled asset files. They pick Malaysia and
 * then Kuala Lumpur on the launch screen, check the names and computed day that the reader gives
 * for that city, and check three Hijri conversions.
 */
package com.obranix.prayer.times.qibla;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obranix.prayer.times.qibla.Calendar.HijriCalendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends AppTest {

    /**
     * Reads the adapter's items back as strings, which are the names as displayed, already without
     * their ending character.
     */
    private static ArrayList<String> shown(ListView list) {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i).toString());
        }
        return names;
    }

    @Test
    public void choosingACountryThenACitySavesThePlaceAndOpensTimeReader() {
        // Confirms that the launcher entry is CountryName, then builds that activity from the same
        // intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(CountryName.class.getName(), launch.getComponent().getClassName());
        CountryName screen = Robolectric.buildActivity(CountryName.class, launch).setup().get();
        // CountryName sets a bare ListView as its content, so the list is the first child of the
        // content frame.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        assertEquals("Afghanistan", shown(list).get(0));
        assertEquals("Malaysia", shown(list).get(119));
        shadowOf(list).performItemClick(119);
        // Running pending main-thread work lets the list adapter swap to the city names before
        // they are read.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("George Town", "Kelang", "Kuala Lumpur"), shown(list));
        shadowOf(list).performItemClick(2);

        assertEquals(119, prefs("Country_Position").getInt("Country_Position", -1));
        // Position 119 plus one, zero-padded, gives the file code "120".
        assertEquals("120", prefs("Country_Code").getString("Country_Code", null));
        assertEquals(2, prefs("City_Position").getInt("City_Position", -1));
        assertEquals(TimeReader.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void readerHandsNamesOnWithTheirEndingCharacterAndComputesTheCitysDay() {
        PrayerTimeReader countries = new PrayerTimeReader(context, "000.PTD");
        assertEquals("Malaysia\n", countries.getCountriesName().get(119).BookName);
        assertEquals("Kuala Lumpur\n", countries.getCitiesName(119).get(2));

        PrayerTimeReader malaysia = new PrayerTimeReader(context, "120.PTD");
        // Fixing the local clock pins the day that GetPrayerTimes reads from Calendar.
        clockAt(12 * 60);
        ArrayList<Integer> times = malaysia.GetPrayerTimes(2);
        assertEquals(7, times.size());
        // Kuala Lumpur (UTC+8) keeps Fajar near 6:00, Zohar near 13:15 and Isha near 20:30 all year
        assertTrue(times.toString(), Math.abs(times.get(0) - 360) < 30);
        assertTrue(times.toString(), Math.abs(times.get(2) - 795) < 20);
        assertTrue(times.toString(), Math.abs(times.get(6) - 1230) < 30);
        // Checks that each of the seven times comes after the one before it, from Fajar through
        // Isha.
        for (int i = 1; i < 7; i++) {
            assertTrue(times.toString(), times.get(i - 1) < times.get(i));
        }
        // the Hanafi Asar (shadow twice the height) comes well after the Shafi one
        assertTrue(times.toString(), times.get(4) - times.get(3) > 30);
        // The Qibla bearing from Kuala Lumpur rounds to 293 degrees.
        assertEquals(293, (int) Math.round(malaysia.Qibla_Direction_City(2)));
        // Kuala Lumpur's line holds no correction fields, so the daily refresh adds nothing to its
        // times.
        assertTrue(malaysia.AddPrayerTimeDifference(2).isEmpty());
    }

    @Test
    public void hijriDateIsComputedArithmetically() {
        // 1445 is a leap year of the 30-year cycle: Dhu al-Hijjah has 30 days
        assertEquals("30 Dhu al-Hijjah 1445", new HijriCalendar(2024, 7, 7).getHicriTakvim());
        assertEquals("1 Ramadan 1445", new HijriCalendar(2024, 3, 11).getHicriTakvim());
        // The day after the first checked date starts the next Hijri year, so the month and the
        // year roll over together.
        assertEquals("1 Muharram 1446", new HijriCalendar(2024, 7, 8).getHicriTakvim());
    }
}
