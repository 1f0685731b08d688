/*
 * Records one feeding entry: the user either sets a bottle amount on a circular seek bar or times
 * breastfeeding with a chronometer, picks a side or formula, and may change the day and time.
 * onCreate wires the ads, views and listeners, and it posts the list setup so that it runs after
 * onCreate returns. onClickAdd reads the four text fields and validates them. It then writes the
 * entry to GecmisBesDatabaseHelper and to PersonDatabaseHelper and refreshes the list. Chronometer
 * state is split across kronometre, running and pauseOfset, which chronoStart, chronoPause and
 * onClickAdd keep in step, while bottom navigation swaps the bottle and breastfeeding panels and
 * resets the amount text.
 */
package com.renrivo.bebekgelisimi;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prirovan.android.circularseekbar.CircularSeekBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * Screen for logging one feeding, either a bottle amount in ml or a breast side with timed
 * minutes. Each entry is written to two database helpers, and the list shows
 * PersonDatabaseHelper's rows.
 */
public class BeslenmeDataActivity extends AppCompatActivity {

    private static final String TAG = BeslenmeDataActivity.class.getSimpleName();
    public static final String MyPREFERENCES = "MyPre";
    SharedPreferences sharedpreferences;
    /**
     * Read from the "secilenCocukKey" preference, with 1 used when the key is missing.
     */
    private int secilenCocuk;

    EditText editTextMiktar, editTextYon;
    TextView tv_gun, tv_saat;
    private Button bt_sag, bt_sol, bt_sag2, bt_sol2, bt_mama;
    private Chronometer chronometer;
    TextView bt_durdur;
    /**
     * 1 while the chronometer runs and 0 when it is stopped or paused; both click listeners branch
     * on it, while running guards chronoStart and chronoPause themselves.
     */
    int kronometre = 0;
    private boolean running;
    /**
     * Milliseconds already timed before the last pause, so a restart continues from that point
     * instead of from zero.
     */
    private long pauseOfset = 0;
    private ListView listView;
    private PersonDatabaseHelper databaseHelper;
    private GecmisBesDatabaseHelper gb_databaseHelper;
    private BslnmeCustomCursorAdapter customAdapter;
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    private FrameLayout adContainerView;

    private LinearLayout ll_besleme, ll_emzirme;
    private CircularSeekBar sb_mama;
    /**
     * Today's date in d.M.yyyy form, used to query PersonDatabaseHelper at startup.
     */
    String gun;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bslnmekayit);

        // Shows the up arrow; its click arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdRequest adRequest= new AdRequest.Builder().build();

        // Loads one interstitial in the background; mInterstitialAd stays null until the load
        // succeeds or after a failure, and showInterstitial checks for that.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        // The banner needs its size set before it loads, which loadBanner does from the screen
        // width.
        loadBanner();


        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        secilenCocuk=sharedpreferences.getInt("secilenCocukKey",1);

        editTextMiktar = findViewById(R.id.et_miktar);
        editTextYon = findViewById(R.id.et_yon);

        tv_gun = findViewById(R.id.tv_gun);
        tv_saat = findViewById(R.id.tv_saat);

        bt_sag = findViewById(R.id.bt_sag);
        bt_sol = findViewById(R.id.bt_sol);
        bt_sag2 = findViewById(R.id.bt_sag2);
        bt_sol2 = findViewById(R.id.bt_sol2);
        bt_mama = findViewById(R.id.bt_mama);

        bt_durdur = findViewById(R.id.bt_durdur);



        chronometer = (Chronometer) findViewById(R.id.chronometer);


        listView = (ListView) findViewById(R.id.list_data);

        databaseHelper = new PersonDatabaseHelper(this);

        // Probes ids 1, 2 and 3 on PersonDatabaseHelper before the list is set up.
        Db_Bosmu();

        Date date= new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf =  new SimpleDateFormat("d.M.yyyy");

        gun=sdf.format(date);

        // If Sorgula returns true for today's date, OlmayaniSil is called with the same date;
        // otherwise only a toast is shown, and the else branch calls Sorgula a second time with
        // that date.
        if (databaseHelper.Sorgula(gun)) {
            Toast.makeText(getApplicationContext(), "Geçmiş kayıtlar kaydedildi.", Toast.LENGTH_SHORT).show();
            databaseHelper.OlmayaniSil(this.gun);
        }
        else if(!databaseHelper.Sorgula(gun)){
            //Geçmişi sorguluyorsun ancak kayıt yok!
            Toast.makeText(getApplicationContext(), "Geçmiş kayıt yok!", Toast.LENGTH_SHORT).show();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                Log.d(TAG, "clicked on item: " + i);
            }
        });

        final Handler handler = new Handler();
        // Posting defers the adapter until after onCreate returns, on the main thread;
        // customAdapter stays null until this runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                customAdapter = new BslnmeCustomCursorAdapter(BeslenmeDataActivity.this, databaseHelper.getAllData());
                listView.setAdapter(customAdapter);
            }
        });


        // Starts in the stopped state, which matches running being false.
        kronometre = 0;

        // "HH:mm" is zero padded, and the time picker below pads the same way.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 =  new SimpleDateFormat("HH:mm");

        // Both labels start at the current moment and are read back as text when an entry is
        // saved.
        tv_gun.setText(""+sdf.format(date));
        tv_saat.setText(""+sdf2.format(date));

        tv_gun.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Process to get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(BeslenmeDataActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            // The picker's month is zero based, so 1 is added to match d.M.yyyy;
                            // picking day 5 of the third month shows "5.3." followed by the year,
                            // unpadded like the default.
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Display Selected date in textbox
                                tv_gun.setText(dayOfMonth + "."
                                        + (monthOfYear +1) + "."
                                        + year );
                            }
                        }, mYear, mMonth, mDay);
                //-----------------------------------------------------------
                //Limiting the Day Picker Has possible date as current Date
                Calendar maxCal = Calendar.getInstance();
                // The picker cannot move past the current moment, so no future day can be chosen.
                dpd.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                //------------------------------------------------------------
                dpd.setTitle("Tarih Seçiniz");
                // DatePickerDialog is its own click listener, so the positive button applies the
                // choice through onDateSet and the negative one dismisses it.
                dpd.setButton(DialogInterface.BUTTON_POSITIVE,"Seç", dpd);
                dpd.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal", dpd);
                dpd.show();
            }
        });

        tv_saat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Process to get Current Time
                final Calendar c = Calendar.getInstance();
                // HOUR_OF_DAY gives 0 to 23, which matches the 24-hour picker set by the final
                // true argument.
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog tpd = new TimePickerDialog(BeslenmeDataActivity.this,new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,  int minute) {
                        // Padded like the "HH:mm" default, so 9:05 is shown and saved as "09:05".
                        tv_saat.setText(String.format("%02d:%02d", hourOfDay, minute));
                    }
                }, mHour, mMinute, true);

                // Same self-listener pattern as the date dialog, so Seç delivers the time to
                // onTimeSet.
                tpd.setButton(DialogInterface.BUTTON_POSITIVE,"Seç", tpd);
                tpd.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal", tpd);
                tpd.show();
            }
        });


        ll_besleme= findViewById(R.id.ll_besleme);
        ll_emzirme= findViewById(R.id.ll_emzirme);
        // The breastfeeding panel shows first; the navigation listener swaps the two panels.
        ll_besleme.setVisibility(View.GONE);
        sb_mama= findViewById(R.id.sb_mama);
        sb_mama.setProgressTextFormat(new DecimalFormat("###,##0"));
        // 30 matches the "30 ml." text that the bottle tab presets.
        sb_mama.setProgress(30.0f);
        sb_mama.setOnCircularSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(CircularSeekBar circularSeekBar) {

            }

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // The float is widened and formatted with no decimals, so 30.6 becomes "31 ml.";
                // larger values are grouped with the locale's thousands separator.
                Double dVal= Double.parseDouble(String.valueOf(progress));
                DecimalFormat iFormat= new DecimalFormat("###,##0");
                String iVal= iFormat.format(dVal);
                editTextMiktar.setText(iVal+" ml.");
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar circularSeekBar) {

            }
        });

        bt_sag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side buttons only fill the direction field, and both pairs write the same
                // two values.
                editTextYon.setText("Sağ Göğüs");

            }
        });

        bt_sol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextYon.setText("Sol Göğüs");
            }
        });

        bt_sag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextYon.setText("Sağ Göğüs");

            }
        });

        bt_sol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextYon.setText("Sol Göğüs");
            }});

        bt_mama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing spaces are stored as part of the direction text.
                editTextYon.setText("Mama      ");
            }
        });


        // Tapping the chronometer or the button beside it toggles in the same way: kronometre 0
        // starts, 1 pauses, and the button label names the next action.
        chronometer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kronometre == 0) {
                    chronoStart();
                    kronometre = 1;
                    bt_durdur.setText("Duraklat");
                } else if (kronometre == 1) {
                    chronoPause();
                    kronometre = 0;
                    bt_durdur.setText("Devam Et");
                }

            }
        });
        bt_durdur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kronometre == 0) {
                    chronoStart();
                    kronometre = 1;
                    bt_durdur.setText("Duraklat");
                } else if (kronometre == 1) {
                    chronoPause();
                    kronometre = 0;
                    bt_durdur.setText("Devam Et");
                }
            }
        });
    }

    /**
     * Moves the base back by the time already counted, so an offset of 90000 ms resumes the
     * display at 01:30; the running flag stops a second start from shifting the base.
     */
    private void chronoStart(){
        if (!running){
            chronometer.setBase(SystemClock.elapsedRealtime() - pauseOfset);
            chronometer.start();
            running=true;
        }

    }
    /**
     * Keeps the counted time as the offset for the next start and copies the displayed text, such
     * as 01:30, into the amount field as "01:30dk."; does nothing when already stopped.
     */
    private void chronoPause(){
        if (running){
            chronometer.stop();
            pauseOfset = SystemClock.elapsedRealtime() - chronometer.getBase();
            String sm =  chronometer.getText().toString();
            editTextMiktar.setText(sm+"dk.");
            running=false;
        }
    }

    public void onClickAdd(View view) {
        // Pausing first makes the amount field hold the latest timed value before it is read.
        if (kronometre == 1) {
            chronoPause();
            this.kronometre = 0;
            bt_durdur.setText("Devam Et");
        }
        String newMiktar = this.editTextMiktar.getText().toString();
        String newYon = this.editTextYon.getText().toString();
        String newGun = this.tv_gun.getText().toString();
        String newSaat = this.tv_saat.getText().toString();

        // Both amount and direction must be non-empty, while the day and time labels hold text
        // from startup on.
        if (newMiktar.length() != 0 && newYon.length()!=0) {

            // The entry goes to the history store first and then to the list store, with direction
            // before amount in both calls.
            this.gb_databaseHelper = new GecmisBesDatabaseHelper(this);
            this.gb_databaseHelper.insertData(newYon,newMiktar, newGun, newSaat);
            try {
                this.databaseHelper.insertData(newYon,newMiktar, newGun, newSaat);

                // changeCursor swaps in a fresh query and closes the previous cursor.
                this.customAdapter.changeCursor(this.databaseHelper.getAllData());
                // The next feed is timed from zero.
                pauseOfset = 0;
                bt_durdur.setText("Başlat");
                Random rand = new Random();
                // nextInt(3) yields 0, 1 or 2, so about one save in three shows the interstitial,
                // if one has loaded.
                if( rand.nextInt(3) == 1 )
                {
                    showInterstitial();
                }

            } catch (RuntimeException e) {
                throw e;
            }


        }
        else if(newYon.length()==0){
            editTextYon.setError("Yön giriniz!");
        }
        else if(newMiktar.length()==0){
            editTextMiktar.setError("Miktar giriniz!");
        }

    }

    public void Db_Bosmu() {

        // Short-circuit order: id 2 is probed only when id 1 is absent, and id 3 only when both
        // are absent; no result is kept.
        if (!this.databaseHelper.DB_bosmu("1") && !this.databaseHelper.DB_bosmu("2")) {
            this.databaseHelper.DB_bosmu("3");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_liste, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Home opens MainActivity as a new screen, and the item still falls through to the
        // superclass.
        if (id == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // Opens the history screen gecmisBeslenme.
        if (id == R.id.action_liste) {
            Intent intent = new Intent(this, gecmisBeslenme.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed()
    {
        // Opens MainActivity, shows the interstitial if one has loaded, and then lets the
        // superclass finish this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        showInterstitial();
        super.onBackPressed();
    }




    public void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }


    /**
     * The adaptive size must be set on the AdView before loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);



        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to density-independent pixels for the adaptive banner: 1080 px
        // at density 2.75 gives 392 after truncation.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Returning true marks the tapped item as selected; the bottle tab presets "30 ml." to
            // match the seek bar start, the breastfeeding tab presets "00 dk.", and any other id
            // returns false.
            switch (item.getItemId()) {
                case R.id.navigation_besleme:
                    ll_besleme.setVisibility(View.VISIBLE);
                    ll_emzirme.setVisibility(View.GONE);
                    editTextMiktar.setText("30 ml.");
                    return true;
                case R.id.navigation_emzirme:
                    ll_besleme.setVisibility(View.GONE);
                    ll_emzirme.setVisibility(View.VISIBLE);
                    editTextMiktar.setText("00 dk.");
                    return true;
            }
            return false;
        }
    };
}
