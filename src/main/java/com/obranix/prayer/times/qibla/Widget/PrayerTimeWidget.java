/*
 * Home-screen widget that shows six daily prayer times, highlights the next one, counts down to
 * it, and shows speaker toggle icons and a city name. The provider does no drawing itself.
 * onUpdate and the MY_WIDGET_UPDATE broadcast start UpdateService, whose onStart calls buildUpdate
 * and pushes the resulting RemoteViews to every instance of the provider. buildUpdate reads all
 * its inputs from SharedPreferences through the context field. It converts the current clock to
 * minutes since midnight and compares that with prayer times held in the same unit. Results pass
 * between steps through service fields, so the call order inside buildUpdate matters.
 */
package com.obranix.prayer.times.qibla.Widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.obranix.prayer.times.qibla.CountryName;
import com.obranix.prayer.times.qibla.R;
import com.obranix.prayer.times.qibla.TimeReader;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;

public class PrayerTimeWidget extends AppWidgetProvider {

	/**
	 * The boot receiver builds its repeating alarm intent from this value, so onReceive below
	 * recognises those broadcasts by it.
	 */
	public static String MY_WIDGET_UPDATE = "MY_OWN_WIDGET_UPDATE";
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		// Any exception from starting the service is only printed, so a failed start leaves the
		// widget showing its previous content.
		try {
			context.startService(new Intent(context, UpdateService.class));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// super.onReceive keeps the standard dispatch to onUpdate and the other AppWidgetProvider
		// callbacks; the custom action is handled on top of it.
		super.onReceive(context, intent);

		if (MY_WIDGET_UPDATE.equals(intent.getAction())) {
			try {
				// Stops and then starts UpdateService. The start delivers onStart, which rebuilds
				// the whole view from the current preferences and clock.
				context.stopService(new Intent(context, UpdateService.class));
				context.startService(new Intent(context, UpdateService.class));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// ///////////////////Begin Service/////////////////

	@SuppressLint("Registered")
	public static class UpdateService extends Service {
		/**
		 * Saved juristic setting; Time_initialize uses it to choose which stored Asar time
		 * applies.
		 */
		private String Juristic;
		private Context context;
		/**
		 * Keys into Save_Pref_Button_State. keys[i] fills values[i], which picks the icon for
		 * Toggle(i+1).
		 */
		private String[] keys = { "btn1", "btn2", "btn3", "btn4", "btn5",
				"btn6" };
		/**
		 * value is the current time in minutes since midnight, e.g. 14:05 gives 14*60+5 = 845.
		 * Every prayer time field uses the same unit, so they can be compared and subtracted
		 * directly.
		 */
		private int mins, value;
		/**
		 * Effective prayer times in minutes since midnight, after adding each prayer's adjustment
		 * and the daylight offset. They stay 0 until Time_initialize finds stored times.
		 */
		private int Fajar, Sharook, Zohar, Asar, Maghrib, Isha;
		private boolean values[] = new boolean[6];
		/**
		 * Base times read from preferences. Indexes 0 to 2 feed Fajar, Sharook and Zohar; index 3
		 * or 4 feeds Asar depending on Juristic; indexes 5 and 6 feed Maghrib and Isha.
		 */
		private int[] list = new int[7];
		private int hour;
		/**
		 * Minutes from now until each prayer, filled by UpdateActvity; a value is negative once
		 * that prayer has passed today.
		 */
		int Fajar_Remaining;
		int Sharook_Remaining;
		int Zohar_Remaining;
		int Asar_Remaining;
		int Maghrib_Remaining;
		int Isha_Remaining;

		@Override
		public void onStart(Intent intent, int id) {
			// Builds a fresh RemoteViews and replaces the layout of every PrayerTimeWidget
			// instance at once, rather than updating by individual widget id.
			RemoteViews v = buildUpdate(this);
			ComponentName n = new ComponentName(this, PrayerTimeWidget.class);
			AppWidgetManager manager = AppWidgetManager.getInstance(this);
			manager.updateAppWidget(n, v);
		}

		public RemoteViews buildUpdate(Context context) {
			// Stored first because every preference loader below reads this field.
			this.context = context;
			RemoteViews view = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);
			// Must run before value and the remaining times are computed, since those read Fajar
			// through Isha. LoadSEtting fills the toggle states used further down.
			Time_initialize();
			LoadSEtting();
			hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			mins = Calendar.getInstance().get(Calendar.MINUTE);
			value = (hour * 60) + mins;
			// Runs only after value is set, because it subtracts value from each prayer time.
			UpdateActvity();
			// Highlights the next prayer in white and sets the rest to black. At or before Fajar,
			// and after Isha, Fajar is the next prayer. A time equal to a prayer counts as before
			// it, e.g. value 330 with Fajar 330 still highlights Fajar.
			if (value <= Fajar || value > Isha) {
				view.setTextColor(R.id.Widget_Fajar_Time,
						context.getResources().getColor(R.color.white));
				view.setTextColor(R.id.Widget_Sharook_Time,
						context.getResources().getColor(R.color.black));
				view.setTextColor(R.id.Widget_Zohar_Time,
						context.getResources().getColor(R.color.black));
				view.setTextColor(R.id.Widget_Asar_Time,
						context.getResources().getColor(R.color.black));
				view.setTextColor(R.id.Widget_Maghrib_Time,
						context.getResources().getColor(R.color.black));
				view.setTextColor(R.id.Widget_Isha_Time,
						context.getResources().getColor(R.color.black));
			} else {
				// Each inner test covers the interval from the previous prayer (exclusive) to this
				// one (inclusive), e.g. Fajar 330, Sharook 400 and value 360 highlight Sharook.
				if (value > Fajar && value <= Sharook) {
					view.setTextColor(R.id.Widget_Sharook_Time,
							context.getResources().getColor(R.color.white));
					view.setTextColor(R.id.Widget_Fajar_Time,
							context.getResources().getColor(R.color.black));
					view.setTextColor(R.id.Widget_Zohar_Time,
							context.getResources().getColor(R.color.black));
					view.setTextColor(R.id.Widget_Asar_Time,
							context.getResources().getColor(R.color.black));
					view.setTextColor(R.id.Widget_Maghrib_Time,
							context.getResources().getColor(R.color.black));
					view.setTextColor(R.id.Widget_Isha_Time,
							context.getResources().getColor(R.color.black));
				} else {
					if (value > Sharook && value <= Zohar) {
						view.setTextColor(R.id.Widget_Zohar_Time, context
								.getResources().getColor(R.color.white));
						view.setTextColor(R.id.Widget_Fajar_Time, context
								.getResources().getColor(R.color.black));
						view.setTextColor(R.id.Widget_Sharook_Time, context
								.getResources().getColor(R.color.black));
						view.setTextColor(R.id.Widget_Asar_Time, context
								.getResources().getColor(R.color.black));
						view.setTextColor(R.id.Widget_Maghrib_Time, context
								.getResources().getColor(R.color.black));
						view.setTextColor(R.id.Widget_Isha_Time, context
								.getResources().getColor(R.color.black));
					} else {
						if (value > Zohar && value <= Asar) {
							view.setTextColor(R.id.Widget_Asar_Time, context
									.getResources().getColor(R.color.white));
							view.setTextColor(R.id.Widget_Fajar_Time, context
									.getResources().getColor(R.color.black));
							view.setTextColor(
									R.id.Widget_Sharook_Time,
									context.getResources().getColor(
											R.color.black));
							view.setTextColor(R.id.Widget_Zohar_Time, context
									.getResources().getColor(R.color.black));
							view.setTextColor(R.id.Widget_Maghrib_Time,
									context.getResources().getColor(
											R.color.black));
							view.setTextColor(R.id.Widget_Isha_Time, context
									.getResources().getColor(R.color.black));
						} else {
							if (value > Asar && value <= Maghrib) {
								view.setTextColor(R.id.Widget_Maghrib_Time,
										context.getResources().getColor(
												R.color.white));
								view.setTextColor(R.id.Widget_Fajar_Time,
										context.getResources().getColor(
												R.color.black));
								view.setTextColor(R.id.Widget_Sharook_Time,
										context.getResources().getColor(
												R.color.black));
								view.setTextColor(R.id.Widget_Zohar_Time,
										context.getResources().getColor(
												R.color.black));
								view.setTextColor(R.id.Widget_Asar_Time,
										context.getResources().getColor(
												R.color.black));
								view.setTextColor(R.id.Widget_Isha_Time,
										context.getResources().getColor(
												R.color.black));
							} else {
								if (value > Maghrib && value <= Isha) {
									view.setTextColor(R.id.Widget_Isha_Time,
											context.getResources().getColor(
													R.color.white));
									view.setTextColor(R.id.Widget_Fajar_Time,
											context.getResources().getColor(
													R.color.black));
									view.setTextColor(R.id.Widget_Sharook_Time,
											context.getResources().getColor(
													R.color.black));
									view.setTextColor(R.id.Widget_Zohar_Time,
											context.getResources().getColor(
													R.color.black));
									view.setTextColor(R.id.Widget_Asar_Time,
											context.getResources().getColor(
													R.color.black));
									view.setTextColor(R.id.Widget_Maghrib_Time,
											context.getResources().getColor(
													R.color.black));
								} else {
									// Reached only when no interval above matched, which requires
									// the stored times to be out of order; Fajar is then
									// highlighted as a fallback.
									view.setTextColor(R.id.Widget_Fajar_Time,
											context.getResources().getColor(
													R.color.white));
									view.setTextColor(R.id.Widget_Sharook_Time,
											context.getResources().getColor(
													R.color.black));
									view.setTextColor(R.id.Widget_Zohar_Time,
											context.getResources().getColor(
													R.color.black));
									view.setTextColor(R.id.Widget_Asar_Time,
											context.getResources().getColor(
													R.color.black));
									view.setTextColor(R.id.Widget_Maghrib_Time,
											context.getResources().getColor(
													R.color.black));
									view.setTextColor(R.id.Widget_Isha_Time,
											context.getResources().getColor(
													R.color.black));
								}
							}
						}
					}
				}

			}
			// Shows each time on a 12-hour clock. The AM/PM label is set separately below because
			// ConvertTime drops it.
			view.setTextViewText(R.id.Widget_Fajar_Time,
					ConvertTime(Fajar));
			view.setTextViewText(R.id.Widget_Sharook_Time,
					ConvertTime(Sharook));
			view.setTextViewText(R.id.Widget_Zohar_Time, ConvertTime(Zohar));
			view.setTextViewText(R.id.Widget_Asar_Time, ConvertTime(Asar));
			view.setTextViewText(R.id.Widget_Maghrib_Time,
					ConvertTime(Maghrib));
			view.setTextViewText(R.id.Widget_Isha_Time, ConvertTime(Isha));

			// values[i] selects the speaker-on or speaker-off icon for Toggle(i+1). A missing
			// preference reads as false, which gives the off icon.
			if (values[0] == true) {
				view.setImageViewResource(R.id.Toggle1,
						R.drawable.widget_speaker_on);
			} else {
				view.setImageViewResource(R.id.Toggle1,
						R.drawable.widget_speaker_off);
			}

			if (values[1] == true) {
				view.setImageViewResource(R.id.Toggle2,
						R.drawable.widget_speaker_on);
			} else {
				view.setImageViewResource(R.id.Toggle2,
						R.drawable.widget_speaker_off);
			}

			if (values[2] == true) {
				view.setImageViewResource(R.id.Toggle3,
						R.drawable.widget_speaker_on);
			} else {
				view.setImageViewResource(R.id.Toggle3,
						R.drawable.widget_speaker_off);
			}

			if (values[3] == true) {
				view.setImageViewResource(R.id.Toggle4,
						R.drawable.widget_speaker_on);
			} else {
				view.setImageViewResource(R.id.Toggle4,
						R.drawable.widget_speaker_off);
			}

			if (values[4] == true) {
				view.setImageViewResource(R.id.Toggle5,
						R.drawable.widget_speaker_on);
			} else {
				view.setImageViewResource(R.id.Toggle5,
						R.drawable.widget_speaker_off);
			}

			if (values[5] == true) {
				view.setImageViewResource(R.id.Toggle6,
						R.drawable.widget_speaker_on);
			} else {
				view.setImageViewResource(R.id.Toggle6,
						R.drawable.widget_speaker_off);
			}

			// Labels AM1 to AM6 take the six prayers in order, Fajar to Isha.
			view.setTextViewText(R.id.Widget_Fajar_Time_AM1,
					ShowAmorPm(Fajar));
			view.setTextViewText(R.id.Widget_Fajar_Time_AM2,
					ShowAmorPm(Sharook));
			view.setTextViewText(R.id.Widget_Fajar_Time_AM3, ShowAmorPm(Zohar));
			view.setTextViewText(R.id.Widget_Fajar_Time_AM4, ShowAmorPm(Asar));
			view.setTextViewText(R.id.Widget_Fajar_Time_AM5, ShowAmorPm(Maghrib));
			view.setTextViewText(R.id.Widget_Fajar_Time_AM6, ShowAmorPm(Isha));
			// The name is empty when no city was saved, which leaves the city text blank.
			String City_Name = LoadPrefCityName("City_Name");
			Log.d("TAG", "City Name is = " + City_Name);
			int CutEnd = 12;

			// Trim the city name to at most CutEnd characters
			String strCutCity = null;
			// Trims surrounding whitespace and keeps at most the first CutEnd characters. Both
			// branches end the loop, so the body runs once. Example: '  San Francisco Bay ' trims
			// to 17 characters and becomes 'San Francisc'.
			boolean EndOfString = false;
			while (!EndOfString) {
				strCutCity = City_Name.trim();
				if (strCutCity.length() > CutEnd) {
					strCutCity = strCutCity.substring(0, CutEnd);
					EndOfString = true;
				} else {
					EndOfString = true;
				}

				if (EndOfString == false) {
					City_Name = City_Name.substring(strCutCity.length() + 1);
				}
			}
			view.setTextViewText(R.id.Widget_City_Text, strCutCity);
			// Countdown text for the next prayer, chosen by the same intervals as the highlight.
			// Under 60 minutes it shows minutes only; otherwise it shows hours and minutes, e.g.
			// Zohar_Remaining 135 gives 'Zuhar After 2 hours 15 mins'.
			if (value <= Fajar) {
				if (Fajar_Remaining < 60) {
					view.setTextViewText(R.id.Remaining_Time, "Fajar After "
							+ Fajar_Remaining + " mins");
				} else {
					view.setTextViewText(R.id.Remaining_Time,
							"Fajar After "
									+ ReturnHour(Fajar_Remaining)
									+ " hours "
									+ ReturnMinutes(Fajar_Remaining)
									+ " mins");
				}
			} else {
				if (value <= Sharook && value > Fajar) {
					if (Sharook_Remaining < 60) {
						view.setTextViewText(R.id.Remaining_Time,
								"Sharook After " + Sharook_Remaining + " mins");
					} else {
						view.setTextViewText(
								R.id.Remaining_Time,
								"Sharook After "
										+ ReturnHour(Sharook_Remaining)
										+ " hours "
										+ ReturnMinutes(Sharook_Remaining)
										+ " mins");
					}
				} else {
					if (value <= Zohar && value > Sharook) {
						if (Zohar_Remaining < 60) {
							view.setTextViewText(R.id.Remaining_Time,
									"Zuhar After " + Zohar_Remaining + " mins");
						} else {
							view.setTextViewText(
									R.id.Remaining_Time,
									"Zuhar After " + ReturnHour(Zohar_Remaining)
											+ " hours "
											+ ReturnMinutes(Zohar_Remaining)
											+ " mins");
						}
					} else {
						if (value <= Asar && value > Zohar) {
							if (Asar_Remaining < 60) {
								view.setTextViewText(R.id.Remaining_Time,
										"Asar After " + Asar_Remaining + " mins");
							} else {
								view.setTextViewText(R.id.Remaining_Time,
										"Asar After "
												+ ReturnHour(Asar_Remaining)
												+ " hours "
												+ ReturnMinutes(Asar_Remaining)
												+ " mins");
							}
						} else {
							if (value <= Maghrib && value > Asar) {
								if (Maghrib_Remaining < 60) {
									view.setTextViewText(R.id.Remaining_Time,
											"Maghrib After " + Maghrib_Remaining
													+ " mins");
								} else {
									view.setTextViewText(
											R.id.Remaining_Time,
											"Maghrib After "
													+ ReturnHour(Maghrib_Remaining)
													+ " hours "
													+ ReturnMinutes(Maghrib_Remaining)
													+ " mins");
								}
							} else {
								if (value <= Isha && value > Maghrib) {
									if (Isha_Remaining < 60) {
										view.setTextViewText(
												R.id.Remaining_Time,
												"Isha After " + Isha_Remaining
														+ " mins");
									} else {
										view.setTextViewText(
												R.id.Remaining_Time,
												"Isha After "
														+ ReturnHour(Isha_Remaining)
														+ " hours "
														+ ReturnMinutes(Isha_Remaining)
														+ " mins");
									}
								} else {
									// After Isha the next Fajar is tomorrow, so the wait wraps
									// past midnight. At value 1380 (23:00) with Fajar 300, the
									// wait is 1440 - 1380 + 300 = 360, shown as 6 hours 0 mins.
									// This branch also catches out-of-order times, as the
									// highlight fallback does.
									int value1 = (60 * 24) - value + Fajar;
									if (value1 < 60) {
										view.setTextViewText(
												R.id.Remaining_Time,
												"Fajar After " + value1
														+ " mins");
									} else {
										view.setTextViewText(
												R.id.Remaining_Time,
												"Fajar After "
														+ ReturnHour(value1)
														+ " hours "
														+ ReturnMinutes(value1)
														+ " mins");
									}
								}
							}
						}
					}
				}
			}

			// The whole widget opens TimeReader on tap only when this flag was saved as true;
			// otherwise this update sets no click handler.
			if (Load_Time_Reader_Activity_State("time_reader_Activity_State")) {
				Intent intent = new Intent(context, TimeReader.class);
				PendingIntent pender = PendingIntent.getActivity(context, 0,
						intent, 0);
				view.setOnClickPendingIntent(R.id.WidgetLayout, pender);
			}
			return view;
		}
				

		/**
		 * Turns the prayer times into minutes remaining from value. It must run after both
		 * Time_initialize and the value computation, since it reads fields set by each.
		 */
		private void UpdateActvity() {
			Fajar_Remaining = Fajar - value;
			Sharook_Remaining = Sharook - value;
			Zohar_Remaining = Zohar - value;
			Asar_Remaining = Asar - value;
			Maghrib_Remaining = Maghrib - value;
			Isha_Remaining = Isha - value;

		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		/**
		 * Whole hours in a minute count, e.g. 135 gives 2; paired with ReturnMinutes for the
		 * countdown.
		 */
		private int ReturnHour(int TotalMinutes) {
			int hours = TotalMinutes / 60;
			return hours;
		}

		/**
		 * Minutes left over after the whole hours, e.g. 135 gives 15.
		 */
		private int ReturnMinutes(int TotalMinutes) {
			int minutes = TotalMinutes % 60;
			return minutes;
		}

		// Convert 24 to 12 Hours.
		private String ConvertTime(int time) {
			// time is in minutes since midnight. Hours above 12 wrap by 12 while 12 itself stays,
			// so 810 gives '01:30', 750 gives '12:30' and 30 gives '00:30'. The DecimalFormat pads
			// each part to two digits.
			int hours = time / 60;
			int minutes = time % 60;
			hours = (hours > 12) ? hours % 12 : hours;
			NumberFormat f = new DecimalFormat("00");
			return f.format(hours) + ":" + f.format(minutes); // Instance with
																// 2 no's.
		}

		public void Time_initialize() {
			// Defaults to an empty string when unset, which takes the branch for settings other
			// than SHAFI, MALKI or HANBALI when choosing the Asar time.
			Juristic = LoadPrefJuristic("Juristic_Position");
			list = getFromPrefs();
			// An empty list means no times are stored yet. The service then opens the CountryName
			// screen, which needs FLAG_ACTIVITY_NEW_TASK because it starts from a non-activity
			// context, and the prayer fields keep their earlier values.
			if (list.length == 0) {
				Intent p_times = new Intent(getBaseContext(), CountryName.class);
				p_times.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getApplication().startActivity(p_times);
			} else {
				try {
					// Each prayer adds its own saved adjustment and the same daylight offset, all
					// in minutes, e.g. base 300 + adjustment 2 + daylight 60 = 362 (06:02).
					Fajar = list[0]
							+ LoadFajar_Adjust_Time("Fajar_Adjust_Time")
							+ Load_Daylight_Time("daylight_Time");
					Sharook = list[1]
							+ LoadSharook_Adjust_Time("Sharook_Adjust_Time")
							+ Load_Daylight_Time("daylight_Time");
					Zohar = list[2] + LoadZohar_Adjust_Time("Zohar_Adjust_Time")
							+ Load_Daylight_Time("daylight_Time");
					// SHAFI, MALKI or HANBALI take the Asar time at index 3; any other value,
					// including empty, takes index 4.
					if (Juristic.equals("SHAFI") | Juristic.equals("MALKI")
							| Juristic.equals("HANBALI")) {
						Asar = list[3] + LoadAsar_Adjust_Time("Asar_Adjust_Time")
								+ Load_Daylight_Time("daylight_Time");
					} else {
						Asar = list[4] + LoadAsar_Adjust_Time("Asar_Adjust_Time")
								+ Load_Daylight_Time("daylight_Time");
					}
					Maghrib = list[5]
							+ LoadMaghrib_Adjust_Time("Maghrib_Adjust_Time")
							+ Load_Daylight_Time("daylight_Time");
					Isha = list[6] + LoadIsha_Adjust_Time("Isha_Adjust_Time")
							+ Load_Daylight_Time("daylight_Time");

				} catch (Exception e) {
					// A stored list shorter than seven entries throws here. Fields assigned before
					// the failing index keep their new values, and the rest keep their old ones.
					e.printStackTrace();
				}

			}
		}

		/**
		 * Hours above 23 wrap into the next day before the AM/PM decision, so a time pushed past
		 * midnight by adjustments, e.g. 1450 minutes, gives hour 0 and 'AM'.
		 */
		private String ShowAmorPm(int time) {
			int hours = time / 60;
			String AmorPm;
			hours = (hours > 23) ? hours % 24 : hours;
			if (hours < 12) {
				AmorPm = "AM";
			} else {
				AmorPm = "PM";
			}
			return AmorPm;
		}

		private void LoadSEtting() {
			values[0] = LoadPrefButtonState(keys[0]);
			values[1] = LoadPrefButtonState(keys[1]);
			values[2] = LoadPrefButtonState(keys[2]);
			values[3] = LoadPrefButtonState(keys[3]);
			values[4] = LoadPrefButtonState(keys[4]);
			values[5] = LoadPrefButtonState(keys[5]);
		}

		/**
		 * This Method Get IntArray Of Prayer Times From SharedPreferences
		 * */
		private int[] getFromPrefs() {
			SharedPreferences prefs = context.getSharedPreferences("NAME", Context.MODE_PRIVATE);
			// The array length comes from 'Count', so a missing count yields an empty array and
			// triggers the setup screen in Time_initialize. A missing element i defaults to i
			// itself.
			int size = prefs.getInt("Count", 0);
			int array[] = new int[size];
			for (int i = 0; i < size; i++)
				array[i] = prefs.getInt("IntValue_" + i, i);
			return array;
		}

		/**
		 * This Method Load Saved Text From SharedPreferences From City_Name
		 */
		private String LoadPrefCityName(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("City_Name", Context.MODE_PRIVATE);
			String status = sharedPreferences.getString(getPrefSaved, "");
			return status;
		}

		/**
		 * This Method Load Saved State From SharedPreferences From
		 * Save_Pref_Button_State
		 */
		private boolean LoadPrefButtonState(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("Save_Pref_Button_State",
							Context.MODE_PRIVATE);
			boolean status = sharedPreferences.getBoolean(getPrefSaved, false);
			return status;
		}

		/**
		 * This Method Load Saved Text From SharedPreferences From
		 * Juristic_Position
		 */
		private String LoadPrefJuristic(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("Juristic_Position",
							Context.MODE_PRIVATE);
			String status = sharedPreferences.getString(getPrefSaved, "");
			return status;
		}

		/**
		 * This Method Load Saved Value From SharedPreferences From
		 * Fajar_Adjust_Time
		 */
		private int LoadFajar_Adjust_Time(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("Fajar_Adjust_Time",
							Context.MODE_PRIVATE);
			// Each adjustment loader uses a preference file and key of the same name, and defaults
			// to 0 minutes when nothing is saved.
			int status = sharedPreferences.getInt(getPrefSaved, 0);
			return status;
		}

		/**
		 * This Method Load Saved Value From SharedPreferences From
		 * Sharook_Adjust_Time
		 */
		private int LoadSharook_Adjust_Time(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("Sharook_Adjust_Time",
							Context.MODE_PRIVATE);
			int status = sharedPreferences.getInt(getPrefSaved, 0);
			return status;
		}

		/**
		 * This Method Load Saved Value From SharedPreferences From
		 * Zohar_Adjust_Time
		 */
		private int LoadZohar_Adjust_Time(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("Zohar_Adjust_Time",
							Context.MODE_PRIVATE);
			int status = sharedPreferences.getInt(getPrefSaved, 0);
			return status;
		}

		/**
		 * This Method Load Saved Value From SharedPreferences From
		 * Asar_Adjust_Time
		 */
		private int LoadAsar_Adjust_Time(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("Asar_Adjust_Time",
							Context.MODE_PRIVATE);
			int status = sharedPreferences.getInt(getPrefSaved, 0);
			return status;
		}

		/**
		 * This Method Load Saved Value From SharedPreferences From
		 * Maghrib_Adjust_Time
		 */
		private int LoadMaghrib_Adjust_Time(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("Maghrib_Adjust_Time",
							Context.MODE_PRIVATE);
			int status = sharedPreferences.getInt(getPrefSaved, 0);
			return status;
		}

		/**
		 * This Method Load Saved Value From SharedPreferences From
		 * Isha_Adjust_Time
		 */
		private int LoadIsha_Adjust_Time(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("Isha_Adjust_Time",
							Context.MODE_PRIVATE);
			int status = sharedPreferences.getInt(getPrefSaved, 0);
			return status;
		}

		/**
		 * This Method Load Saved Time Reader Activity State From
		 * SharedPreferences
		 */
		private boolean Load_Time_Reader_Activity_State(String getPrefSaved) {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("time_reader_Activity_State",
							Context.MODE_PRIVATE);
			boolean status = sharedPreferences.getBoolean(getPrefSaved, false);
			return status;
		}

		/**
		 * This Method Load Saved Daylight Time Offset From SharedPreferences
		 */
		private int Load_Daylight_Time(String getPrefSaved) {
			// Called once per prayer in Time_initialize, so the same offset reaches all six times;
			// the default is 0.
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"daylight_Time", Context.MODE_PRIVATE);
			int status = sharedPreferences.getInt(getPrefSaved, 0);
			return status;
		}
	}
}
