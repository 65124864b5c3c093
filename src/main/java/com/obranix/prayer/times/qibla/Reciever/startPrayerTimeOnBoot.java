/*
 * On device boot, this receiver schedules two alarms through AlarmManager: a single PrayerAlarm
 * broadcast one second later, and a widget-update broadcast that repeats every minute. onReceive
 * stores the Context in a field first, because both scheduling helpers read it.
 */
package com.obranix.prayer.times.qibla.Reciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obranix.prayer.times.qibla.Widget.PrayerTimeWidget;

public class startPrayerTimeOnBoot extends BroadcastReceiver {

	private final String BOOT_COMPLETED_ACTION = "android.intent.action.BOOT_COMPLETED";
	private Context	context;

	@Override
	public void onReceive(Context context, Intent intent) {

		this.context = context;
		if(intent.getAction().equals(BOOT_COMPLETED_ACTION)){
			 
			// Both PendingIntents use request code 0, but one targets a component and the other an
			// action, so the two alarms do not replace each other.
			setPrayerAlarmService();
			SetWidgetAlarm();
			
		}
	}
    
    private void setPrayerAlarmService() {
        final Intent myIntent = new Intent(context, PrayerAlarm.class);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, 0);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
    }
    private void SetWidgetAlarm() {
        final Intent intent = new Intent(PrayerTimeWidget.MY_WIDGET_UPDATE);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final long frequency= 60000; // in ms
        // The alarm fires immediately and then every 60000 ms. PrayerTimeWidget.onReceive reacts
        // to this action by restarting its update service.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), frequency, pendingIntent);
    }

}
