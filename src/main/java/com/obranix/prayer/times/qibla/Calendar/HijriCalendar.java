package com.obranix.prayer.times.qibla.Calendar;

/**
 * The Hijri date of a Gregorian date by the arithmetical (tabular) Islamic calendar.
 */
public class HijriCalendar {

    private static final String[] MONTHS = {"Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani",
            "Jumada al-Awwal", "Jumada al-Thani", "Rajab", "Shaban", "Ramadan", "Shawwal",
            "Dhu al-Qadah", "Dhu al-Hijjah"};

    private final int day, month, year;

    public HijriCalendar(int year, int month, int day) {
        // Julian day number of the Gregorian date
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        int julianDay = day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
        // Days into the 30-year cycle of the tabular calendar, then year, month and day in it
        int l = julianDay - 1948440 + 10632;
        int n = (l - 1) / 10631;
        l = l - 10631 * n + 354;
        int j = ((10985 - l) / 5316) * ((50 * l) / 17719) + (l / 5670) * ((43 * l) / 15238);
        l = l - ((30 - j) / 15) * ((17719 * j) / 50) - (j / 16) * ((15238 * j) / 43) + 29;
        this.month = (24 * l) / 709;
        this.day = l - (709 * this.month) / 24;
        this.year = 30 * n + j - 30;
    }

    public String getHicriTakvim() {
        return day + " " + MONTHS[month - 1] + " " + year;
    }
}
