/*
 * Shows the day's prayer times for a stored city, counts down to the next prayer and highlights
 * it, and arms the broadcasts behind the azaan, auto silence and the widget. Every time is handled
 * as minutes since midnight: a base value and a per-city difference from PrayerTimeReader, plus a
 * per-prayer adjustment and a daylight offset read from SharedPreferences. onCreate loads the city
 * data and settings, fills the views, then refreshes them every 30 seconds through a Handler until
 * onPause stops the chain. onPause persists the times and toggle states, and it re-arms alarms
 * when flags set by the toggles or the dialogs ask for it. The row dialogs learn which prayer they
 * edit from the Delay_Time_State preference, and an IabHelper purchase flow can hide the banner
 * ad.
 */
package com.obranix.prayer.times.qibla;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obranix.prayer.times.qibla.Calendar.HijriCalendar;
import com.obranix.prayer.times.qibla.Reciever.AutoRefereshService;
import com.obranix.prayer.times.qibla.Reciever.Auto_Silence_After;
import com.obranix.prayer.times.qibla.Reciever.Auto_Silence_Before;
import com.obranix.prayer.times.qibla.Reciever.PrayerAlarm;
import com.obranix.prayer.times.qibla.Widget.PrayerTimeWidget;
import com.obranix.prayer.times.qibla.inApp.util.IabHelper;
import com.obranix.prayer.times.qibla.inApp.util.IabResult;
import com.obranix.prayer.times.qibla.inApp.util.Inventory;
import com.obranix.prayer.times.qibla.inApp.util.Purchase;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

/**
 * One onClick serves the six prayer rows, the six speaker toggles and the side-menu items, and
 * tells them apart by view id. Wherever a row number 1 to 6 appears, it means Fajar, Sharook,
 * Zohar, Asar, Maghrib and Isha in that order.
 */
public class TimeReader extends AppCompatActivity implements View.OnClickListener {

    // Cityfile name

    private String FileName ;
    /**
     * Country and city names always come from this fixed file through reader1. reader instead
     * opens the per-country file named from the stored country code plus the same .PTD suffix, for
     * example "081.PTD" for the default code.
     */
    private String CountryCityfile="000.PTD";

    // Create instance from PrayerReader Class
    private PrayerTimeReader reader ;
    /**
     * reader1 is built once in onCreate and never rebuilt, because its file name does not depend
     * on any setting; onRestart replaces only reader.
     */
    private PrayerTimeReader reader1 ;

    // Create TextView for Time Display
    private TextView Fajar_Time ;
    private TextView Sharook_Time;
    private TextView Zohar_Time   ;
    private TextView Asar_Time   ;
    private TextView Maghrib_Time    ;
    private TextView Isha_Time    ;
    /**
     * Current_Time shows the clock in 12-hour form and Remaining_Time shows the countdown text
     * built in UpdateActvity; the refresh chain rewrites both every 30 seconds.
     */
    private TextView city_selected ,Current_Time ,Remaining_Time ;
    /**
     * Side-menu panel. The flag field below records whether it is showing, and the title button,
     * taps on the main layout and onResume all read and reset that flag.
     */
    private RelativeLayout menuView ;

    // Create Relative Layout
    private RelativeLayout FajarLayout ;
    private RelativeLayout SharookLayout ;
    private RelativeLayout ZoharLayout ;
    private RelativeLayout AsarLayout ;
    private RelativeLayout MaghribLayout  ;
    private RelativeLayout IshaLayout ;
    // Create Linear Layout
    private LinearLayout AzaanDelay,AdjustTime ,Auto_Silence ;

    // Create TextView for HijriDate
    private TextView HijriDate ;

    // Create Boolean for Menu Open and Close
    private boolean flag=false ;

    // Create instance from Toggle button
    private ImageView Toggle1 , Toggle2 , Toggle3 , Toggle4 , Toggle5 , Toggle6 ;

    // Create Interger value with 0 value for Counter
    private int counter =0;
    /**
     * counter holds the azaan delay being edited (kept in 0 to 30) and counter1 holds the time
     * adjustment (kept in -30 to 30). They are fields so the dialog click listeners can change
     * them. Each dialog reloads them from the selected prayer's preferences before it shows.
     */
    private int counter1 =0;

    // Create Object of Handler Class
    private Handler handler ;

    // Define Interger value for AzaanHour and AzaanMinute
    private int AzaanHour,AzaanMinute ;

    // Create a Interger array
    private int[] list=new int[7];

    // Create ArrayList of Integer
    private ArrayList<Integer>  M_Array ;
    /**
     * M_Array holds base times in minutes since midnight and is read at indexes 0 Fajar, 1
     * Sharook, 2 Zohar, 3 Asar for SHAFI/MALKI/HANBALI, 4 Asar for any other juristic, 5 Maghrib
     * and 6 Isha. Difference_Array holds one offset per index and is padded with zeros when the
     * reader returns none.
     */
    private ArrayList<Integer> Difference_Array ;

    // ArrayList for Country Name
    private ArrayList<BookData> Contry_name ;

    // ArrayList for City Name
    private ArrayList<String> City_name ;

    // Define String Prayer Timing
    private String   Fajar  ;
    private String Shrook   ;
    private String Zohar     ;
    private String Asar    ;
    private String Maghrib   ;
    private String Isha ;
    // Define String PM or AM
    private String AmorPm ;

    // Create instance from thread for AutoRefresh
    private Thread mThread ;

    //Create Interger Value
    private int Country, city  , Selected_city;

    // Create Button State save in Prefrences
    private String [] keys ={"btn1","btn2","btn3","btn4","btn5","btn6"};
    /**
     * values[i] is the speaker state of toggle i+1 and is persisted under keys[i]. LoadSEtting
     * fills it before Set_Button_State draws the icons, onClick flips entries through imageState,
     * and onPause writes the array back.
     */
    private boolean [] values = new boolean[6];
    /**
     * MAX_VALUE and MIN_VALUE bound the silence minutes typed in Auto_Silence_Dialog.
     * before_Auto_value and after_Auto_value carry those minutes from the dialog's load step to
     * its OK handler.
     */
    private int MAX_VALUE= 30 , MIN_VALUE=1 , before_Auto_value , after_Auto_value;
    /**
     * There is one flag per prayer, in row order, and each mirrors the value last saved to that
     * prayer's Auto_Silence_Start preference. set_Auto_silence_Normal reads the preferences, not
     * these fields.
     */
    private boolean auto_flag , auto_flag1 , auto_flag2 ,auto_flag3, auto_flag4 ,auto_flag5 ;
    /**
     * These three views live inside the dialog built by Azaan_Time_Select. The sub-dialogs write
     * their new values into them on OK, so Azaan_Time_Select must have assigned them before any
     * sub-dialog opens.
     */
    private TextView adjust_text , silence_text , delay_text ;

    /**
     * Mirrors the InApp_Purchase_Status preference. In onCreate it decides whether the billing
     * helper is created at all.
     */
    Boolean IsItempurchase= false;
    /**
     * Progress dialog created and shown by showMyDialog.
     */
    Dialog myPd_ring ;
    /**
     * Only InAppPurchase creates this helper, so it stays null when a purchase was already
     * recorded at start. onDestroy disposes it and clears the reference.
     */
    IabHelper mHelper;

    /**
     * showAds loads this banner unless ads were removed or Azaan_Alarm handled an azaan in this
     * run; a completed purchase hides it.
     */
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set full screen mode with no title bar, shown over the lock screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SHOW_WHEN_LOCKED and FLAG_DISMISS_KEYGUARD let this screen appear over the lock
        // screen, which is the case Azaan_Alarm deals with next.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // Start the Azaan screen if an Azaan alarm has fired
        Azaan_Alarm();

        // Set layout for Save State Load State Menu with all TextView

        setContentView(R.layout.prayer_times);
        // setContentView must come before every findViewById in the calls that follow. Azaan_Alarm
        // runs earlier because it needs no views and may finish this activity; onCreate still runs
        // to the end after finish().
        mAdView = (AdView) findViewById(R.id.adView);
        // showAds reads myFlag, so it has to follow Azaan_Alarm, which sets that flag when it
        // handles a pending azaan.
        showAds();
        IsItempurchase =LoadBuyStatusPref();
        if(!IsItempurchase){
        }
        // Save that this activity has been loaded
        SaveTime_Reader_Loaded_State("time_reader_Activity_State", true);

        // set Method for Init TextView
        TextView_Init();

        // set Method for Init prayer layouts
        Layout_init();

        // Create handler for Runnable and threads Related to Thread
        handler= new Handler();

        // LoadSEtting fills values from preferences, and it must run before Set_Button_State draws
        // the toggles from that array.
        LoadSEtting();

        // Load Country  Code set file name for Country City
        FileName =LoadPrefCountryCode("Country_Code");
        // The country code picks which per-country data file reader opens. onRestart repeats these
        // two steps so that a code saved while this screen was stopped takes effect.
        FileName =FileName+".PTD";

        // Create instance from PrayerFile for City
        reader = new PrayerTimeReader(this, FileName);
        // Both readers must exist before the Set_ calls below, which read the country and city
        // lists, the qibla angle and the times.
        reader1 = new PrayerTimeReader(this, CountryCityfile);

        // set method for key set and value set Settings
        Set_Country_Name();
        Set_City_Name();
        Set_Qibla_Direction();
        // SetPrayerTimes fills M_Array and Difference_Array. setBoldText, UpdateActvity and the
        // auto refresh all read those lists, so it must run first.
        SetPrayerTimes();
        setBoldText();

        // Auto Refresh SetPrayerTimes and setBoldText every 30 seconds
        UpdateActvity();
        // UpdateActvity draws the countdown at once. doTheAutoRefresh only schedules the next
        // refresh 30 seconds later, and it needs the handler created above.
        doTheAutoRefresh();

        //set Hijri Date
        SetHijriDate();

        // set all Button State
        Set_Button_State();

        // set method for menu open and menu close
        Menu_Open_Close();

        // set method for Init Option menu Click methods
        Option_Menu_Click_Init();

        // Menu Close after click on Time Reader Activity
        Menu_off_Onclick();

        // In App Purchase Init

        if(!IsItempurchase)
        {
            // Billing setup happens only when no purchase was recorded, so mHelper is null
            // otherwise. The Remove Ads menu path rechecks the same preference before it uses the
            // helper.
            InAppPurchase();
        }
    }

    @Override
    protected void onResume() {
        // Closes the side menu if it was left open, for example after a menu item started another
        // screen, so returning shows the plain times view.
        if(flag){
            Animation animation=AnimationUtils.loadAnimation(TimeReader.this, R.anim.right_animation_out);
            menuView.startAnimation(animation);
            menuView.setVisibility(View.GONE);
            flag=false;
        }

        super.onResume();
    }

    @Override
    protected void onRestart() {
        // Load Country  Code set file name for Country City
        FileName =LoadPrefCountryCode("Country_Code");
        FileName =FileName+".PTD";
        // Create instance from PrayerFile for City
        reader = new PrayerTimeReader(this, FileName);
        // set method for key set and value set Settings
        Set_Country_Name();
        Set_City_Name();
        Set_Qibla_Direction();
        SetPrayerTimes();
        setBoldText();

        // Auto Refresh SetPrayerTimes and setBoldText every 30 seconds
        UpdateActvity();
        // Re-arms the 30-second refresh that onPause cancelled. reader1 and the views found in
        // onCreate are reused as they are.
        doTheAutoRefresh();
        super.onRestart();
    }

    @Override
    protected void onPause() {

        //Save List array in Prefrences

        // Store int array of prayer times in Prefrences
        int[] arr= convertIntegers(getTimeArray());
        // Azaan_Alarm reads this stored array later through getFromPrefs, so it is written before
        // any alarm is armed below. It holds base plus difference only, without adjustment, delay
        // or daylight offset.
        storeIntArray(arr);

        // Setting Alarm for Azaan at Time
        if(!LoadPrefAlarmState("Alarm_State")){
            // Alarm_State is false on first run and after any speaker toggle click. This branch
            // then arms the prayer alarm and the auto refresh broadcast once, and records that
            // they are armed.
            setAlarm();
            setAutoLoadAlarm();
            SavePrefAlarmState("Alarm_State",true);
        }

       // Setting Alarm for Azaan at new Time after adjusted Time Button Click
        if(LoadPrefnew_Alarm_State("new_Alarm_State")){
            // The OK buttons of the delay and adjust dialogs raise new_Alarm_State. The flag is
            // cleared first, then the old PrayerAlarm broadcast is cancelled before a new one is
            // set.
            SavePrefnew_Alarm_State("new_Alarm_State", false);
            cancelPrayerAlarm();
            setAlarm();
        }

     // Set Auto_silence Normal Mode
        set_Auto_silence_Normal();

        // Save all Button State
        SavePrefButtonState(keys,values);
        // Stop Thread of Auto Refresh
        stopThread();
        // stopThread runs on every pause so the refresh chain stops touching views while the
        // screen is hidden. SetWidgetAlarm then restarts the one-minute widget broadcast.
        SetWidgetAlarm();
        super.onPause();

    }

    /**
     * Runs only when the Azaan_State preference is true, and clears it at once so a later start of
     * this screen does not repeat the check. It disables the keyguard and hands the lock to
     * Azaan.keyguardLock. It then compares the current minute of the day with each stored time
     * plus that prayer's delay, adjustment and daylight offset. On a match it finishes this screen
     * and opens Azaan; otherwise it finishes and re-enables the keyguard.
     */
    private void Azaan_Alarm() {
        if(LoadPrefAzaanState("Azaan_State")){
            SavePrefAzaanState("Azaan_State", false);
            myFlag=true;
            KeyguardManager km = (KeyguardManager) getSystemService(this.KEYGUARD_SERVICE);
            final KeyguardManager.KeyguardLock kl = km.newKeyguardLock("keyguard");
            kl.disableKeyguard();
            Azaan.keyguardLock = kl;
            list=getFromPrefs();
            AzaanHour= Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            AzaanMinute= Calendar.getInstance().get(Calendar.MINUTE);
            // Example: at 05:47 curTime is 5*60+47 = 347. With a stored Fajar of 340, a delay of
            // 5, an adjustment of 2 and no daylight offset, fajar is also 347, so the azaan screen
            // starts.
            int curTime=(AzaanHour*60)+AzaanMinute;
            int fajar=list[0]+LoadFajar_Delay_Time("Fajar_Delay_Time")+LoadFajar_Adjust_Time("Fajar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            int Sharook=list[1]+LoadSharook_Delay_Time("Sharook_Delay_Time")+LoadSharook_Adjust_Time("Sharook_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            int Zohar=list[2]+LoadZohar_Delay_Time("Zohar_Delay_Time")+LoadZohar_Adjust_Time("Zohar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            int Asar=list[3]+LoadAsar_Delay_Time("Asar_Delay_Time")+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            // Both Asar entries are checked whatever juristic is chosen, and both use the Asar
            // delay and adjustment, so a match with either index starts the azaan.
            int Asar_Hanfi=list[4]+LoadAsar_Delay_Time("Asar_Delay_Time")+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            int Maghrib=list[5]+LoadMaghrib_Delay_Time("Maghrib_Delay_Time")+LoadMaghrib_Adjust_Time("Maghrib_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            int Isha=list[6]+LoadIsha_Delay_Time("Isha_Delay_Time")+LoadIsha_Adjust_Time("Isha_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            // The non-short-circuit | evaluates every comparison. The result equals that of ||:
            // true when any adjusted time equals the current minute.
            boolean StartingIntent = curTime == Isha
                    | curTime==Maghrib
                    | curTime == fajar
                    | curTime == Sharook
                    | curTime == Zohar
                    | curTime == Asar
                    | curTime == Asar_Hanfi
                    ;
            if (StartingIntent) {
                finish();
                startActivity(new Intent(this, Azaan.class));
            }else{
                finish();
                // kl is the same lock handed to Azaan.keyguardLock. No azaan starts on this path,
                // so the keyguard disabled above is restored before leaving.
                kl.reenableKeyguard();
            }
        }
    }

    /**
     * When at least one prayer has auto silence turned on, this replaces both the silence
     * broadcast and the normal-mode broadcast: each is cancelled and then set again to fire at
     * once. With all six off nothing is cancelled, so broadcasts armed earlier stay as they were.
     */
    private void set_Auto_silence_Normal() {
        boolean start_Fajar=Load_Auto_Silence_Start_State_Fajar("Auto_Silence_Start_Fajar");
        boolean start_Shrook=Load_Auto_Silence_Start_State_Sharook("Auto_Silence_Start_Sharook");
        boolean start_Zohar=Load_Auto_Silence_Start_State_Zohar("Auto_Silence_Start_Zohar");
        boolean start_Asar=Load_Auto_Silence_Start_State_Asar("Auto_Silence_Start_Asar");
        boolean start_Maghrib=Load_Auto_Silence_Start_State_Maghrib("Auto_Silence_Start_Maghrib");
        boolean start_Isha=Load_Auto_Silence_Start_State_Isha("Auto_Silence_Start_Isha");
        // Cancel and Set Auto Silent Mode and Auto Normal Mode
        if(start_Fajar|start_Shrook|start_Zohar|start_Asar|start_Maghrib|start_Isha){
            cancelAuto_Silent();
            cancelAuto_Normal_Mode();
            setAuto_Silent();
            setAuto_Normal_Mode();

        }
    }

    /**
     * Must run after setContentView. SetPrayerTimes, UpdateActvity and SetHijriDate write into
     * these views.
     */
    private void TextView_Init() {
        // Initializers SetPrayerTimes and other TextView
        Fajar_Time = (TextView) findViewById(R.id.FajarTime);
        Sharook_Time = (TextView) findViewById(R.id.ShrookTime);
        Zohar_Time = (TextView) findViewById(R.id.ZoharTime);
        Asar_Time = (TextView) findViewById(R.id.AsarTime);
        Maghrib_Time = (TextView) findViewById(R.id.MaghribTime);
        Isha_Time = (TextView) findViewById(R.id.IshaTime);
        city_selected= (TextView) findViewById(R.id.City);
        Current_Time= (TextView) findViewById(R.id.Current_Time);
        Remaining_Time= (TextView) findViewById(R.id.remaining_Time);
        HijriDate =(TextView) findViewById(R.id.HijriDate);
    }

    /**
     * Tapping a row opens the settings dialog for its prayer through onClick. setBoldText later
     * swaps the row backgrounds to mark the next prayer.
     */
    private void Layout_init() {
        FajarLayout = (RelativeLayout) findViewById(R.id.FajarLayout);
        SharookLayout = (RelativeLayout) findViewById(R.id.SharookLayout);
        ZoharLayout = (RelativeLayout) findViewById(R.id.ZoharLayout);
        AsarLayout = (RelativeLayout) findViewById(R.id.AsarLayout);
        MaghribLayout = (RelativeLayout) findViewById(R.id.MaghribLayout);
        IshaLayout = (RelativeLayout) findViewById(R.id.IshaLayout);
        FajarLayout.setOnClickListener(this);
        SharookLayout.setOnClickListener(this);
        ZoharLayout.setOnClickListener(this);
        AsarLayout.setOnClickListener(this);
        MaghribLayout.setOnClickListener(this);
        IshaLayout.setOnClickListener(this);
    }

    /**
     * Looks up the stored country index in the list read from the fixed country file, drops the
     * last character of its name, and saves the result under Country_Name. The stored index must
     * lie inside that list, because ArrayList.get throws otherwise.
     */
    private void Set_Country_Name() {
        // Get Country name from PrayerReader function
        Contry_name=reader1.getCountriesName();
        // Get Country position Save in Preferences
        Country=LoadPrefCountryPosition("Country_Position");
        // Get Country name
        String Country_Postion = Contry_name.get(Country).BookName;
        // The name read from the file carries one trailing character that is cut here; for
        // example, a 7-character entry keeps its first 6 characters.
        Country_Postion = Country_Postion.substring(0, Country_Postion.length() - 1);
        // Save Country name in Preferences
        SavePrefCountryName("Country_Name",Country_Postion);
    }

    /**
     * Follows the same pattern for the city. The city list comes from reader1 for the stored
     * country, the stored city index picks an entry, its last character is dropped, and the result
     * is saved and shown in the header.
     */
    private void Set_City_Name() {
        // Get Country position Save in Preferences
        Country=LoadPrefCountryPosition("Country_Position");
        // Get City_name from PrayerReader function
        City_name=reader1.getCitiesName(Country);

        city=LoadPrefCityPosition("City_Position");
        String City_Postion = City_name.get(city);
        City_Postion = City_Postion.substring(0, City_Postion.length() - 1);
        SavePrefCityName("City_Name",City_Postion);
        city_selected.setText(City_Postion);
    }

    /**
     * Takes the qibla angle for the stored city from reader and stores it in the Qibla_Direction
     * preferences. The int cast truncates toward zero, so a fractional angle such as 292.7 is
     * stored as 292.
     */
    private void Set_Qibla_Direction() {
        city=LoadPrefCityPosition("City_Position");
        int qible = (int) reader.Qibla_Direction_City(city);
        Qibla_Direction_for_City("Qibla_Direction",qible);
    }

    /**
     * Builds the Hijri date from today's Gregorian date. Calendar.MONTH counts from 0, so the +1
     * hands HijriCalendar months 1 to 12; March becomes 3.
     */
    private void SetHijriDate() {
        // Use the current date to get the Hijri Date
        Calendar calendar = new GregorianCalendar();
        int years = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        HijriCalendar  cal = new HijriCalendar(years, month, day);
        String hijirDate = cal.getHicriTakvim();
        HijriDate.setText(hijirDate);
    }

    /**
     * Finds the six toggles, routes their clicks to onClick, and draws each icon from values,
     * which LoadSEtting must already have filled.
     */
    private void Set_Button_State() {
        // Initializers all Toggle_Button
        Toggle1 = (ImageView) findViewById(R.id.Toggle1);
        Toggle2 = (ImageView) findViewById(R.id.Toggle2);
        Toggle3 = (ImageView) findViewById(R.id.Toggle3);
        Toggle4 = (ImageView) findViewById(R.id.Toggle4);
        Toggle5 = (ImageView) findViewById(R.id.Toggle5);
        Toggle6 = (ImageView) findViewById(R.id.Toggle6);
        Toggle1.setOnClickListener(this);
        Toggle2.setOnClickListener(this);
        Toggle3.setOnClickListener(this);
        Toggle4.setOnClickListener(this);
        Toggle5.setOnClickListener(this);
        Toggle6.setOnClickListener(this);
        checkButton(Toggle1,values[0]);
        checkButton(Toggle2,values[1]);
        checkButton(Toggle3,values[2]);
        checkButton(Toggle4,values[3]);
        checkButton(Toggle5,values[4]);
        checkButton(Toggle6,values[5]);
    }

    /**
     * Sends every side-menu item to the shared onClick, which tells them apart by view id.
     */
    private void Option_Menu_Click_Init() {
        // Create all object for layout
        // for Option menu is as
        RelativeLayout Qibla = (RelativeLayout) findViewById(R.id.DrawerQibla);
        Qibla.setOnClickListener(this);
        RelativeLayout SlideShow = (RelativeLayout) findViewById(R.id.DrawerSlideShow);
        SlideShow.setOnClickListener(this);
        RelativeLayout DrawerQuran = (RelativeLayout) findViewById(R.id.DrawerQuran);
        DrawerQuran.setOnClickListener(this);
        RelativeLayout DrawerMoreApp = (RelativeLayout) findViewById(R.id.DrawerMoreApp);
        DrawerMoreApp.setOnClickListener(this);
        RelativeLayout DrawerIslamicSMs = (RelativeLayout) findViewById(R.id.DrawerIslamicSMs);
        DrawerIslamicSMs.setOnClickListener(this);
        RelativeLayout DrawerTafsir = (RelativeLayout) findViewById(R.id.DrawerTafsir);
        DrawerTafsir.setOnClickListener(this);
        RelativeLayout DrawerBukhari = (RelativeLayout) findViewById(R.id.DrawerBukhari);
        DrawerBukhari.setOnClickListener(this);
        RelativeLayout DrawerRemoveAds = (RelativeLayout) findViewById(R.id.DrawerRemoveAds);
        DrawerRemoveAds.setOnClickListener(this);
        RelativeLayout DrawerPrivacyPolicy = (RelativeLayout) findViewById(R.id.DrawerPrivacyPolicy);
        DrawerPrivacyPolicy.setOnClickListener(this);
    }

    /**
     * The title button toggles the side menu. When flag is false the panel is made visible,
     * animated in and raised above the rest of the layout; otherwise it is animated out and
     * hidden.
     */
    private void Menu_Open_Close() {
        menuView = (RelativeLayout)findViewById(R.id.RightMenuView);
        RelativeLayout setting = (RelativeLayout)findViewById(R.id.title3);
        setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if(!flag){
                    Animation animation=AnimationUtils.loadAnimation(TimeReader.this, R.anim.right_animation_in);
                    // Any exception while showing the panel is swallowed and flag stays false, so
                    // the next tap tries to open the panel again.
                    try{
                        menuView.setVisibility(View.VISIBLE);
                        menuView.startAnimation(animation);
                        menuView.bringToFront();
                        flag=true;

                    } catch(Exception e){e.toString();}
                } else {
                    Animation animation=AnimationUtils.loadAnimation(TimeReader.this, R.anim.right_animation_out);
                    menuView.startAnimation(animation);
                    menuView.setVisibility(View.GONE);
                    flag=false;
                }


            }
        });
    }

    /**
     * A tap on the main layout closes the menu if it is open; when the menu is already closed the
     * tap does nothing.
     */
    private void Menu_off_Onclick() {
        RelativeLayout TimeReader = (RelativeLayout) findViewById(R.id.TimeReader);
        TimeReader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(flag){
                    Animation animation=AnimationUtils.loadAnimation(TimeReader.this, R.anim.right_animation_out);
                    menuView.startAnimation(animation);
                    menuView.setVisibility(View.GONE);
                    flag=false;
                }
            }
        });
    }

    /**
     * Each shown time is base time plus city difference plus that prayer's adjustment plus the
     * daylight offset, in minutes since midnight, written as hh:mm with AM or PM. The Asar row
     * uses index 3 for SHAFI, MALKI or HANBALI and index 4 for any other value, including the
     * default HANFI. The azaan delay is not part of the shown time; it only shifts when
     * Azaan_Alarm finds a match.
     */
    private void SetPrayerTimes() {
        // Get Juristic from LoadJuristic Function
        Selected_city=LoadPrefCityPosition("City_Position");
        String Juristic=LoadPrefJuristic("Juristic_Position");

        // Get List of time and making Two Arraylist
        // M_Array contain Prayer Time and Difference array Contain Addition Value

        M_Array=reader.GetPrayerTimes(Selected_city);
        // Both lists are read again from reader on every call, so each 30-second run uses the city
        // stored at that moment.
        Difference_Array=reader.AddPrayerTimeDifference(Selected_city);
        // An empty difference list is replaced by zeros, one per base time, so the sums below add
        // nothing for the difference.
        if(Difference_Array.size()==0){
            Difference_Array=new ArrayList<Integer>();
            int listsize = M_Array.size() ;
            for (int count = 0; count < listsize; count++) {
                Difference_Array.add(0);
            }
        }
        // Adding M_Array list with Difference Array

        // Adding Fajar M_Array with Difference_Array
        int fajar =M_Array.get(0)+Difference_Array.get(0)+LoadFajar_Adjust_Time("Fajar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        // Each _difference value uses the same sum as its display value, so the AM/PM suffix
        // agrees with the hh:mm text.
        int fajar_difference =M_Array.get(0)+Difference_Array.get(0)+LoadFajar_Adjust_Time("Fajar_Adjust_Time")+Load_Daylight_Time("daylight_Time");

        // Adding Sharook M_Array with Difference_Array
        int Sharook =M_Array.get(1)+Difference_Array.get(1)+LoadSharook_Adjust_Time("Sharook_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Sharook_Difference =M_Array.get(1)+Difference_Array.get(1)+LoadSharook_Adjust_Time("Sharook_Adjust_Time")+Load_Daylight_Time("daylight_Time");

        // Adding Zohar M_Array with Difference_Array
        int Zohar_time =M_Array.get(2)+Difference_Array.get(2)+LoadZohar_Adjust_Time("Zohar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Zohar_Difference =M_Array.get(2)+Difference_Array.get(2)+LoadZohar_Adjust_Time("Zohar_Adjust_Time")+Load_Daylight_Time("daylight_Time");

        // Adding Mughrib M_Array with Difference_Array
        int Mughrib =M_Array.get(5)+Difference_Array.get(5)+LoadMaghrib_Adjust_Time("Maghrib_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Mughrib_Difference =M_Array.get(5)+Difference_Array.get(5)+LoadMaghrib_Adjust_Time("Maghrib_Adjust_Time")+Load_Daylight_Time("daylight_Time");

        // Adding Isha M_Array with Difference_Array
        int Isha_time =M_Array.get(6)+Difference_Array.get(6)+LoadIsha_Adjust_Time("Isha_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Isha_Difference =M_Array.get(6)+Difference_Array.get(6)+LoadIsha_Adjust_Time("Isha_Adjust_Time")+Load_Daylight_Time("daylight_Time");

        // Finding Fajar
        Fajar = ConvertTime(fajar);
        // Example: base 330, difference 2, adjustment -3 and daylight 60 give 389. ConvertTime
        // shows 06:29, and 389/60 = 6 is below 12, so the suffix is AM.
        AmorPm=ShowAmorPm(fajar_difference);
        Fajar_Time.setText(Fajar+" "+AmorPm);

        // Finding Sunrise
        Shrook = ConvertTime(Sharook);
        AmorPm=ShowAmorPm(Sharook_Difference);
        Sharook_Time.setText(Shrook+" "+AmorPm);

        // Finding Jhohar Time
        Zohar = ConvertTime(Zohar_time);
        AmorPm=ShowAmorPm(Zohar_Difference);
        Zohar_Time.setText(Zohar+" "+AmorPm);

        // Finding Asar Time if Juristic is equal to SHAFI or MALKI or HANBALI
        if(Juristic.equals("SHAFI") || Juristic.equals("MALKI") || Juristic.equals("HANBALI")){
            int Asar_time = M_Array.get(3)+Difference_Array.get(3)+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            int Asar_Difference = M_Array.get(3)+Difference_Array.get(3)+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            Asar = ConvertTime(Asar_time);
            AmorPm=ShowAmorPm(Asar_Difference);
            Asar_Time.setText(Asar+" "+AmorPm);
        }else{
            // Finding Asar Time for any other Juristic (HANFI)
            int Asar_time = M_Array.get(4)+Difference_Array.get(4)+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            int Asar_Difference = M_Array.get(4)+Difference_Array.get(4)+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
            Asar = ConvertTime(Asar_time);
            AmorPm=ShowAmorPm(Asar_Difference);
            Asar_Time.setText(Asar+" "+AmorPm);
        }
        // Finding MughribTime
        Maghrib = ConvertTime(Mughrib);
        AmorPm=ShowAmorPm(Mughrib_Difference);
        Maghrib_Time.setText(Maghrib+" "+AmorPm);

        // Finding IshaTime
        Isha = ConvertTime(Isha_time);
        AmorPm=ShowAmorPm(Isha_Difference);
        Isha_Time.setText(Isha+" "+AmorPm);
    }

    /**
     * Shows the current time and a countdown to the next prayer. It recomputes the same adjusted
     * times as SetPrayerTimes and walks them in day order; the target is the first one that has
     * not yet passed. Under 60 minutes only minutes are shown, otherwise ReturnHour and
     * ReturnMinutes split the total. It reads M_Array and Difference_Array, so SetPrayerTimes must
     * have run before it.
     */
    private void UpdateActvity() {
        // Get Juristic from LoadJuristic Function
        String Juristic=LoadPrefJuristic("Juristic_Position");
        // Finding Current Time
        Calendar calendar = new GregorianCalendar();
        int hour= calendar.get(Calendar.HOUR_OF_DAY);
        int minutes =calendar.get(Calendar.MINUTE);
        // Example: 13:05 gives current = 13*60+5 = 785.
        int current =(hour*60)+minutes;
        Current_Time.setText(ConvertTime(current)+" "+ShowAmorPm(current));
        //Re-Finding Fajar Time
        int Fajar =M_Array.get(0)+Difference_Array.get(0)+LoadFajar_Adjust_Time("Fajar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Sharook =M_Array.get(1)+Difference_Array.get(1)+LoadSharook_Adjust_Time("Sharook_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Zohar =M_Array.get(2)+Difference_Array.get(2)+LoadZohar_Adjust_Time("Zohar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Asar;
        //Re-Finding Asar Time depend on Juristic
        if(Juristic.equals("SHAFI") || Juristic.equals("MALKI") || Juristic.equals("HANBALI")){
            Asar = M_Array.get(3)+Difference_Array.get(3)+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        }else{
            Asar = M_Array.get(4)+Difference_Array.get(4)+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        }
        int Maghrib =M_Array.get(5)+Difference_Array.get(5)+LoadMaghrib_Adjust_Time("Maghrib_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Isha =M_Array.get(6)+Difference_Array.get(6)+LoadIsha_Adjust_Time("Isha_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        // Finding Date and Time Remaing Time
        int Fajar_Remaining=Fajar-current;
        int Sharook_Remaining=Sharook-current;
        int Zohar_Remaining=Zohar-current;
        int Asar_Remaining=Asar-current;
        int Maghrib_Remaining=Maghrib-current;
        int Isha_Remaining=Isha-current;
        // Each boundary includes the prayer's own minute. At exactly the Fajar minute the
        // countdown still targets Fajar with 0 minutes, and the next minute moves it on to
        // Sharook.
        if (current <= Fajar) {
            if (Fajar_Remaining < 60) {
                Remaining_Time.setText("Fajar Selepas " + Fajar_Remaining + " Minit");
            } else {
                Remaining_Time.setText("Fajar Selepas " + ReturnHour(Fajar_Remaining) + " Jam "+ ReturnMinutes(Fajar_Remaining)+ " Minit");
            }
        } else if (current > Fajar && current <= Sharook) {
            if (Sharook_Remaining < 60) {
                Remaining_Time.setText("Sharook Selepas " + Sharook_Remaining + " Minit");
            } else {
                Remaining_Time.setText("Sharook Selepas " + ReturnHour(Sharook_Remaining) + " Jam " + ReturnMinutes(Sharook_Remaining)+ " Minit");
            }
        } else if (current > Sharook && current <= Zohar) {
            // Example: with current 785 and Zohar 790, Zohar_Remaining is 5 and the short form is
            // used. With Zohar 860 it is 75, shown as 1 hour and 15 minutes.
            if (Zohar_Remaining < 60) {
                Remaining_Time.setText("Zuhar Selepas "+Zohar_Remaining+" Minit");
            } else {
                Remaining_Time.setText("Zuhar Selepas " +ReturnHour(Zohar_Remaining)+" Jam "+ReturnMinutes(Zohar_Remaining)+" Minit");
            }
        } else if (current > Zohar && current <= Asar) {
            if (Asar_Remaining < 60) {
                Remaining_Time.setText("Asar Selepas "+Asar_Remaining+" Minit");
            } else {
                Remaining_Time.setText("Asar Selepas "+ReturnHour(Asar_Remaining)+" Jam "+ReturnMinutes(Asar_Remaining)+" Minit");
            }
        } else if (current> Asar && current <= Maghrib) {
            if (Maghrib_Remaining < 60) {
                Remaining_Time.setText("Maghrib Selepas "+Maghrib_Remaining+" Minit");
            } else {
                Remaining_Time.setText("Maghrib Selepas "+ReturnHour(Maghrib_Remaining)+" Jam "+ReturnMinutes(Maghrib_Remaining)+" Minit");
            }
        } else if (current > Maghrib && current <=Isha) {
            if (Isha_Remaining < 60) {
                Remaining_Time.setText("Isha Selepas "+Isha_Remaining+" Minit");
            } else {
                Remaining_Time.setText("Isha Selepas "+ReturnHour(Isha_Remaining)+" Jam "+ReturnMinutes(Isha_Remaining)+" Minit");
            }
        } else {
            // After Isha: time left until next day's Fajar
            Fajar_Remaining=(24*60) - current + (Fajar);
            // Example: at 22:00 current is 1320. With Fajar at 350, the wrap-around gives 1440 -
            // 1320 + 350 = 470, shown as 7 hours and 50 minutes.
            if (Fajar_Remaining < 60) {
                Remaining_Time.setText("Fajar Selepas "+Fajar_Remaining+" Minit");
            } else {
                Remaining_Time.setText("Fajar Selepas "+ReturnHour(Fajar_Remaining)+" Jam "+ReturnMinutes(Fajar_Remaining)+" Minit");
            }
        }
    }

    /**
     * Schedules one refresh 30 seconds ahead. The Runnable recomputes the times, the highlight and
     * the countdown, then calls this method again, so the refreshes form a chain. The Thread
     * object is never started: postDelayed only calls its run method on the handler's thread,
     * which is the main thread because handler was created in onCreate. mThread always holds the
     * most recently posted link.
     */
    private void doTheAutoRefresh() {
        mThread=new Thread(new Runnable() {

            @Override
            public void run() {
                SetPrayerTimes();
                setBoldText();
                UpdateActvity();
                doTheAutoRefresh();
            }
        });
        handler.postDelayed(mThread, 30000L);
    }

    /**
     * Removes the pending link of the refresh chain. Each link posts the next one only while it
     * runs, so removing the pending one ends the chain.
     */
    private void stopThread() {
        if (mThread != null) {
            handler.removeCallbacks(mThread);
        }
    }

    /**
     * Marks the row of the next prayer, using the same inclusive boundaries as UpdateActvity: that
     * row gets the selected background and all others the unselected one. After Isha the Fajar row
     * is marked again, because the next prayer is the following morning's.
     */
    private void setBoldText() {
        String Juristic=LoadPrefJuristic("Juristic_Position");
        //Find Next Time
        Calendar calendar = Calendar.getInstance();
        int hour  = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes =  calendar.get(Calendar.MINUTE);
        int timer=(hour*60)+minutes;
        //Create Integer Value for Finding Next Time Prayer
        int Fajar =M_Array.get(0)+Difference_Array.get(0)+LoadFajar_Adjust_Time("Fajar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Sharook =M_Array.get(1)+Difference_Array.get(1)+LoadSharook_Adjust_Time("Sharook_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Zohar =M_Array.get(2)+Difference_Array.get(2)+LoadZohar_Adjust_Time("Zohar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Asar;
        //Create Juristic conditation
        if(Juristic.equals("SHAFI") || Juristic.equals("MALKI") || Juristic.equals("HANBALI")){
            Asar = M_Array.get(3)+Difference_Array.get(3)+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        }else{

            Asar = M_Array.get(4)+Difference_Array.get(4)+LoadAsar_Adjust_Time("Asar_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        }
        int Maghrib =M_Array.get(5)+Difference_Array.get(5)+LoadMaghrib_Adjust_Time("Maghrib_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        int Isha =M_Array.get(6)+Difference_Array.get(6)+LoadIsha_Adjust_Time("Isha_Adjust_Time")+Load_Daylight_Time("daylight_Time");
        if(timer<=Fajar){
            FajarLayout.setBackgroundResource(R.drawable.selected_tab);
            SharookLayout.setBackgroundResource(R.drawable.unselected_tab);
            ZoharLayout.setBackgroundResource(R.drawable.unselected_tab);
            AsarLayout.setBackgroundResource(R.drawable.unselected_tab);
            MaghribLayout.setBackgroundResource(R.drawable.unselected_tab);
            IshaLayout.setBackgroundResource(R.drawable.unselected_tab);
        }
        else if(timer>Fajar && timer<=Sharook){
            SharookLayout.setBackgroundResource(R.drawable.selected_tab);
            FajarLayout.setBackgroundResource(R.drawable.unselected_tab);
            ZoharLayout.setBackgroundResource(R.drawable.unselected_tab);
            AsarLayout.setBackgroundResource(R.drawable.unselected_tab);
            MaghribLayout.setBackgroundResource(R.drawable.unselected_tab);
            IshaLayout.setBackgroundResource(R.drawable.unselected_tab);
        }
        else if(timer>Sharook && timer<=Zohar){
            ZoharLayout.setBackgroundResource(R.drawable.selected_tab);
            FajarLayout.setBackgroundResource(R.drawable.unselected_tab);
            SharookLayout.setBackgroundResource(R.drawable.unselected_tab);
            AsarLayout.setBackgroundResource(R.drawable.unselected_tab);
            MaghribLayout.setBackgroundResource(R.drawable.unselected_tab);
            IshaLayout.setBackgroundResource(R.drawable.unselected_tab);
        }
        else if(timer>Zohar && timer<=Asar){
            AsarLayout.setBackgroundResource(R.drawable.selected_tab);
            FajarLayout.setBackgroundResource(R.drawable.unselected_tab);
            SharookLayout.setBackgroundResource(R.drawable.unselected_tab);
            ZoharLayout.setBackgroundResource(R.drawable.unselected_tab);
            MaghribLayout.setBackgroundResource(R.drawable.unselected_tab);
            IshaLayout.setBackgroundResource(R.drawable.unselected_tab);
        }
        else if(timer>Asar && timer<= Maghrib){
            MaghribLayout.setBackgroundResource(R.drawable.selected_tab);
            FajarLayout.setBackgroundResource(R.drawable.unselected_tab);
            SharookLayout.setBackgroundResource(R.drawable.unselected_tab);
            ZoharLayout.setBackgroundResource(R.drawable.unselected_tab);
            AsarLayout.setBackgroundResource(R.drawable.unselected_tab);
            IshaLayout.setBackgroundResource(R.drawable.unselected_tab);
        }
        else if(timer> Maghrib && timer<=Isha){
            IshaLayout.setBackgroundResource(R.drawable.selected_tab);
            FajarLayout.setBackgroundResource(R.drawable.unselected_tab);
            SharookLayout.setBackgroundResource(R.drawable.unselected_tab);
            ZoharLayout.setBackgroundResource(R.drawable.unselected_tab);
            AsarLayout.setBackgroundResource(R.drawable.unselected_tab);
            MaghribLayout.setBackgroundResource(R.drawable.unselected_tab);
        }
        else{
            FajarLayout.setBackgroundResource(R.drawable.selected_tab);
            SharookLayout.setBackgroundResource(R.drawable.unselected_tab);
            ZoharLayout.setBackgroundResource(R.drawable.unselected_tab);
            AsarLayout.setBackgroundResource(R.drawable.unselected_tab);
            MaghribLayout.setBackgroundResource(R.drawable.unselected_tab);
            IshaLayout.setBackgroundResource(R.drawable.unselected_tab);

        }
    }

    /**
     * Whole hours of a non-negative minute count by integer division; 470 gives 7.
     */
    private int ReturnHour(int TotalMinutes) {
        int Hours=TotalMinutes/60;
        return Hours;
    }

    /**
     * Minutes left over after the whole hours; 470 % 60 = 50.
     */
    private int ReturnMinutes(int TotalMinutes) {
        int mins= TotalMinutes%60;
        return mins;
    }

    // Convert minutes of the day to 12-hour hh:mm text
    static String ConvertTime(int Time){
        // Example: 1000 minutes gives Hour 16 and Minute 40; 16 is above 12, so it becomes 4 and
        // the result is "04:40". 750 stays 12:30 because only hours above 12 are reduced. A sum
        // past midnight such as 1465 gives 24 % 12 = 0 and "00:25".
        int Hour =Time/60;
        int Minute =  Time%60;
        if (Hour > 12)
            Hour %= 12;
        NumberFormat formatter;
        // The "00" pattern pads both fields to two digits, so 4 and 5 become "04" and "05".
        formatter = new DecimalFormat("00");
        return formatter.format(Hour) + ":" + formatter.format(Minute);
    }

    // Convert Time To AM/PM Time
    static String ShowAmorPm( int hour ){
        // The argument is minutes since midnight, not hours. For example, 750 gives hour 12, which
        // is PM, and 1465 gives 24, wrapped to 0 and shown as AM.
        int hours = hour/60;
        if(hours>23){
            hours=hours%24;
        }
        String AmorPm="";
        if(hours<12){
            AmorPm="AM";
        }else{
            AmorPm="PM";
        }
        return AmorPm;
    }

    // Return Array of Prayer Time with Adding Difference_Array value with M_Array
    private ArrayList<Integer> getTimeArray(){
        // Builds base plus difference for each index, without adjustment or daylight offset,
        // because Azaan_Alarm adds those itself when it reads the stored copy. Difference_Array
        // must be at least as long as M_Array; the zero padding in SetPrayerTimes covers the empty
        // case.
        ArrayList<Integer> list = new ArrayList<Integer>();
        for(int i = 0; i <M_Array.size(); i++)
        {
            int A =M_Array.get(i);
            list.add(A + Difference_Array.get(i));
        }
        return list;
    }

    private static int[] convertIntegers(ArrayList<Integer> integers)
    {
        // Unboxes each element in order into an array of the same length, the form that
        // storeIntArray writes.
        int[] ret = new int[integers.size()];
        Iterator<Integer> iterator = integers.iterator();
        for (int i = 0; i < ret.length; i++)
        {
            ret[i] = iterator.next().intValue();
        }
        return ret;
    }

    /**
     * Opens the settings dialog for the prayer whose row was tapped; onClick stores that row
     * number, 1 to 6, in Delay_Time_State just before calling this. The dialog shows the saved
     * delay, adjustment and auto-silence state, and a tap opens the delay, adjustment or silence
     * sub-dialog. The sub-dialogs read the same row number and update this dialog's text views on
     * OK. Touches outside the dialog do not dismiss it.
     */
    private void Azaan_Time_Select() {
        final Dialog dialog = new Dialog(TimeReader.this,R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.option_select_dialog);
        dialog.setCanceledOnTouchOutside(false);
        ImageView btnOk = (ImageView) dialog.findViewById(R.id.btnOK_Dialoge_1);
        TextView Dialog_Namaz_Title = (TextView) dialog.findViewById(R.id.Namaz_Dialog_Time);
        AzaanDelay = (LinearLayout) dialog.findViewById(R.id.AzaanDelay);
        AdjustTime = (LinearLayout) dialog.findViewById(R.id.Adjust_Time);
        Auto_Silence = (LinearLayout) dialog.findViewById(R.id.Auto_Silence);
        silence_text = (TextView) dialog.findViewById(R.id.silence_text);
        delay_text = (TextView) dialog.findViewById(R.id.delay_text);
        adjust_text = (TextView) dialog.findViewById(R.id.adjust_text);
        // Defaults to 1 (Fajar) when nothing is stored. A value outside 1 to 6 matches no case and
        // leaves counter and counter1 as they were.
        int value =Load_Time_Layout_Position("Delay_Time_State");
        switch(value) {
            case 1:
                Dialog_Namaz_Title.setText("Fajar");
                counter =LoadFajar_Delay_Time("Fajar_Delay_Time");
                counter1 =LoadFajar_Adjust_Time("Fajar_Adjust_Time");
                boolean Fajar =Load_Auto_Silence_Start_State_Fajar("Auto_Silence_Start_Fajar");
                if(Fajar){
                    silence_text.setText("on");
                }else{
                    silence_text.setText("off");
                }
                break;
            case 2:
                Dialog_Namaz_Title.setText("Sharook");
                counter =LoadSharook_Delay_Time("Sharook_Delay_Time");
                counter1 =LoadSharook_Adjust_Time("Sharook_Adjust_Time");
                boolean Sharook=Load_Auto_Silence_Start_State_Sharook("Auto_Silence_Start_Sharook");
                if(Sharook){
                    silence_text.setText("on");
                }else{
                    silence_text.setText("off");
                }
                break;
            case 3:
                Dialog_Namaz_Title.setText("Zuher");
                counter =LoadZohar_Delay_Time("Zohar_Delay_Time");
                counter1 =LoadZohar_Adjust_Time("Zohar_Adjust_Time");
                boolean Zohar=Load_Auto_Silence_Start_State_Zohar("Auto_Silence_Start_Zohar");
                if(Zohar){
                    silence_text.setText("on");
                }else{
                    silence_text.setText("off");
                }
                break;
            case 4:
                Dialog_Namaz_Title.setText("Asar");
                counter =LoadAsar_Delay_Time("Asar_Delay_Time");
                counter1 =LoadAsar_Adjust_Time("Asar_Adjust_Time");
                boolean Asar=Load_Auto_Silence_Start_State_Asar("Auto_Silence_Start_Asar");
                if(Asar){
                    silence_text.setText("on");
                }else{
                    silence_text.setText("off");
                }
                break;
            case 5:
                Dialog_Namaz_Title.setText("Maghrib");
                counter =LoadMaghrib_Delay_Time("Maghrib_Delay_Time");
                counter1 =LoadMaghrib_Adjust_Time("Maghrib_Adjust_Time");
                boolean Maghrib=Load_Auto_Silence_Start_State_Maghrib("Auto_Silence_Start_Maghrib");
                if(Maghrib){
                    silence_text.setText("on");
                }else{
                    silence_text.setText("off");
                }
                break;
            case 6:
                Dialog_Namaz_Title.setText("Isha");
                counter =LoadIsha_Delay_Time("Isha_Delay_Time");
                counter1 =LoadIsha_Adjust_Time("Isha_Adjust_Time");
                boolean Isha=Load_Auto_Silence_Start_State_Isha("Auto_Silence_Start_Isha");
                if(Isha){
                    silence_text.setText("on");
                }else{
                    silence_text.setText("off");
                }
                break;
        }
        // The delay and the adjustment are shown in brackets, for example "[5]".
        delay_text.setText("["+String.valueOf(counter)+"]");
        AzaanDelay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AzaanDelay_Dialog();
            }
        });
        adjust_text.setText("["+String.valueOf(counter1)+"]");
        AdjustTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Adjust_Time_Dialog();
            }
        });
        Auto_Silence.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Auto_Silence_Dialog();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Edits auto silence for the selected prayer: an on/off check box and two minute counts,
     * stored under that prayer's Auto_Silence and Auto_Silence_After preferences. When nothing has
     * been saved the counts load as 5 and 10.
     */
    private void Auto_Silence_Dialog() {
        final Dialog dialog = new Dialog(TimeReader.this,R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.silence_mode_dialog_new);
        dialog.setCanceledOnTouchOutside(false);
        final CheckBox Auto_silence_On_Off = (CheckBox) dialog.findViewById(R.id.Auto_silence_On_Off);
        final EditText auto_silence_Before=(EditText) dialog.findViewById(R.id.auto_silence_Before);
        final EditText auto_silence_After=(EditText) dialog.findViewById(R.id.auto_silence_After);
        ImageView btnOK_Silence=(ImageView) dialog.findViewById(R.id.btnOK_Silence);
        // Captured as final so that the OK listener switches on the same row that was loaded here.
        final int value =Load_Time_Layout_Position("Delay_Time_State");
        switch(value) {
            case 1:
                before_Auto_value =Fajar_Auto_Silence_Time_before("Fajar_Auto_Silence");
                after_Auto_value =Fajar_Auto_Silence_Time_After("Fajar_Auto_Silence_After");
                boolean Fajar =Load_Auto_Silence_Start_State_Fajar("Auto_Silence_Start_Fajar");
                if(Fajar){
                    Auto_silence_On_Off.setChecked(true);
                }else{
                    Auto_silence_On_Off.setChecked(false);
                }
                break;
            case 2:
                before_Auto_value =Sharook_Auto_Silence_Time_before("Sharook_Auto_Silence");
                after_Auto_value =Sharook_Auto_Silence_Time_After("Sharook_Auto_Silence_After");
                boolean Sharook =Load_Auto_Silence_Start_State_Sharook("Auto_Silence_Start_Sharook");
                if(Sharook){
                    Auto_silence_On_Off.setChecked(true);
                }else{
                    Auto_silence_On_Off.setChecked(false);
                }
                break;
            case 3:
                before_Auto_value =Zohar_Auto_Silence_Time_before("Zohar_Auto_Silence");
                after_Auto_value =Zohar_Auto_Silence_Time_After("Zohar_Auto_Silence_After");
                boolean Zohar =Load_Auto_Silence_Start_State_Zohar("Auto_Silence_Start_Zohar");
                if(Zohar){
                    Auto_silence_On_Off.setChecked(true);
                }else{
                    Auto_silence_On_Off.setChecked(false);
                }
                break;
            case 4:
                before_Auto_value =Asar_Auto_Silence_Time_before("Asar_Auto_Silence");
                after_Auto_value =Asar_Auto_Silence_Time_After("Asar_Auto_Silence_After");
                boolean Asar =Load_Auto_Silence_Start_State_Asar("Auto_Silence_Start_Asar");
                if(Asar){
                    Auto_silence_On_Off.setChecked(true);
                }else{
                    Auto_silence_On_Off.setChecked(false);
                }
                break;
            case 5:
                before_Auto_value =Maghrib_Auto_Silence_Time_before("Maghrib_Auto_Silence");
                after_Auto_value =Maghrib_Auto_Silence_Time_After("Maghrib_Auto_Silence_After");
                boolean Maghrib =Load_Auto_Silence_Start_State_Maghrib("Auto_Silence_Start_Maghrib");
                if(Maghrib){
                    Auto_silence_On_Off.setChecked(true);
                }else{
                    Auto_silence_On_Off.setChecked(false);
                }
                break;
            case 6:
                before_Auto_value =Isha_Auto_Silence_Time_before("Isha_Auto_Silence");
                after_Auto_value =Isha_Auto_Silence_Time_After("Isha_Auto_Silence_After");
                boolean Isha =Load_Auto_Silence_Start_State_Isha("Auto_Silence_Start_Isha");
                if(Isha){
                    Auto_silence_On_Off.setChecked(true);
                }else{
                    Auto_silence_On_Off.setChecked(false);
                }
                break;
        }
        // The two fields start from the stored counts, or from 5 and 10 when none were saved.
        auto_silence_Before.setText(String.valueOf(before_Auto_value));
        auto_silence_After.setText(String.valueOf(after_Auto_value));
        btnOK_Silence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // OK checks and saves both counts. An empty or "0" entry turns the prayer's auto
               // silence off, in its preference and in the check box, and is then raised to
               // MIN_VALUE, so a saved count is at least 1. Example: before empty and after "45"
               // saves off, before 1 and after 30, and shows two toasts.
               String Before_time=auto_silence_Before.getText().toString();
                if(Before_time.equals("")|| Before_time.equals("0")){
                    Before_time="0";
                    switch (value) {
                        case 1:
                            auto_flag=false;
                            Save_Auto_Silence_Start_State_Fajar("Auto_Silence_Start_Fajar", auto_flag);
                            break;
                        case 2:
                            auto_flag1=false;
                            Save_Auto_Silence_Start_State_Sharook("Auto_Silence_Start_Sharook", auto_flag1);
                            break;
                        case 3:
                            auto_flag2=false;
                            Save_Auto_Silence_Start_State_Zohar("Auto_Silence_Start_Zohar", auto_flag2);
                            break;
                        case 4:
                            auto_flag3=false;
                            Save_Auto_Silence_Start_State_Asar("Auto_Silence_Start_Asar", auto_flag3);
                            break;
                        case 5:
                            auto_flag4=false;
                            Save_Auto_Silence_Start_State_Maghrib("Auto_Silence_Start_Maghrib", auto_flag4);
                            break;
                        case 6:
                            auto_flag5=false;
                            Save_Auto_Silence_Start_State_Isha("Auto_Silence_Start_Isha", auto_flag5);
                            break;
                    }
                    // Unchecking here makes the final switch below save the prayer as off,
                    // whatever the user ticked.
                    Auto_silence_On_Off.setChecked(false);
                }
                // Clamped to MIN_VALUE..MAX_VALUE: 45 becomes 30 and 0 becomes 1, each with a
                // toast.
                before_Auto_value=Integer.valueOf(Before_time);
                if(before_Auto_value> MAX_VALUE){
                    before_Auto_value= MAX_VALUE;
                    Toast.makeText(TimeReader.this, "Maximum amount limited to "+ MAX_VALUE, Toast.LENGTH_LONG).show();
                }else if(before_Auto_value< MIN_VALUE){
                    before_Auto_value= MIN_VALUE;
                    Toast.makeText(TimeReader.this, "Minimum amount limited to "+ MIN_VALUE, Toast.LENGTH_LONG).show();
                }
                String After_time=auto_silence_After.getText().toString();
                // The after count follows the same rule as the before count, so a zero on either
                // side turns the switch off.
                if(After_time.equals("")|| After_time.equals("0")){
                    After_time="0";
                    switch (value) {
                        case 1:
                            auto_flag=false;
                            Save_Auto_Silence_Start_State_Fajar("Auto_Silence_Start_Fajar", auto_flag);
                            break;
                        case 2:
                            auto_flag1=false;
                            Save_Auto_Silence_Start_State_Sharook("Auto_Silence_Start_Sharook", auto_flag1);
                            break;
                        case 3:
                            auto_flag2=false;
                            Save_Auto_Silence_Start_State_Zohar("Auto_Silence_Start_Zohar", auto_flag2);
                            break;
                        case 4:
                            auto_flag3=false;
                            Save_Auto_Silence_Start_State_Asar("Auto_Silence_Start_Asar", auto_flag3);
                            break;
                        case 5:
                            auto_flag4=false;
                            Save_Auto_Silence_Start_State_Maghrib("Auto_Silence_Start_Maghrib", auto_flag4);
                            break;
                        case 6:
                            auto_flag5=false;
                            Save_Auto_Silence_Start_State_Isha("Auto_Silence_Start_Isha", auto_flag5);
                            break;
                    }
                    Auto_silence_On_Off.setChecked(false);
                }
                after_Auto_value=Integer.valueOf(After_time);
                if(after_Auto_value> MAX_VALUE){
                    after_Auto_value= MAX_VALUE;
                    Toast.makeText(TimeReader.this, "Maximum amount limited to "+ MAX_VALUE, Toast.LENGTH_LONG).show();
                }else if(after_Auto_value< MIN_VALUE){
                    after_Auto_value= MIN_VALUE;
                    Toast.makeText(TimeReader.this, "Minimum amount limited to "+ MIN_VALUE, Toast.LENGTH_LONG).show();
                }
                // The check box state left by the steps above decides the saved flag and the
                // on/off text in the parent dialog. A zero entry has already unchecked it, so such
                // a save always ends off.
                switch (value) {
                    case 1:
                        if(Auto_silence_On_Off.isChecked()){
                            auto_flag=true;
                            Save_Auto_Silence_Start_State_Fajar("Auto_Silence_Start_Fajar", auto_flag);
                            silence_text.setText("on");
                        }else{
                            auto_flag=false;
                            Save_Auto_Silence_Start_State_Fajar("Auto_Silence_Start_Fajar", auto_flag);
                            silence_text.setText("off");
                        }
                        Save_Fajar_Auto_Silence_Time_Before("Fajar_Auto_Silence", before_Auto_value);
                        Save_Fajar_Auto_Silence_Time_After("Fajar_Auto_Silence_After", after_Auto_value);
                        break;
                    case 2:
                        if(Auto_silence_On_Off.isChecked()){
                            auto_flag1=true;
                            Save_Auto_Silence_Start_State_Sharook("Auto_Silence_Start_Sharook", auto_flag1);
                            silence_text.setText("on");
                        }else{
                            auto_flag1=false;
                            Save_Auto_Silence_Start_State_Sharook("Auto_Silence_Start_Sharook", auto_flag1);
                            silence_text.setText("off");
                        }
                        Save_Sharook_Auto_Silence_Time_Before("Sharook_Auto_Silence", before_Auto_value);
                        Save_Sharook_Auto_Silence_Time_After("Sharook_Auto_Silence_After", after_Auto_value);
                        break;
                    case 3:
                        if(Auto_silence_On_Off.isChecked()){
                            auto_flag2=true;
                            Save_Auto_Silence_Start_State_Zohar("Auto_Silence_Start_Zohar", auto_flag2);
                            silence_text.setText("on");
                        }else{
                            auto_flag2=false;
                            Save_Auto_Silence_Start_State_Zohar("Auto_Silence_Start_Zohar", auto_flag2);
                            silence_text.setText("off");
                        }
                        Save_Zohar_Auto_Silence_Time_Before("Zohar_Auto_Silence", before_Auto_value);
                        Save_Zohar_Auto_Silence_Time_After("Zohar_Auto_Silence_After", after_Auto_value);
                        break;
                    case 4:
                        if(Auto_silence_On_Off.isChecked()){
                            auto_flag3=true;
                            Save_Auto_Silence_Start_State_Asar("Auto_Silence_Start_Asar", auto_flag3);
                            silence_text.setText("on");
                        }else{
                            auto_flag3=false;
                            Save_Auto_Silence_Start_State_Asar("Auto_Silence_Start_Asar", auto_flag3);
                            silence_text.setText("off");
                        }
                        Save_Asar_Auto_Silence_Time_Before("Asar_Auto_Silence", before_Auto_value);
                        Save_Asar_Auto_Silence_Time_After("Asar_Auto_Silence_After", after_Auto_value);
                        break;
                    case 5:
                        if(Auto_silence_On_Off.isChecked()){
                            auto_flag4=true;
                            Save_Auto_Silence_Start_State_Maghrib("Auto_Silence_Start_Maghrib", auto_flag4);
                            silence_text.setText("on");
                        }else{
                            auto_flag4=false;
                            Save_Auto_Silence_Start_State_Maghrib("Auto_Silence_Start_Maghrib", auto_flag4);
                            silence_text.setText("off");
                        }
                        Save_Maghrib_Auto_Silence_Time_Before("Maghrib_Auto_Silence", before_Auto_value);
                        Save_Maghrib_Auto_Silence_Time_After("Maghrib_Auto_Silence_After", after_Auto_value);
                        break;
                    case 6:
                        if(Auto_silence_On_Off.isChecked()){
                            auto_flag5=true;
                            Save_Auto_Silence_Start_State_Isha("Auto_Silence_Start_Isha", auto_flag5);
                            silence_text.setText("on");
                        }else{
                            auto_flag5=false;
                            Save_Auto_Silence_Start_State_Isha("Auto_Silence_Start_Isha", auto_flag5);
                            silence_text.setText("off");
                        }
                        Save_Isha_Auto_Silence_Time_Before("Isha_Auto_Silence", before_Auto_value);
                        Save_Isha_Auto_Silence_Time_After("Isha_Auto_Silence_After", after_Auto_value);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Edits the azaan delay for the selected prayer with plus and minus buttons, kept in 0 to 30
     * minutes. OK saves it, updates the parent dialog's bracket text, raises new_Alarm_State so
     * onPause cancels and re-sets the prayer alarm, and also sets the alarm at once. Cancel saves
     * nothing.
     */
    private void AzaanDelay_Dialog() {
        final Dialog dialog = new Dialog(TimeReader.this,R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_new);
        dialog.setCanceledOnTouchOutside(false);
        ImageView Increament=(ImageView) dialog.findViewById(R.id.Increament);
        ImageView Decreament=(ImageView) dialog.findViewById(R.id.Decreament);
        ImageView btnOk=(ImageView) dialog.findViewById(R.id.btnOK);
        ImageView btnCancel=(ImageView) dialog.findViewById(R.id.btnCancel);
        // Reloads the delay for the stored row, so edits left by a cancelled dialog do not carry
        // over.
        int value =Load_Time_Layout_Position("Delay_Time_State");
        switch(value) {
            case 1:
                counter =LoadFajar_Delay_Time("Fajar_Delay_Time");
                break;
            case 2:
                counter =LoadSharook_Delay_Time("Sharook_Delay_Time");
                break;
            case 3:
                counter =LoadZohar_Delay_Time("Zohar_Delay_Time");
                break;
            case 4:
                counter =LoadAsar_Delay_Time("Asar_Delay_Time");
                break;
            case 5:
                counter =LoadMaghrib_Delay_Time("Maghrib_Delay_Time");
                break;
            case 6:
                counter =LoadIsha_Delay_Time("Isha_Delay_Time");
                break;
        }
        final TextView timeText=(TextView)dialog.findViewById(R.id.timeText);
        timeText.setText(String.valueOf(counter));
        Increament.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                counter++;
                // Example: at 30 another tap increments to 31 and is pulled back to 30, so the
                // shown value stays 30.
                if(counter>30){
                    counter=30;
                }
                timeText.setText(String.valueOf(counter));
            }
        });
        Decreament.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                counter--;
                if(counter<0){
                    counter=0;
                }
                timeText.setText(String.valueOf(counter));
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delay_text belongs to the parent dialog, which stays open behind this one.
                delay_text.setText("["+String.valueOf(counter)+"]");
                SavePrefnew_Alarm_State("new_Alarm_State", true);
                int value =Load_Time_Layout_Position("Delay_Time_State");
                switch(value) {
                    case 1:
                        SaveFajar_Delay_Time("Fajar_Delay_Time", counter);
                        break;
                    case 2:
                        SaveSharook_Delay_Time("Sharook_Delay_Time", counter);
                        break;
                    case 3:
                        SaveZohar_Delay_Time("Zohar_Delay_Time", counter);
                        break;
                    case 4:
                        SaveAsar_Delay_Time("Asar_Delay_Time", counter);
                        break;
                    case 5:
                        SaveMaghrib_Delay_Time("Maghrib_Delay_Time", counter);
                        break;
                    case 6:
                        SaveIsha_Delay_Time("Isha_Delay_Time", counter);
                        break;
                }
                setAlarm();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Uses the same plus/minus layout as the delay dialog, but for the time adjustment, kept in
     * -30 to 30 minutes. Unlike the delay, the adjustment changes the shown times. So OK also
     * refreshes the rows, the highlight and the countdown, stores the time array again and sets
     * the alarm, besides raising new_Alarm_State.
     */
    private void Adjust_Time_Dialog() {
        final Dialog dialog = new Dialog(TimeReader.this,R.style.CustomStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_new);
        dialog.setCanceledOnTouchOutside(false);
        ImageView Increament=(ImageView) dialog.findViewById(R.id.Increament);
        ImageView Decreament=(ImageView) dialog.findViewById(R.id.Decreament);
        ImageView btnOk=(ImageView) dialog.findViewById(R.id.btnOK);
        ImageView btnCancel=(ImageView) dialog.findViewById(R.id.btnCancel);
        final TextView timeText=(TextView) dialog.findViewById(R.id.timeText);
        int value =Load_Time_Layout_Position("Delay_Time_State");
        switch(value) {
            case 1:
                counter1 =LoadFajar_Adjust_Time("Fajar_Adjust_Time");
                break;
            case 2:
                counter1 =LoadSharook_Adjust_Time("Sharook_Adjust_Time");
                break;
            case 3:
                counter1 =LoadZohar_Adjust_Time("Zohar_Adjust_Time");
                break;
            case 4:
                counter1 =LoadAsar_Adjust_Time("Asar_Adjust_Time");
                break;
            case 5:
                counter1 =LoadMaghrib_Adjust_Time("Maghrib_Adjust_Time");
                break;
            case 6:
                counter1 =LoadIsha_Adjust_Time("Isha_Adjust_Time");
                break;
        }
        timeText.setText(String.valueOf(counter1));
        Increament.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                counter1++;
                if(counter1>30){
                    counter1=30;
                }
                timeText.setText(String.valueOf(counter1));
            }
        });
        Decreament.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                counter1--;
                // The lower bound is -30, so an adjustment can move a time earlier by at most half
                // an hour.
                if(counter1<-30){
                    counter1=-30;
                }
                timeText.setText(String.valueOf(counter1));

            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adjust_text.setText("["+String.valueOf(counter1)+"]");
                SavePrefnew_Alarm_State("new_Alarm_State", true);
                int value =Load_Time_Layout_Position("Delay_Time_State");
                switch(value) {
                    case 1:
                        SaveFajar_Adjust_Time("Fajar_Adjust_Time", counter1);
                        break;
                    case 2:
                        SaveSharook_Adjust_Time("Sharook_Adjust_Time", counter1);
                        break;
                    case 3:
                        SaveZohar_Adjust_Time("Zohar_Adjust_Time", counter1);
                        break;
                    case 4:
                        SaveAsar_Adjust_Time("Asar_Adjust_Time", counter1);
                        break;
                    case 5:
                        SaveMaghrib_Adjust_Time("Maghrib_Adjust_Time", counter1);
                        break;
                    case 6:
                        SaveIsha_Adjust_Time("Isha_Adjust_Time", counter1);
                        break;
                }
                // The views are refreshed here rather than left to the refresh chain, which could
                // otherwise take up to 30 seconds to show the new adjustment.
                SetPrayerTimes();
                setBoldText();
                UpdateActvity();
                // storeIntArray keeps base plus difference only; Azaan_Alarm reads the new
                // adjustment from its own preference.
                int[] arry = convertIntegers (getTimeArray());
                storeIntArray(arry);
                setAlarm();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Dispatches clicks from the menu items, the six prayer rows and the six toggles by view id. A
     * row stores its number 1 to 6 in Delay_Time_State before opening its dialog. A toggle flips
     * its entry in values and clears Alarm_State.
     */
    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {

            //MENU ITEM
            case R.id.DrawerQibla:
                intent = new Intent(this, CompassActivity.class);
                startActivity(intent);
                break;

            case R.id.DrawerSlideShow:
                intent = new Intent(this, PrayerTimeShow.class);
                startActivity(intent);
                break;

            case R.id.DrawerQuran:
                StartMyQalamApp("com.obranix.malaysia.quran.malay.free");
                break;
            case R.id.DrawerIslamicSMs:
                StartMyQalamApp("com.Islamic.Messaging.SMS.Free");
                break;

                //BOOK APP SECTION
            case R.id.DrawerTafsir:
                StartMyQalamApp("com.obranix.malay.buku.tafseer.jalalain");

                break;

            case R.id.DrawerBukhari:

                StartMyQalamApp("com.obranix.malay.buku.sahih.bukhari");
                break;

            case R.id.DrawerRemoveAds:
                // Re-reads the stored status instead of trusting the field, because the purchase
                // callbacks may have changed it since onCreate.
                IsItempurchase =LoadBuyStatusPref();
                if(IsItempurchase){
                    Toast.makeText(this, "You Have Allready Purchased",Toast. LENGTH_SHORT).show();
                }else{
                    if(isNetworkConnected()){
                        // Request code 10001 ties the result to this flow: onActivityResult passes
                        // it to mHelper, which then calls mPurchaseFinishedListener. The empty
                        // string is the developer payload.
                        mHelper.launchPurchaseFlow(this, ITEM_SKU, 10001,
                                mPurchaseFinishedListener, "");
                    }else{
                        Toast.makeText(this, "No Internet Connection.",Toast. LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.DrawerPrivacyPolicy:

                FragmentManager fm=getSupportFragmentManager();
                // Shows the privacy text as a dialog fragment tagged "dialog_privacy" in the
                // support fragment manager.
                PrivacyPolicy.newInstance("Privacy Policy").show(fm, "dialog_privacy");
                break;

            case R.id.DrawerMoreApp:
                Uri uri=Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
                // Opens the publisher's store listing in whatever app handles ACTION_VIEW for that
                // URI.
                Intent moreintent=new Intent(Intent.ACTION_VIEW, uri);
                startActivity(moreintent);
                break;

            case R.id.FajarLayout:
                Save_Time_Layout_Position("Delay_Time_State", 1);
                Azaan_Time_Select();
                break;
            case R.id.Toggle1:
                // imageState reads the old value, draws the new icon and returns the flipped
                // value, so the array entry changes only after that call.
                values[0] = imageState(v.getId());
                // Clearing Alarm_State makes the next onPause arm the prayer alarm and the auto
                // refresh broadcast again.
                SavePrefAlarmState("Alarm_State",false);
                break;
            case R.id.SharookLayout:
                Save_Time_Layout_Position("Delay_Time_State", 2);
                Azaan_Time_Select();
                break;
            case R.id.Toggle2:
                values[1] = imageState(v.getId());
                SavePrefAlarmState("Alarm_State",false);
                break;
            case R.id.ZoharLayout:
                Save_Time_Layout_Position("Delay_Time_State", 3);
                Azaan_Time_Select();
                break;
            case R.id.Toggle3:
                values[2] = imageState(v.getId());
                SavePrefAlarmState("Alarm_State",false);
                break;
            case R.id.AsarLayout:
                Save_Time_Layout_Position("Delay_Time_State", 4);
                Azaan_Time_Select();
                break;
            case R.id.Toggle4:
                values[3] = imageState(v.getId());
                SavePrefAlarmState("Alarm_State",false);
                break;
            case R.id.MaghribLayout:
                Save_Time_Layout_Position("Delay_Time_State", 5);
                Azaan_Time_Select();
                break;
            case R.id.Toggle5:
                values[4] = imageState(v.getId());
                SavePrefAlarmState("Alarm_State",false);
                break;
            case R.id.IshaLayout:
                Save_Time_Layout_Position("Delay_Time_State", 6);
                Azaan_Time_Select();
                break;
            case R.id.Toggle6:
                values[5] = imageState(v.getId());
                SavePrefAlarmState("Alarm_State",false);
                break;
        }

    }

    //to Open App, Or Google Play to download it.
    public void StartMyQalamApp(String pakage_name)
    {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and the store's details page for that package opens instead.
        // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task.
        Intent intent = getPackageManager().getLaunchIntentForPackage(pakage_name);
        if (intent != null){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else{
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+pakage_name));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        }
    }

    /**
     * True whenever an active network is reported, false when getActiveNetworkInfo returns null.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            return false;
        } else
            return true;
    }

    final String TAG = TimeReader.class.getSimpleName();
    /**
     * Product id used both to launch the purchase and to match the returned purchase and the
     * inventory entry.
     */
    final String ITEM_SKU = "remove_ads";

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // A failure with the already-owned response records the item as bought; any other failure
        // records it as not bought. A successful purchase of ITEM_SKU starts consumption, records
        // the purchase, sets Remove_adds and hides the banner at once. The consumption callbacks
        // later overwrite the buy status but never touch Remove_adds, which is what showAds
        // checks.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            //Check Any Problem with Google Billing service or not
            if (result.isFailure()) {

                if(result.getResponse()==7){ //ITEM ALLREADY PURCHASED=7
                    SaveBuyStatusPref(true);
                    IsItempurchase=true;

                }else{
                    SaveBuyStatusPref(false);
                    IsItempurchase=false;
                }

            } else if (purchase != null && ITEM_SKU.equals(purchase.getSku())) {
                // consumeItem only starts an asynchronous inventory query. The consumption itself
                // happens in mReceivedInventoryListener and completes in mConsumeFinishedListener.
                consumeItem();
                IsItempurchase=true;
                SaveBuyStatusPref(true);
                Log.i("test", "Successful");
                Save_Remove_Adds("Remove_adds", true);
                mAdView.setVisibility(View.GONE);
            }
        }
    };

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // On a failed query nothing is consumed, and the buy status stays as the purchase callback
        // set it.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Is it a failure?
            if (result.isFailure()) {
                return;
            }
            //Consume the item, purchased by user, so from next time you can purchase it again...
            mHelper.consumeAsync( inventory.getPurchase("remove_ads"),mConsumeFinishedListener);
        }
    };

    public void consumeItem() {
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }

    // Callback for when a consumption is finished
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // A successful consumption stores the buy status as false, so the Remove Ads item can be
        // launched again; a failed one stores true. Ads stay hidden either way while Remove_adds
        // stays true.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (result.isSuccess()) {
                SaveBuyStatusPref(false);
            }
            else {
                SaveBuyStatusPref(true);
                return;
            }
        }
    };

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {

        super.onDestroy();
        // The null check covers runs where InAppPurchase was skipped because a purchase was
        // already recorded at start.
        if (mHelper != null) mHelper.dispose();
        mHelper = null;
    }

    /**
     * Every activity result is first offered to mHelper, which claims the one from the purchase
     * flow; any other result goes to the default handling. mHelper exists only when no purchase
     * was recorded at start.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Modal message with a single OK button; the null listener means OK only closes it.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        bld.create().show();
    }

    /**
     * Flips the speaker state of the given toggle. If values says on, it draws the off icon and
     * returns false; otherwise it draws the on icon and returns true. It reads values but does not
     * write it, so onClick stores the result. An id that matches no toggle returns false and draws
     * nothing.
     */
    private boolean imageState(int toggle) {
        boolean val=false;
        switch(toggle){
            case R.id.Toggle1:
                if(values[0]){
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_off1);
                    val=false;
                }else{
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_on1);
                    val=true;
                }
                break;
            case R.id.Toggle2:
                if(values[1]){
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_off1);
                    val=false;
                }else{
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_on1);
                    val=true;
                }
                break;
            case R.id.Toggle3:
                if(values[2]){
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_off1);
                    val=false;
                }else{
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_on1);
                    val=true;
                }
                break;
            case R.id.Toggle4:
                if(values[3]){
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_off1);
                    val=false;
                }else{
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_on1);
                    val=true;
                }
                break;
            case R.id.Toggle5:
                if(values[4]){
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_off1);
                    val=false;
                }else{
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_on1);
                    val=true;
                }
                break;
            case R.id.Toggle6:
                if(values[5]){
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_off1);
                    val=false;
                }else{
                    ImageView Toggle = (ImageView) findViewById(toggle);
                    Toggle.setBackgroundResource(R.drawable.speaker_on1);
                    val=true;
                }
                break;
        }
        return val;

    }

    /**
     * Shows a cancelable progress dialog in the custom style and keeps it in myPd_ring so it can
     * be dismissed later.
     */
    public void showMyDialog() {
        myPd_ring =new Dialog(TimeReader.this, R.style.CustomStyle);
        myPd_ring.setContentView(R.layout.layout_progress);
        myPd_ring.setCancelable(true);
        myPd_ring.show();
    }

    //------BuyStatus------------------------
    private Boolean LoadBuyStatusPref (){
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("InApp_Purchase_Status", this.MODE_PRIVATE);
        // Returns false until a purchase callback has stored a status.
        Boolean strSavedMem1 = sharedPreferences.getBoolean("inAppBuyStatus", false);
        Boolean Ipur= strSavedMem1;

        return Ipur ;
    }

    /**
     * commit writes synchronously, so a following LoadBuyStatusPref in the same run sees the new
     * value.
     */
    private void SaveBuyStatusPref( Boolean buyStatus ){
        //Save Sharedpreferences...
        SharedPreferences gameSettings = getSharedPreferences("InApp_Purchase_Status", MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = gameSettings.edit();
        prefEditor.putBoolean("inAppBuyStatus", buyStatus);
        prefEditor.commit();

    }

    /**
     * Sends the PrayerAlarm broadcast right away (the trigger time is now) and wakes the device if
     * needed. Request code 0 with the same intent gives the same PendingIntent on each call, so a
     * new set replaces a pending one instead of adding another. cancelPrayerAlarm matches it the
     * same way.
     */
    private void setAlarm() {
        Intent intent = new Intent(this, PrayerAlarm.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), sender);
    }

    /**
     * Sends the same kind of immediate broadcast to AutoRefereshService; FLAG_ONE_SHOT lets the
     * PendingIntent be sent only once.
     */
    private void setAutoLoadAlarm() {
        Intent intent = new Intent(this, AutoRefereshService.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), sender);
    }

    /**
     * Repeats the widget update broadcast every 60000 ms, one minute, starting now. The
     * PendingIntent is matched by action and request code, so calling this on every pause replaces
     * the repeating alarm rather than stacking new ones.
     */
    private void SetWidgetAlarm(){

        Intent intent = new Intent(PrayerTimeWidget.MY_WIDGET_UPDATE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        long time =60000;
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), time, pendingIntent);
    }

    /**
     * Fires the Auto_Silence_Before broadcast immediately; set_Auto_silence_Normal cancels the
     * earlier one first, so only one is pending.
     */
    private void setAuto_Silent() {
        Intent intent = new Intent(this, Auto_Silence_Before.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), sender);
    }

    /**
     * Rebuilds a PendingIntent equal to the one setAuto_Silent made, with the same component and
     * request code 0, so AlarmManager.cancel removes that alarm. It then cancels the PendingIntent
     * itself. The package context belongs to this same app.
     */
    private void cancelAuto_Silent() {
        String pname=getPackageName();
        Context mycontext = null;
        try {
            mycontext=createPackageContext(pname,Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PendingIntent pi = PendingIntent.getBroadcast(mycontext,0, new Intent(mycontext,Auto_Silence_Before.class), 0);
        AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
        am.cancel(pi);
        pi.cancel();

    }

    /**
     * Fires the Auto_Silence_After broadcast immediately, under the same
     * replace-by-equal-PendingIntent rule as setAuto_Silent.
     */
    private void setAuto_Normal_Mode() {
        Intent intent = new Intent(this, Auto_Silence_After.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),sender);
    }

    /**
     * Builds the PendingIntent that matches setAuto_Normal_Mode, then cancels both the alarm and
     * the PendingIntent, the same way as cancelAuto_Silent.
     */
    private void cancelAuto_Normal_Mode() {
        String pname=getPackageName();
        Context mycontext = null;
        try {
            mycontext=createPackageContext(pname,Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PendingIntent pi = PendingIntent.getBroadcast(mycontext,0, new Intent(mycontext,Auto_Silence_After.class), 0);
        AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
        am.cancel(pi);
        pi.cancel();
    }

    /**
     * Builds the PendingIntent that matches setAlarm, so onPause can drop the pending prayer alarm
     * before setting a new one.
     */
    private void cancelPrayerAlarm() {
        String pname=getPackageName();
        Context mycontext = null;
        try {
            mycontext=createPackageContext(pname,Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PendingIntent pi = PendingIntent.getBroadcast(mycontext,0, new Intent(mycontext,PrayerAlarm.class),0);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(pi);
        pi.cancel();
    }

    /**
     * Loads the six speaker states into values in key order; a missing key reads as off.
     */
    private void LoadSEtting() {
        values[0] = LoadPrefButtonState(keys[0]);
        values[1] = LoadPrefButtonState(keys[1]);
        values[2] = LoadPrefButtonState(keys[2]);
        values[3] = LoadPrefButtonState(keys[3]);
        values[4] = LoadPrefButtonState(keys[4]);
        values[5] = LoadPrefButtonState(keys[5]);
    }

    /**
     * Draws the speaker on or off icon for a stored state without changing values.
     */
    private void checkButton(ImageView btn , boolean value) {
        if (value) {
            btn.setBackgroundResource(R.drawable.speaker_on1);
        } else {
            btn.setBackgroundResource(R.drawable.speaker_off1);
        }
    }

    /**
     * Returns the stored country code, or "081" when none is stored; the code names the
     * per-country data file.
     */
    private String LoadPrefCountryCode (String key){
        String Country_Code ="";
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Country_Code", this.MODE_PRIVATE);
        Country_Code= sharedPreferences.getString(key, "081");
        return Country_Code;
    }

    /**
     * Writes the array to the NAME preference file as Count plus IntValue_0, IntValue_1 and so on.
     * clear() first removes every old entry, so a shorter array leaves no stale values behind.
     * Example: seven times give Count 7 and keys IntValue_0 to IntValue_6.
     */
    private void storeIntArray(int[] array) {
        SharedPreferences.Editor edit = getSharedPreferences("NAME",MODE_PRIVATE).edit();
        edit.clear();
        edit.putInt("Count", array.length);
        int count = 0;
        for (int i : array) {
            edit.putInt("IntValue_" + count++, i);
        }
        edit.commit();
    }

    /**
     * Stores all six states in one commit. Unlike the single-value savers here, it does not clear
     * the file first.
     */
    private void SavePrefButtonState (String []key, boolean [] Values){
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Save_Pref_Button_State", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key[0], Values[0]);
        editor.putBoolean(key[1], Values[1]);
        editor.putBoolean(key[2], Values[2]);
        editor.putBoolean(key[3], Values[3]);
        editor.putBoolean(key[4], Values[4]);
        editor.putBoolean(key[5], Values[5]);
        editor.commit();
    }

    private boolean LoadPrefButtonState (String key){
        boolean state =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Save_Pref_Button_State", this.MODE_PRIVATE);
        state= sharedPreferences.getBoolean(key,false);
        return state;
    }

    /**
     * Stored city index, or 74 when none is stored; every reader of the city index in this class
     * goes through this method.
     */
    private int LoadPrefCityPosition (String key){
        int city =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("City_Position", this.MODE_PRIVATE);
        city= sharedPreferences.getInt(key, 74);
        return city;
    }

    /**
     * True once a successful purchase has stored Remove_adds; showAds reads it.
     */
    private boolean Load_Remove_Adds (String key){
        boolean add =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Remove_adds", this.MODE_PRIVATE);
        add= sharedPreferences.getBoolean(key, false);
        return add;
    }

    /**
     * Stored country index, or 80 when none is stored.
     */
    private int LoadPrefCountryPosition (String key){
        int Country =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Country_Position", this.MODE_PRIVATE);
        Country= sharedPreferences.getInt(key, 80);
        return Country;
    }

    /**
     * Replaces the whole Qibla_Direction file with the one angle.
     */
    private void Qibla_Direction_for_City (String key , int qible){
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Qibla_Direction", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key,qible);
        editor.commit();

    }

    /**
     * Stored juristic name, or "HANFI" when none is stored. Any value other than SHAFI, MALKI or
     * HANBALI selects the second Asar time.
     */
    private String LoadPrefJuristic (String key){
        String Juristic ="";
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Juristic_Position", this.MODE_PRIVATE);
        Juristic= sharedPreferences.getString(key, "HANFI");
        return Juristic;
    }

    /**
     * Reads back what storeIntArray wrote. Without a Count it returns an empty array, and a
     * missing IntValue_i falls back to i itself.
     */
    private int[] getFromPrefs(){
        SharedPreferences prefs = getSharedPreferences("NAME",MODE_PRIVATE);
        int size = prefs.getInt("Count", 0);
        int[] array = new int[size];
        for(int i=0;i<size;i++)
            array[i] = prefs.getInt("IntValue_" + i, i);
        return array;
    }

    /**
     * Like most savers here, clears the file before writing, so it holds only this one entry.
     */
    private void SavePrefCountryName (String key,String Country){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Country_Name", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString(key, Country);
        editor.commit();
    }

    private void SavePrefCityName (String key,String City){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("City_Name", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putString(key, City);
        editor.commit();
    }

    /**
     * Azaan_Alarm reads this at the top of onCreate and writes false right after reading true.
     */
    private void SavePrefAzaanState (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Azaan_State", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean LoadPrefAzaanState (String key){
        boolean Azaan =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Azaan_State", this.MODE_PRIVATE);
        Azaan= sharedPreferences.getBoolean(key,false);
        return Azaan;
    }

    /**
     * Alarm_State false means the prayer alarm needs arming at the next onPause. The toggles write
     * false, and onPause writes true after arming.
     */
    private void SavePrefAlarmState (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Alarm_State", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean LoadPrefAlarmState (String key){
        boolean alarm =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Alarm_State", this.MODE_PRIVATE);
        alarm= sharedPreferences.getBoolean(key,false);
        return alarm;
    }

    /**
     * The delay and adjust dialogs raise this flag; onPause clears it when it cancels and re-sets
     * the prayer alarm.
     */
    private void SavePrefnew_Alarm_State (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("new_Alarm_State", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean LoadPrefnew_Alarm_State (String key){
        boolean alarm =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("new_Alarm_State", this.MODE_PRIVATE);
        alarm= sharedPreferences.getBoolean(key,false);
        return alarm;
    }

    /**
     * Holds which row, 1 Fajar to 6 Isha, the dialogs work on. This preference is the only path by
     * which the row reaches the sub-dialogs.
     */
    private void Save_Time_Layout_Position (String key,int layout){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Delay_Time_State", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, layout);
        editor.commit();
    }

    /**
     * Defaults to 1 (Fajar) when nothing is stored.
     */
    private int Load_Time_Layout_Position (String key){
        int Time_State =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Delay_Time_State", this.MODE_PRIVATE);
        Time_State= sharedPreferences.getInt(key, 1);
        return Time_State;
    }

    private void SaveTime_Reader_Loaded_State (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("time_reader_Activity_State", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Each prayer keeps its adjustment in a file of its own, named like its key, in minutes from
     * -30 to 30 as Adjust_Time_Dialog clamps them. The matching loaders return 0 when nothing is
     * stored.
     */
    private void SaveFajar_Adjust_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Fajar_Adjust_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadFajar_Adjust_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Fajar_Adjust_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveSharook_Adjust_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Sharook_Adjust_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadSharook_Adjust_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Sharook_Adjust_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveZohar_Adjust_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Zohar_Adjust_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadZohar_Adjust_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Zohar_Adjust_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveAsar_Adjust_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Asar_Adjust_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadAsar_Adjust_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Asar_Adjust_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveMaghrib_Adjust_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Maghrib_Adjust_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadMaghrib_Adjust_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Maghrib_Adjust_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveIsha_Adjust_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Isha_Adjust_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadIsha_Adjust_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Isha_Adjust_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    /**
     * Delay minutes, 0 to 30, from AzaanDelay_Dialog, one file per prayer; the loaders return 0
     * when nothing is stored. Only Azaan_Alarm adds the delay, so it shifts the alarm match but
     * not the shown time.
     */
    private void SaveFajar_Delay_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Fajar_Delay_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadFajar_Delay_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Fajar_Delay_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveSharook_Delay_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Sharook_Delay_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadSharook_Delay_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Sharook_Delay_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveZohar_Delay_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Zohar_Delay_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadZohar_Delay_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Zohar_Delay_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveAsar_Delay_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Asar_Delay_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadAsar_Delay_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Asar_Delay_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveMaghrib_Delay_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Maghrib_Delay_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadMaghrib_Delay_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Maghrib_Delay_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    private void SaveIsha_Delay_Time (String key,int delay){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Isha_Delay_Time", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, delay);
        editor.commit();
    }

    private int LoadIsha_Delay_Time (String key){
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Isha_Delay_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    /**
     * Auto silence switch for each prayer, one file each, false when nothing is stored.
     * set_Auto_silence_Normal re-arms the silence broadcasts when any of the six is true.
     */
    private void Save_Auto_Silence_Start_State_Fajar (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Fajar", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean Load_Auto_Silence_Start_State_Fajar (String key){
        boolean start =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Fajar", this.MODE_PRIVATE);
        start= sharedPreferences.getBoolean(key,false);
        return start;
    }

    private void Save_Auto_Silence_Start_State_Sharook (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Sharook", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean Load_Auto_Silence_Start_State_Sharook (String key){
        boolean start =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Sharook", this.MODE_PRIVATE);
        start= sharedPreferences.getBoolean(key,false);
        return start;
    }

    private void Save_Auto_Silence_Start_State_Zohar (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Zohar", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean Load_Auto_Silence_Start_State_Zohar (String key){
        boolean start =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Zohar", this.MODE_PRIVATE);
        start= sharedPreferences.getBoolean(key,false);
        return start;
    }

    private void Save_Auto_Silence_Start_State_Asar (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Asar", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean Load_Auto_Silence_Start_State_Asar (String key){
        boolean start =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Asar", this.MODE_PRIVATE);
        start= sharedPreferences.getBoolean(key,false);
        return start;
    }

    private void Save_Auto_Silence_Start_State_Maghrib (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Maghrib", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean Load_Auto_Silence_Start_State_Maghrib (String key){
        boolean start =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Maghrib", this.MODE_PRIVATE);
        start= sharedPreferences.getBoolean(key,false);
        return start;
    }

    private void Save_Auto_Silence_Start_State_Isha (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Isha", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    private boolean Load_Auto_Silence_Start_State_Isha (String key){
        boolean start =false ;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Auto_Silence_Start_Isha", this.MODE_PRIVATE);
        start= sharedPreferences.getBoolean(key,false);
        return start;
    }

    /**
     * Set to true only after a successful purchase; the consume callbacks never reset it.
     */
    private void Save_Remove_Adds (String key,boolean value){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Remove_adds", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Minutes for the Auto_Silence side, default 5 when nothing is stored, kept in 1 to 30 by the
     * dialog.
     */
    private void Save_Fajar_Auto_Silence_Time_Before (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Fajar_Auto_Silence", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Fajar_Auto_Silence_Time_before (String key){
        int silence =5;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Fajar_Auto_Silence", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,5);
        return silence;
    }

    private void Save_Sharook_Auto_Silence_Time_Before (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Sharook_Auto_Silence", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Sharook_Auto_Silence_Time_before (String key){
        int silence =5;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Sharook_Auto_Silence", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,5);
        return silence;
    }

    private void Save_Asar_Auto_Silence_Time_Before (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Asar_Auto_Silence", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Asar_Auto_Silence_Time_before (String key){
        int silence =5;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Asar_Auto_Silence", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,5);
        return silence;
    }

    private void Save_Zohar_Auto_Silence_Time_Before (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Zohar_Auto_Silence", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Zohar_Auto_Silence_Time_before (String key){
        int silence =5;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Zohar_Auto_Silence", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,5);
        return silence;
    }

    private void Save_Maghrib_Auto_Silence_Time_Before (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Maghrib_Auto_Silence", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Maghrib_Auto_Silence_Time_before (String key){
        int silence =5;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Maghrib_Auto_Silence", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,5);
        return silence;
    }

    private void Save_Isha_Auto_Silence_Time_Before (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Isha_Auto_Silence", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Isha_Auto_Silence_Time_before (String key){
        int silence =5;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Isha_Auto_Silence", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,5);
        return silence;
    }

    /**
     * Minutes for the Auto_Silence_After side, default 10 when nothing is stored, kept in 1 to 30
     * by the dialog.
     */
    private void Save_Fajar_Auto_Silence_Time_After (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Fajar_Auto_Silence_After", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Fajar_Auto_Silence_Time_After (String key){
        int silence =10;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Fajar_Auto_Silence_After", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,10);
        return silence;
    }

    private void Save_Sharook_Auto_Silence_Time_After (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Sharook_Auto_Silence_After", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Sharook_Auto_Silence_Time_After (String key){
        int silence =10;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Sharook_Auto_Silence_After", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,10);
        return silence;
    }

    private void Save_Asar_Auto_Silence_Time_After (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Asar_Auto_Silence_After", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Asar_Auto_Silence_Time_After (String key){
        int silence =10;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Asar_Auto_Silence_After", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,10);
        return silence;
    }

    private void Save_Zohar_Auto_Silence_Time_After (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Zohar_Auto_Silence_After", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Zohar_Auto_Silence_Time_After (String key){
        int silence =10;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Zohar_Auto_Silence_After", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,10);
        return silence;
    }

    private void Save_Maghrib_Auto_Silence_Time_After (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Maghrib_Auto_Silence_After", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Maghrib_Auto_Silence_Time_After (String key){
        int silence =10;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Maghrib_Auto_Silence_After", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,10);
        return silence;
    }

    private void Save_Isha_Auto_Silence_Time_After (String key,int auto){
        // Save the values
        SharedPreferences sharedPreferences = getSharedPreferences("Isha_Auto_Silence_After", this.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.putInt(key, auto);
        editor.commit();
    }

    private int Isha_Auto_Silence_Time_After (String key){
        int silence =10;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("Isha_Auto_Silence_After", this.MODE_PRIVATE);
        silence= sharedPreferences.getInt(key,10);
        return silence;
    }

    /**
     * Minutes added to every prayer time on top of the adjustments, 0 when nothing is stored. A
     * stored 60 moves every time one hour later, so 330 becomes 390.
     */
    private int Load_Daylight_Time(String key) {
        int delay =0;
        // Create a shared preferences object
        SharedPreferences sharedPreferences = getSharedPreferences("daylight_Time", this.MODE_PRIVATE);
        delay= sharedPreferences.getInt(key,0);
        return delay;
    }

    /**
     * Creates the billing helper with the app's public key and starts its asynchronous setup. Only
     * a failed setup is reported, through complain; a successful one just logs. Purchases start
     * later from the Remove Ads menu item.
     */
    private void InAppPurchase() {
        // Initializers InAppPurchase_Method For SaveBuyStatus
        String base64EncodedPublicKey = "<BASE64_ENCODED_PUBLIC_KEY>";
        Log.d(TAG, "Creating IAB helper.");
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.enableDebugLogging(false);

        //---Start setup. This is asynchronous and the specified listener
        //---will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    complain("Problem setting up in-app billing: " + result);
                    return;
                } else {
                    Log.d(TAG, "Setup successful. Querying inventory.");
                }
            }
        });
    }

// Handle failures here...
    void complain(String message) {
        // Failures are only logged at error level under TAG; nothing is shown to the user.
        Log.e(TAG, "**** IslamicBookStore Error: " + message);
    }

    /**
     * Loads a banner ad unless Remove_adds is true or Azaan_Alarm set myFlag in this run. prefFlag
     * is static, so it keeps the last value read across instances of this class.
     */
    public  void showAds() {
        prefFlag=  Load_Remove_Adds ("Remove_adds");
        if(!prefFlag && !myFlag){
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    public static boolean prefFlag=false;
    /**
     * Set by Azaan_Alarm when it handles a pending azaan, so no ad is requested for a screen that
     * is about to finish.
     */
    private boolean myFlag=false;

    @Override
    public void onBackPressed() {

        // Default back behaviour; the onPause that follows stops the refresh chain and saves the
        // state.
        super.onBackPressed();
    }
}
