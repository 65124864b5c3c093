package com.obranix.prayer.times.qibla;

import android.content.Context;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.Qibla;
import com.batoulapps.adhan.data.DateComponents;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads one prayer-time file of the assets.
 * 000.PTD lists the countries, each on a line of its own and followed by its cities, one a line
 * that starts with a tab. NNN.PTD (NNN = country position + 1) holds a line per city of that
 * country, in the same order: latitude,longitude,standard UTC offset in hours, then optionally the
 * city's seven corrections in minutes. Names are handed on with the line feed that ends them.
 */
public class PrayerTimeReader {

    private final ArrayList<String> lines = new ArrayList<String>();

    public PrayerTimeReader(Context context, String file) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(file), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(line + "\n");
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<BookData> getCountriesName() {
        ArrayList<BookData> countries = new ArrayList<BookData>();
        for (String line : lines) {
            if (!line.startsWith("\t")) {
                countries.add(new BookData(line));
            }
        }
        return countries;
    }

    public ArrayList<String> getCitiesName(int country) {
        ArrayList<String> cities = new ArrayList<String>();
        int position = -1;
        for (String line : lines) {
            if (!line.startsWith("\t")) {
                position++;
            } else if (position == country) {
                cities.add(line.substring(1));
            }
        }
        return cities;
    }

    public double Qibla_Direction_City(int city) {
        return new Qibla(coordinates(city)).direction;
    }

    // Fajar, Sunrise, Zohar, Asar (Shafi), Asar (Hanafi), Maghrib and Isha of today, in minutes
    // since midnight at the city's standard time
    public ArrayList<Integer> GetPrayerTimes(int city) {
        Calendar today = Calendar.getInstance();
        DateComponents date = new DateComponents(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        Coordinates place = coordinates(city);
        CalculationParameters parameters = CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters();
        PrayerTimes shafi = new PrayerTimes(place, date, parameters);
        parameters.madhab = Madhab.HANAFI;
        Date hanafiAsar = new PrayerTimes(place, date, parameters).asr;
        long offset = Math.round(Double.parseDouble(fields(city)[2]) * 60);
        ArrayList<Integer> times = new ArrayList<Integer>();
        for (Date time : new Date[]{shafi.fajr, shafi.sunrise, shafi.dhuhr, shafi.asr, hanafiAsar, shafi.maghrib, shafi.isha}) {
            times.add((int) ((time.getTime() / 60000 + offset) % (24 * 60)));
        }
        return times;
    }

    public ArrayList<Integer> AddPrayerTimeDifference(int city) {
        String[] fields = fields(city);
        ArrayList<Integer> differences = new ArrayList<Integer>();
        for (int i = 3; i < fields.length; i++) {
            differences.add(Integer.parseInt(fields[i]));
        }
        return differences;
    }

    private String[] fields(int city) {
        return lines.get(city).trim().split(",");
    }

    private Coordinates coordinates(int city) {
        String[] fields = fields(city);
        return new Coordinates(Double.parseDouble(fields[0]), Double.parseDouble(fields[1]));
    }
}
