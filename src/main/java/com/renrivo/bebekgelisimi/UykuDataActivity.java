/*
 * Records a baby's sleep sessions. Start and stop buttons, plus a toggle, keep whether a sleep is
 * running and when it began in the default shared preferences. A one-second Handler tick
 * recomputes the elapsed time from that stored start, so the count goes on after the activity is
 * recreated. When a session ends, the elapsed text is copied into the duration field, and
 * onClickAdd saves duration, sleep time, wake time and day through UykuDatabaseHelper and
 * refreshes the list's cursor; a typed duration can be saved the same way when no session runs.
 * Starting a session also asks for an immediate alarm broadcast to AlarmReceiver, and banner and
 * interstitial ads are loaded in onCreate.
 */
package com.renrivo.bebekgelisimi;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class UykuDataActivity extends AppCompatActivity {




    int kronometre=0;
    private long pauseOfset = 0;
    private String uyumaSaati;
    private String uyanmaSaati;
    /**
     * In-memory copy of the "durum_uyku" preference; every handler that changes it writes the new
     * value back with commit, which lets onCreate restore a running session.
     */
    private boolean uyuyor;

    private GecmisUykuDbHelper gu_databaseHelper;

    PendingIntent broadcast;
    /**
     * Opens the "MyPre" store, which holds the baby's name under "isimKey" and the last sleep
     * clock under "saatUyku"; it is separate from the default preferences in preferences.
     */
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPre" ;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails;
     * showInterstitial checks for null before showing.
     */
    private InterstitialAd mInterstitialAd;

    private AdView adView;
    private FrameLayout adContainerView;

    /**
     * Default preferences holding the session state: the "durum_uyku" flag, "uykuuZaman" as the
     * start in dd-MM-yyyy HH:mm:ss, and "saatUyuma" as the start in HH:mm.
     */
    private SharedPreferences preferences;
    private String uyumazamani;
    private UykuDatabaseHelper databaseHelper;
    NotificationManager notificationManager;
    private static final String TAG = UykuDataActivity.class.getSimpleName();

    private static final int UYKU_DATA_REQUEST_CODE = 1;
    private Button bt_uyudu, bt_uyandi;

    private ListView listView;
    private UykuCustomCursorAdapter customAdapter;

    /**
     * tv_uykusuresi shows the running elapsed time, editTextsUyuma holds the duration that will be
     * saved, and bt_durdur acts as a start/stop toggle whose label switches between "Durdur" and
     * "Başlat".
     */
    TextView tv_gun, tv_uykusuresi, tv_uyumasaati,editTextsUyuma,bt_durdur,tv_uyanmasaati;
    private TextView toplam_uyku,tv_bilgi;
    private String bebekisim;

    @Override
    protected void onDestroy() {
        // The ticker reposts itself; onCreate restarts it while a sleep is still running.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uykukayit);

        ActionBar actionBar = getSupportActionBar();

        // The up arrow is handled in onOptionsItemSelected, which opens MainActivity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Gets the database helper.
        databaseHelper = new UykuDatabaseHelper(this);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous and the ad is kept only through the callback, so
        // showInterstitial does nothing until a load has succeeded.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        adContainerView = findViewById(R.id.ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The view needs its unit ID and must sit in the container before loadBanner sizes it and
        // requests an ad.
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();


        tv_uykusuresi=findViewById(R.id.uyumasuresi);
        tv_uyumasaati=findViewById(R.id.tv_uyumasaati);
        editTextsUyuma = findViewById(R.id.et_uyandi);
        tv_gun=findViewById(R.id.tv_gun);
        tv_uyanmasaati=findViewById(R.id.tv_uyanmasaati);

        bt_uyudu = findViewById(R.id.bt_uyudu);
        bt_uyandi = findViewById(R.id.bt_uyandi);
        bt_durdur=findViewById(R.id.bt_durdur);

        kronometre=0;

        // Defaults for a new entry: the day as "d.M" (5 March gives "5.3") and the sleep clock as
        // HH:mm, both from the current moment.
        Date date=new Date();
        // uykuFormat and saat are captured by the button listeners below, so every start stores
        // its time in the same two formats that uyuduguSure and onCreate read back.
        SimpleDateFormat uykuFormat=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        SimpleDateFormat dayFormat= new SimpleDateFormat("d.M");
        SimpleDateFormat saat=new SimpleDateFormat("HH:mm");
        tv_gun.setText(""+dayFormat.format(date));
        tv_uyumasaati.setText(""+saat.format(date));

        uyumaSaati = uykuFormat.format(date);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // Falls back to a generic label when no name has been stored.
        bebekisim = sharedpreferences.getString("isimKey", null);
        if(bebekisim == null) {
            bebekisim = "Bebeğiniz";
        }

        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        uyuyor=preferences.getBoolean("durum_uyku",false);
        // A running session outlives the activity. The ticker restarts and, because uyuduguSure
        // measures from the stored "uykuuZaman", the elapsed time continues from the real start
        // instead of zero; the sleep clock label is replaced by the stored "saatUyuma".
        if(uyuyor==true){
            startTime = System.currentTimeMillis();
            timerHandler.postDelayed(timerRunnable, 0);
            uyumaSaati=preferences.getString("saatUyuma",null);
            tv_uyumasaati.setText(uyumaSaati);
            bt_durdur.setText("Durdur");

        }


        editTextsUyuma.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(UykuDataActivity.this, new TimePickerDialog.OnTimeSetListener() {

                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Writes H:M without zero padding, so 7 hours 5 minutes gives "7:5";
                        // saniye accepts this two-part form and turns it into 25500 seconds.
                        editTextsUyuma.setText( selectedHour +":"+ selectedMinute);
                    }

                }, mHour, mMinute, true);

                // The dialog itself is the click listener, so the relabelled positive button still
                // delivers the picked time to onTimeSet.
                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE ,"Tamam", mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE ,"İptal", mTimePicker);

                mTimePicker.show();
            }

        });
        tv_gun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(UykuDataActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the + 1: picking 5 March
                                // gives "5.3", the same d.M shape as the default.
                                tv_gun.setText(dayOfMonth + "." + (monthOfYear + 1));

                            }
                        }, mYear, mMonth, mDay);

                Calendar calendar =Calendar.getInstance();
                // Caps the picker at the present moment, so no future day can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                datePickerDialog.setTitle("Tarih Seçiniz");

                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE ,"Seç", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE ,"İptal", datePickerDialog);
                datePickerDialog.show();

            }
        });

        bt_uyudu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // Pressing this while a session is already running does nothing, so the stored
                    // start time is not overwritten.
                    if(uyuyor==false) {


                        uyuyor=true;
                        // BildirimGoster runs before the state is saved and copies whatever the
                        // sleep clock label shows at this moment.
                        BildirimGoster();
                        Date date=new Date();
                        SharedPreferences.Editor editor=preferences.edit();
                        editor.putBoolean("durum_uyku",uyuyor);
                        editor.putString("uykuuZaman",uykuFormat.format(date));
                        editor.putString("saatUyuma",saat.format(date));
                        // commit writes synchronously, so the state is stored before the ticker's
                        // first run reads "uykuuZaman".
                        editor.commit();
                        bt_durdur.setText("Durdur");
                        startTime = System.currentTimeMillis();
                        // A zero delay runs the first tick on the next loop pass, so the elapsed
                        // display appears without waiting a second.
                        timerHandler.postDelayed(timerRunnable, 0);


                    }
                }

            }
        });

        bt_uyandi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (uyuyor==true) {
                    uyuyor=false;
                    
                    // Removes every pending tick, stopping the self-reposting timer at its last
                    // displayed value.
                    timerHandler.removeCallbacksAndMessages(null);
                    Date date=new Date();
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putBoolean("durum_uyku",uyuyor);
                    // Clearing the start turns uyuduguSure into a no-op, so a tick still in flight
                    // cannot change the elapsed text after waking.
                    editor.putString("uykuuZaman",null);
                    editor.putString("saatUyuma",null);
                    editor.commit();
                    bt_durdur.setText("Başlat");
                    tv_uyanmasaati.setText(""+saat.format(date));

                    // The frozen elapsed text, such as "1:35:25", becomes the duration that
                    // onClickAdd saves.
                    editTextsUyuma.setText(tv_uykusuresi.getText().toString());

                }
            }

        });



        bt_durdur.setOnClickListener(new View.OnClickListener() {


            // One button toggles. When idle it starts a session exactly as bt_uyudu does, and when
            // running it ends it exactly as bt_uyandi does, relabelling itself each time.
            public void onClick(View v)  {

                if(uyuyor==false) {
                    uyuyor=true;
                    BildirimGoster();
                    Date date=new Date();
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putBoolean("durum_uyku",uyuyor);
                    editor.putString("uykuuZaman",uykuFormat.format(date));
                    editor.putString("saatUyuma",saat.format(date));
                    editor.commit();
                    bt_durdur.setText("Durdur");
                    startTime = System.currentTimeMillis();
                    timerHandler.postDelayed(timerRunnable, 0);
                }
                else {
                    if(uyuyor==true) {

                        uyuyor=false;

                        Date date=new Date();
                        SharedPreferences.Editor editor=preferences.edit();
                        editor.putBoolean("durum_uyku",uyuyor);
                        editor.putString("uykuuZaman",null);
                        editor.putString("saatUyuma",null);
                        editor.commit();
                        bt_durdur.setText("Başlat");
                        tv_uyanmasaati.setText(""+saat.format(date));
                        timerHandler.removeCallbacksAndMessages(null);
                        editTextsUyuma.setText(tv_uykusuresi.getText().toString());

                    }
                }

            }
        });

        tv_uyumasaati.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(UykuDataActivity.this, new TimePickerDialog.OnTimeSetListener() {

                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Uses a dot and no padding, so 22:05 gives "22.5"; onClickAdd saves this
                        // text as the sleep time as it stands.
                        tv_uyumasaati.setText( selectedHour +"."+ selectedMinute);
                    }

                }, mHour, mMinute, true);

                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE ,"Seç", mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE ,"İptal", mTimePicker);


                mTimePicker.show();

            }

        });
        listView = findViewById(R.id.list_data);
        toplam_uyku = findViewById(R.id.toplam_uyku);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                Log.d(TAG, "clicked on item: " + position);
            }
        });

        // Posting defers adapter creation until after onCreate returns. A failure while querying
        // is printed and leaves the list without an adapter.
        new android.os.Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    customAdapter = new UykuCustomCursorAdapter(UykuDataActivity.this, databaseHelper.getAllData());
                    listView.setAdapter(customAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The total is treated as seconds: 5725 shows as 1 hour and 35 minutes, and integer
        // division drops the leftover 25 seconds.
        int totalSure = databaseHelper.getTotalOfAmount();
        int hours = totalSure / 3600; // since both are ints, you get an int
        int minutes = (totalSure % 3600) / 60;

        toplam_uyku.setText( bebekisim + "\n " + "bugün " + hours +" saat : " + minutes +" dakika uyudu.");
    }

    /**
     * Saves one entry. With a session running, it first ends the session as the wake buttons do
     * and saves the measured duration. Otherwise it saves the typed duration, after checking that
     * the text is non-empty and contains ':'.
     */
    public void onClickAdd(View view) {
        if (uyuyor == true) {
            uyuyor = false;
            Date date = new Date();
            SimpleDateFormat saat = new SimpleDateFormat("HH:mm");

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("durum_uyku", uyuyor);
            editor.putString("uykuuZaman", null);
            editor.putString("saatUyuma", null);
            editor.commit();
            bt_durdur.setText("Başlat");
            tv_uyanmasaati.setText("" + saat.format(date));
            timerHandler.removeCallbacksAndMessages(null);
            editTextsUyuma.setText(tv_uykusuresi.getText().toString());


            // Read after the copy above, so sure is the frozen elapsed time such as "1:35:25",
            // stored both as text and, through saniye, as 5725 seconds.
            String sure = editTextsUyuma.getText().toString();
            String uyuma = tv_uyumasaati.getText().toString();
            String uyanma = tv_uyanmasaati.getText().toString();
            String tarih = tv_gun.getText().toString();

            try {
                databaseHelper.insertData(sure, uyuma, uyanma, tarih, saniye(sure));
                // Swapping in a fresh cursor makes the new row show in the list at once.
                customAdapter.changeCursor(databaseHelper.getAllData());

            } catch (Exception e) {
                throw e;
            }

            Random random = new Random();
            // nextInt(3) yields 0, 1 or 2, so an interstitial is offered after about one save in
            // three.
            int number = random.nextInt(3);
            if (number == 1) {
                showInterstitial();
            }
        } else {
            String sure = editTextsUyuma.getText().toString();
            String uyuma = tv_uyumasaati.getText().toString();
            String uyanma = tv_uyanmasaati.getText().toString();
            String tarih = tv_gun.getText().toString();


            //girilen input boşsa hata verdir
            if (sure.length() == 0) {
                // Nothing is saved in this branch; only the error is shown on the field.
                editTextsUyuma.setError("Uyku süresini giriniz!");
            }

            else {
                //şayet inputa :koyulmazsa hata verdir
                if (!editTextsUyuma.getText().toString().contains(":")) {
                    editTextsUyuma.setError("SS:dd formatında giriniz!");
                }

                else {
                    //girilen input boş değilse işleme devam et
                    if (sure.length() != 0) {
                        try {
                            try {
                                databaseHelper.insertData(sure, uyuma, uyanma, tarih, saniye(sure));
                                customAdapter.changeCursor(databaseHelper.getAllData());

                            } catch (Exception e) {
                                throw e;
                            }
                        } catch (ArrayIndexOutOfBoundsException e) {
                            System.out.println("Error processing file: " + e);
                        }
                    }
                }
            }
        }
    }






    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; every other item goes straight to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intArama= new Intent(UykuDataActivity.this,MainActivity.class);
                startActivity(intArama);
                break;

        }
        return super.onOptionsItemSelected(item);

    }

    // The sleep's length in seconds from its text: "H:MM:SS" from the timer, "H:M" from the picker.
    // Typed text of another shape counts as 0.
    static int saniye(String sure) {
        // Worked examples: "1:35:25" gives 3600 + 35*60 + 25 = 5725, and "7:5" gives 7*3600 + 5*60
        // = 25500. "90" has no second part, so p[1] throws and the result is 0.
        String[] p = sure.split(":");
        try {
            return Integer.parseInt(p[0].trim()) * 3600 + Integer.parseInt(p[1].trim()) * 60 + (p.length > 2 ? Integer.parseInt(p[2].trim()) : 0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void fonksiyonUyudu(){

    }

    public void uyandi(){

    }

    /**
     * Called on each tick. It derives the elapsed time from the stored start rather than counting
     * ticks, so late or skipped ticks do not make the display drift.
     */
    public void uyuduguSure(){

        uyumazamani=preferences.getString("uykuuZaman",null);
        if(uyumazamani!= null){
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            // Formatting now and parsing it back drops the milliseconds, so both instants have
            // whole-second precision and the difference divides evenly by 1000.
            String strDate = format.format(new Date());
            Date date1=null,date2=null;
            try {
                date1 = format.parse(uyumazamani);
                date2 = format.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Worked example: a start of 22:10:05 and a current time of 23:45:30 give 5725
            // seconds. That splits into 95 minutes and 25 seconds, then 1 hour 35 minutes, shown
            // as "1:35:25".
            int fark = (int) ((date2.getTime() - date1.getTime()) / 1000);
            int diffMinutes = fark / 60;
            int diffSeconds = fark % 60;
            //Dakikayı saate çeviriyor
            int hours = diffMinutes / 60;
            int minutes = diffMinutes % 60;

            tv_uykusuresi.setText(String.format("%d:%02d:%02d" ,hours, minutes,diffSeconds));

        }


    }

    /**
     * Stores the displayed sleep clock in the "MyPre" store under "saatUyku". It then asks
     * AlarmManager to broadcast to AlarmReceiver at the current time, so the receiver fires almost
     * at once.
     */
    public void BildirimGoster() {
        SharedPreferences.Editor editor=sharedpreferences.edit();
        editor.putString("saatUyku",tv_uyumasaati.getText().toString());
        editor.commit();
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent myIntent = new Intent(UykuDataActivity.this, AlarmReceiver.class);


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Request code 100 with the same intent gives one matching PendingIntent for each
            // start, so a new alarm replaces an earlier one still pending with it.
            broadcast = PendingIntent.getBroadcast(UykuDataActivity.this, 100, myIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            broadcast = PendingIntent.getBroadcast(UykuDataActivity.this, 100, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        final Calendar calendar = Calendar.getInstance();
        // Adding 0 seconds leaves the trigger time at the present moment.
        calendar.add(Calendar.SECOND, 0);

        // On versions before KITKAT no alarm is set at all.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
        }

    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity before this activity finishes, then tries the interstitial, which
        // does nothing if none has loaded.
        Intent intArama= new Intent(UykuDataActivity.this,MainActivity.class);
        startActivity(intArama);
        showInterstitial();
        super.onBackPressed();
    }

   public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }



    private void loadBanner()
    { // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Adaptive banner width in dp: a display 1080 pixels wide at density 2.625 gives 1080 / 2.625
     * = 411.4, truncated to 411.
     */
    private AdSize getAdSize()
    { // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this,adWidth);
    }

    //kronometre kodu
    long startTime = 0L;

    Handler timerHandler = new Handler();
    long millis;
    /**
     * Reposts itself every second until a wake action or onDestroy calls
     * removeCallbacksAndMessages; the shown time comes from uyuduguSure.
     */
    Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            millis = System.currentTimeMillis() - startTime;

            uyuduguSure();

            timerHandler.postDelayed(this, 1000);
        }
    };

    boolean isNotificActive=false;
    int notifID=33;

}
