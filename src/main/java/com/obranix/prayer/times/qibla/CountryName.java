/*
 * Shows one ListView that first lists the country names read from 000.PTD, and after one tap lists
 * the cities of the tapped country instead. A second tap saves three values, each under a key
 * named like its preference file: the country position, its three-digit file code and the city
 * position. It then opens TimeReader and finishes. The Country field tells the two taps apart.
 */
package com.obranix.prayer.times.qibla;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Location screen: lists the countries, then the cities of the tapped country; a tapped city is
 * saved where TimeReader loads it and TimeReader is opened.
 */
public class CountryName extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private PrayerTimeReader reader;
    private ListView list;
    /**
     * Holds -1 while the country list is shown; the first tap stores the tapped country's position
     * here, and later taps count as city choices.
     */
    private int Country = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new ListView(this);
        list.setOnItemClickListener(this);
        setContentView(list);
        reader = new PrayerTimeReader(this, "000.PTD");
        ArrayList<String> names = new ArrayList<String>();
        for (BookData country : reader.getCountriesName()) {
            names.add(country.BookName);
        }
        show(names);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Country < 0) {
            Country = position;
            show(reader.getCitiesName(Country));
            return;
        }
        getSharedPreferences("Country_Position", MODE_PRIVATE).edit().putInt("Country_Position", Country).commit();
        // The code is the position plus one, zero-padded to three digits. For example, position
        // 119 gives "120", which names the file 120.PTD that the daily refresh reads. commit
        // writes before TimeReader starts.
        getSharedPreferences("Country_Code", MODE_PRIVATE).edit()
                .putString("Country_Code", String.format(Locale.US, "%03d", Country + 1)).commit();
        getSharedPreferences("City_Position", MODE_PRIVATE).edit().putInt("City_Position", position).commit();
        startActivity(new Intent(this, TimeReader.class));
        finish();
    }

    // Shows the names without the character that ends each of them in the file
    private void show(ArrayList<String> names) {
        ArrayList<String> shown = new ArrayList<String>();
        for (String name : names) {
            // PrayerTimeReader appends a line feed to every line it reads, so each name has at
            // least one character, and this cut turns "Malaysia\n" into "Malaysia".
            shown.add(name.substring(0, name.length() - 1));
        }
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, shown));
    }
}
