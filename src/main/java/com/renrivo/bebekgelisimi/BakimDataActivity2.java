/*
 * Presents a care-entry form whose rows go into Bakim2DatabaseHelper, with every stored row listed
 * beneath it through BakimCustomCursorAdapter. The bottom navigation switches between three button
 * panels and writes the chosen panel's label into et_bakim, and the panel buttons write fixed
 * labels into et_durum. Date and time labels default to now and can be edited with picker dialogs.
 * onClickAdd, wired from the layout, validates the two fields, inserts a row, swaps in a fresh
 * cursor and occasionally shows a full-screen ad. onCreate also requests an adaptive banner and an
 * interstitial ad.
 */
package com.renrivo.bebekgelisimi;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.prirovan.android.circularseekbar.CircularSeekBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class BakimDataActivity2 extends AppCompatActivity {
    private static final String TAG = BakimDataActivity.class.getSimpleName();

    /**
     * Filled only by the load callback in onCreate, so it remains null before an ad loads or after
     * loading fails; showInterstitial guards on this.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Every case makes one panel visible, hides the remaining two and replaces the et_bakim text
     * with that panel's label. It returns true so the bar highlights the item, and false for any
     * unhandled id. It reads ll_banyo, ll_bez and ll_tirnak, which onCreate assigns after
     * registering this listener, which is safe only because taps are delivered after onCreate
     * finishes.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_banyo:

                    ll_banyo.setVisibility(View.VISIBLE);
                    ll_bez.setVisibility(View.GONE);
                    ll_tirnak.setVisibility(View.GONE);

                    editTextBakim.setText("Banyo ");

                    return true;

                case R.id.navigation_bez:

                    ll_banyo.setVisibility(View.GONE);
                    ll_tirnak.setVisibility(View.GONE);
                    ll_bez.setVisibility(View.VISIBLE);
                    editTextBakim.setText("Bez   ");
                    return true;

                case R.id.navigation_tirnak:

                    ll_banyo.setVisibility(View.GONE);
                    ll_bez.setVisibility(View.GONE);
                    ll_tirnak.setVisibility(View.VISIBLE);
                    editTextBakim.setText("Tırnak");
                    return true;
            }
            return false;
        }

    };

    int kronometre=0;
    private Chronometer chronometer;
    private boolean running;
    TextView tv_saat,tv_gun;

    EditText editTextDurum, editTextBakim;

    /**
     * Assigned inside the runnable posted from onCreate, so it is null until the main thread runs
     * that runnable. onClickAdd calls changeCursor on it.
     */
    private BakimCustomCursorAdapter customAdapter;
    private Bakim2DatabaseHelper databaseHelper;
    private Button bt_cisli, bt_kuru, bt_kakali, bt_banyo, bt_dus, bt_el, bt_ayak;
    private ListView listView;
    private long pauseOfset=0;
    TextView bt_durdur;

    private LinearLayout ll_banyo, ll_bez, ll_tirnak;
    private CircularSeekBar sb_mama;





    /** The layout that contains the ad view. */
    private FrameLayout adContainerView;

    /** An ad view. */
    private AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below can locate its views.
        setContentView(R.layout.bakimkayit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad loads in the background, and the callbacks report the outcome only through
        // mInterstitialAd.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;

            }
        });


        // Load an ad into the AdMob banner view.
        adContainerView = findViewById(R.id.ad_view_container);
        // The banner is created in code and placed into its container, and only then does
        // loadBanner set its size and request an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);

        loadBanner();
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        editTextBakim = (EditText) findViewById(R.id.et_bakim);
        editTextDurum = (EditText) findViewById(R.id.et_durum);
        tv_gun = (TextView) findViewById(R.id.tv_gun);
        tv_saat = (TextView) findViewById(R.id.tv_saat);
        bt_cisli = (Button) findViewById(R.id.bt_cisli);
        bt_kuru = (Button) findViewById(R.id.bt_kuru);
        bt_kakali = (Button) findViewById(R.id.bt_kakali);
        bt_banyo = (Button) findViewById(R.id.bt_banyo);
        bt_dus = (Button) findViewById(R.id.bt_dus);
        bt_el = (Button) findViewById(R.id.bt_el);
        bt_ayak = (Button) findViewById(R.id.bt_ayak);

        databaseHelper = new Bakim2DatabaseHelper(this);



        listView = (ListView) findViewById(R.id.list_data);


        // Tapping a row does nothing beyond logging its position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,
                                    View view, int i, long l) {
                Log.d(TAG, "clicked on item: " + i);
            }
        });


// Get all the data from database
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                customAdapter = new BakimCustomCursorAdapter(BakimDataActivity2.this, databaseHelper.getAllData());
                listView.setAdapter(customAdapter);
            }
        });

        Date date = new Date();
        // The date form has no zero padding; day 7 of month 3 renders as "7.3." then the year,
        // matching what onDateSet writes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d.M.yyyy");

        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");


        tv_gun.setText("" + simpleDateFormat.format(date));
        tv_saat.setText("" + simpleTimeFormat.format(date));


        tv_gun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Burada Takvim kullanıyoruz
                final Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                // tarih seçici penceremiz oluşturuluyor
                DatePickerDialog tarihSeciciDialog = new DatePickerDialog( BakimDataActivity2.this, new DatePickerDialog.OnDateSetListener() {

                    // Kullanıcı işlemi bitirip "Seç" butonuna bastığında
                    // Program bu metotu çalıştıracak

                    @Override
                    public void onDateSet(DatePicker datePicker, int yil, int ay, int gun) {

                        // Months arrive zero-based from the picker, hence the added 1; day 7 with
                        // month index 2 becomes "7.3." plus the year.
                        tv_gun.setText(gun + "." + (ay + 1) + "." + yil);

                    }
                }, yil, ay, gun);

                // Burada takvimin maksimum tarihini şuan ki tarihe ayarlıyoruz
                Calendar takvim1 = Calendar.getInstance();
                // Setting the maximum to the current moment stops the user from picking a future
                // day.
                tarihSeciciDialog.getDatePicker().setMaxDate(takvim1.getTimeInMillis());

                tarihSeciciDialog.setTitle("Tarih Seçiniz");
                // Using the dialog itself as the button listener keeps the default behaviour: the
                // positive button fires onDateSet and the negative one just closes it.
                tarihSeciciDialog.setButton(tarihSeciciDialog.BUTTON_POSITIVE, "Seç", tarihSeciciDialog);
                tarihSeciciDialog.setButton(tarihSeciciDialog.BUTTON_NEGATIVE, "İptal", tarihSeciciDialog);
                tarihSeciciDialog.show();




            } });







        tv_saat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Burada Takvim kullanıyoruz
                final Calendar takvim = Calendar.getInstance();
                int saat = takvim.get(Calendar.HOUR_OF_DAY);
                int dakika = takvim.get(Calendar.MINUTE);


                // saat seçici penceremiz oluşturuluyor
                TimePickerDialog saatSeciciDialog = new TimePickerDialog( BakimDataActivity2.this, new TimePickerDialog.OnTimeSetListener() {

                    // Kullanıcı işlemi bitirip "Seç" butonuna bastığında
                    // Program bu metotu çalıştıracak

                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute){

                        // same "HH:mm" form as the initial value
                        tv_saat.setText((hourOfDay < 10 ? "0" : "") + hourOfDay + ":"
                                + (minute < 10 ? "0" : "") + minute);




                    }
                }, saat, dakika, true);



                saatSeciciDialog.setButton(saatSeciciDialog.BUTTON_POSITIVE, "Seç", saatSeciciDialog);
                saatSeciciDialog.setButton(saatSeciciDialog.BUTTON_NEGATIVE, "İptal", saatSeciciDialog);
                saatSeciciDialog.show();




            } });

        //************************************************************BOTTOMNAVIGATION************************************************************

        ll_banyo = (LinearLayout) findViewById(R.id.ll_banyo);
        ll_bez = (LinearLayout) findViewById(R.id.ll_bez);
        ll_tirnak = (LinearLayout) findViewById(R.id.ll_tirnak);

        ll_banyo.setVisibility(View.GONE);
        ll_tirnak.setVisibility(View.GONE);
        // These labels include trailing spaces, which reach the database unchanged and are counted
        // by the length check in onClickAdd.
        editTextBakim.setText("Bez   ");



        //************************************************************BEZ****************************************************************************
        bt_cisli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDurum.setText("Çişli ");
            }
        });
        bt_kuru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDurum.setText("Kuru  ");
            }
        });
        bt_kakali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDurum.setText("Kakalı");
            }
        });
        //****************************************************************BANYO*******************************************************************
        bt_banyo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDurum.setText("Banyo ");
            }
        });
        bt_dus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDurum.setText("Duş  ");
            }
        });
        bt_el.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDurum.setText("El   ");
            }
        });
        bt_ayak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextDurum.setText("Ayak  ");
            }
        });

    }

    /**
     * Invoked from the layout's click attribute rather than a listener registered here. It
     * collects both fields plus the date and time labels exactly as displayed.
     */
    public void onClickAdd(View v) {
        String bakim = editTextBakim.getText().toString();
        String durum = editTextDurum.getText().toString();
        String gun = tv_gun.getText().toString();
        String saat = tv_saat.getText().toString();

        // Only one error is shown per attempt, and et_bakim wins when both fields are empty.
        // Spaces count toward length, so a space-only field is accepted.
        if (bakim.length() == 0 || durum.length() == 0) {


            if (bakim.length() == 0) {

                editTextBakim.setError("Bakim giriniz!");

                return;


            } else if (durum.length() == 0) {

                editTextDurum.setError("Durum giriniz!");


                return;
            }
        } else {

            // Rather than editing the list, the adapter receives a new cursor over all rows from
            // getAllData.
            databaseHelper.insertData(bakim, durum,gun,saat);
            customAdapter.changeCursor(databaseHelper.getAllData());

            Random rand = new Random();
            // nextInt(3) returns 0, 1 or 2, so roughly a third of saves attempt the ad, which
            // shows only if one has loaded.
            int rastgele = rand.nextInt(3);
            if(rastgele==1) {
                showInterstitial();

            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Launches MainActivity while leaving this activity in place, unlike the back-key
            // path.
            Intent intent = new Intent(BakimDataActivity2.this, MainActivity.class);
            BakimDataActivity2.this.startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(BakimDataActivity2.this, MainActivity.class);
        BakimDataActivity2.this.startActivity(intent);
        // The superclass call finishes this activity after MainActivity has been started, so back
        // always launches MainActivity.
        super.onBackPressed();
    }

    public  void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }


    /**
     * Requires adView to be created with its unit id already set, since the size must be applied
     * before loadAd.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad into the ad view.
        adView.loadAd(adRequest);
    }

    /** Determines the adaptive banner size from the screen width */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density gives the width in dp, truncated; for example, 1440 px at
        // density 3.5 gives 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
