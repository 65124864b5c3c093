/*
 * Tests the home-screen widget. Creating a widget on the shadow host makes the provider start
 * UpdateService; runService runs that service by hand and reads its RemoteViews back from the
 * host. Each test sets stored times, flags and the clock first, then checks texts, colors, the
 * speaker icon and what a click on the widget opens.
 */
package com.obranix.prayer.times.qibla;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.obranix.prayer.times.qibla.Widget.PrayerTimeWidget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = WidgetTest.ShadowWidgetHost.class)
public class WidgetTest extends AppTest {

    /** A host that, like Android's, applies an update addressed to the provider to each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class ShadowWidgetHost extends ShadowAppWidgetManager {

        /**
         * Passes the update addressed to the provider on to the id-based update that the shadow
         * records, so getViewFor answers the views the service sent.
         */
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Robolectric's shadow of the widget manager; under the Config above it is a ShadowWidgetHost.
     */
    private final ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));

    /** Runs the service that the provider started last, as Android would, and answers the widget's view. */
    private View runService(int widget) {
        Intent started = application.getNextStartedService();
        assertEquals(PrayerTimeWidget.UpdateService.class.getName(), started.getComponent().getClassName());
        // Creates and starts the service with flags 0 and start id 1, delivering the intent as the
        // system would.
        Robolectric.buildService(PrayerTimeWidget.UpdateService.class, started).create().startCommand(0, 1);
        return host.getViewFor(widget);
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int color(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void widgetDrawsTheStoredDayRedrawsEachMinuteAndOpensTimeReaderOnceItRan() {
        storeTimes(TIMES);
        saveFlag("Save_Pref_Button_State", "btn3", true);
        saveInt("Zohar_Adjust_Time", 5);
        prefs("City_Name").edit().putString("City_Name", "Kuala Lumpur").commit();
        // Zohar is 795 plus the 5-minute adjustment, 800, and the clock stands 90 minutes before
        // it.
        clockAt(800 - 90);
        int widget = host.createWidget(PrayerTimeWidget.class, R.layout.widget_layout);
        View view = runService(widget);

        assertEquals("05:40", text(view, R.id.Widget_Fajar_Time));
        assertEquals("AM", text(view, R.id.Widget_Fajar_Time_AM1));
        // 800 minutes is 13:20, shown as 01:20 with PM. Fajar's 340 gives 05:40, and Asar's 1050
        // gives 05:30.
        assertEquals("01:20", text(view, R.id.Widget_Zohar_Time));
        assertEquals("PM", text(view, R.id.Widget_Fajar_Time_AM3));
        assertEquals("05:30", text(view, R.id.Widget_Asar_Time));
        // The next prayer's time is drawn white and the others black.
        assertEquals(0xFFFFFFFF, color(view, R.id.Widget_Zohar_Time));
        assertEquals(0xFF000000, color(view, R.id.Widget_Fajar_Time));
        assertEquals("Zuhar After 1 hours 30 mins", text(view, R.id.Remaining_Time));
        assertEquals("Kuala Lumpur", text(view, R.id.Widget_City_Text));
        assertEquals(R.drawable.widget_speaker_on, shadowOf(((ImageView) view.findViewById(R.id.Toggle3)).getDrawable()).getCreatedFromResId());
        // Until time_reader_Activity_State is saved as true, the widget has no click listener.
        assertFalse(view.findViewById(R.id.WidgetLayout).hasOnClickListeners());

        saveFlag("time_reader_Activity_State", "time_reader_Activity_State", true);
        clockAt(800);
        // The minute broadcast makes the provider start UpdateService again, and the next
        // runService runs it.
        context.sendBroadcast(new Intent(PrayerTimeWidget.MY_WIDGET_UPDATE));
        ShadowLooper.idleMainLooper();
        view = runService(widget);
        // At Zohar's own minute the countdown still names Zohar, with 0 mins left.
        assertEquals("Zuhar After 0 mins", text(view, R.id.Remaining_Time));
        assertEquals(0xFFFFFFFF, color(view, R.id.Widget_Zohar_Time));
        view.findViewById(R.id.WidgetLayout).performClick();
        assertEquals(TimeReader.class.getName(), application.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterIshaTheWidgetCountsToFajarAndCutsALongCity() {
        storeTimes(TIMES);
        prefs("City_Name").edit().putString("City_Name", "Rawalpindi Cantt").commit();
        // 23:00 is after Isha: 60 minutes to midnight plus Fajar's 340 makes 400, or 6 hours 40
        // mins.
        clockAt(1380);
        View view = runService(host.createWidget(PrayerTimeWidget.class, R.layout.widget_layout));
        assertEquals("Fajar After 6 hours 40 mins", text(view, R.id.Remaining_Time));
        assertEquals(0xFFFFFFFF, color(view, R.id.Widget_Fajar_Time));
        assertEquals(0xFF000000, color(view, R.id.Widget_Isha_Time));
        // The city is cut to its first 12 characters; Kuala Lumpur, exactly 12, stays whole.
        assertEquals("Rawalpindi C", text(view, R.id.Widget_City_Text));
    }

    @Test
    public void withNoStoredTimesTheWidgetOpensTheLocationScreen() {
        // With no stored times the service opens CountryName, as a new task because it starts
        // outside an activity.
        runService(host.createWidget(PrayerTimeWidget.class, R.layout.widget_layout));
        Intent started = application.getNextStartedActivity();
        assertEquals(CountryName.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
