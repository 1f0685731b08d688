/*
 * Lets the user edit one saved record of four text fields. onCreate keeps the row id, starts an
 * interstitial load and an adaptive banner, and attaches a date picker and a 24-hour time picker
 * to the day and time fields. The update button passes the id and the four texts to KayitGuncelle,
 * then opens BeslenmeDataActivity2 and finishes. Back and Up also open BeslenmeDataActivity2, but
 * only Back tries the interstitial, and only if its load has finished.
 */
package com.renrivo.bebekgelisimi;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;

/**
 * Edit screen for one saved record. The fields start from the launching intent's extras under the
 * "g_" keys, and the update button writes them back through Person2DatabaseHelper before returning
 * to BeslenmeDataActivity2.
 */
public class editbslnme2 extends AppCompatActivity {

    EditText editTextYon;
    EditText editTextMiktar;
    EditText editTextGun;
    EditText editTextSaat;
    Button updateBt;
    /**
     * Boxed Long filled from "g_id"; Bundle.getLong returns 0 when that key is absent, so the
     * update would then target id 0.
     */
    Long id;

    private Person2DatabaseHelper databaseHelper;

    /**
     * Null until the load callback delivers an ad, and set back to null after a failed load;
     * showInterstitial checks it.
     */
    private InterstitialAd mInterstitialAd;

    private static final String TAG = editbslnme2.class.getSimpleName();

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editbslnme);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        //interstitial
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load finishes later through the callback, so pressing Back soon after opening can
        // find no ad to show.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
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

        //banner

        adContainerView = findViewById(R.id.ad_view_container);
        // The view is created in code and added to the container first; loadBanner then sets the
        // size, which must be in place before loadAd.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();

        editTextYon = (EditText) findViewById(R.id.et_yon);
        editTextMiktar = (EditText) findViewById(R.id.et_miktar);
        editTextGun = (EditText) findViewById(R.id.et_gun);
        editTextSaat = (EditText) findViewById(R.id.et_saat);



        // The launching intent must carry extras: without them getExtras returns null and onCreate
        // throws here.
        Bundle databundle=getIntent().getExtras();
        id=databundle.getLong("g_id");

        // A missing key gives null, which setText shows as empty text.
        String g_yon = getIntent().getExtras().getString("g_yon");
        editTextYon.setText(g_yon);

        String g_miktar = getIntent().getExtras().getString("g_miktar");
        editTextMiktar.setText(g_miktar);

        String g_gun = getIntent().getExtras().getString("g_gun");
        editTextGun.setText(g_gun);

        String g_saat = getIntent().getExtras().getString("g_saat");
        editTextSaat.setText(g_saat);

        // instanceiate database

        databaseHelper = new Person2DatabaseHelper(this);

        editTextGun.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The picker opens on today's date, not on the date already in the field.
                Calendar myCalendar = Calendar.getInstance();
                int year = myCalendar.get(Calendar.YEAR);
                int month = myCalendar.get(Calendar.MONTH);
                int day = myCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpDialog = new DatePickerDialog(editbslnme2.this, new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth)
                    {
                        // monthOfYear is zero-based, hence the +1; nothing is zero-padded, so day
                        // 5 with monthOfYear 2 is written as "5.3." followed by the year.
                        editTextGun.setText(dayOfMonth + "." + (monthOfYear + 1)  + "." + year);
                    }
                }, year, month, day);
                Calendar c = Calendar.getInstance();
                // Capping at the current moment keeps future dates from being picked.
                dpDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                dpDialog.setTitle("Tarih Seçiniz");
                // DatePickerDialog is its own click listener, so passing it here only relabels the
                // buttons and keeps their usual set and cancel behaviour.
                dpDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dpDialog);
                dpDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dpDialog);
                dpDialog.show();
            }
        });

        editTextSaat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                // The time picker opens at the current hour and minute in 24-hour mode.
                int sat = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int dakika = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(editbslnme2.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int sat, int dakika) {
                        // Zero-padded like the list screen's "HH:mm": 9:05 is written as "09:05".
                        editTextSaat.setText(String.format("%02d:%02d", sat, dakika));

                    }
                }, sat, dakika, true);
                // The dialog acts as its own listener again, so only the labels change.
                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE,"Seç",mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal",mTimePicker);
                mTimePicker.show();
            }
        });



        updateBt = (Button) findViewById(R.id.updateBt);

        updateBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try
                {
                    // The fields are read here and saved exactly as typed. The id is the one taken
                    // from the extras in onCreate.
                    databaseHelper.KayitGuncelle(id,editTextYon.getText().toString(),editTextMiktar.getText().toString(),editTextGun.getText().toString(),editTextSaat.getText().toString());
                    // KayitGuncelle returns nothing, so this toast shows even when no row had that
                    // id.
                    Toast.makeText(editbslnme2.this, "Güncelleme Başarılı!", Toast.LENGTH_SHORT).show();
                    // A new list screen is started and this one finished, so the list reloads and
                    // this screen leaves the back stack.
                    Intent intent = new Intent(editbslnme2.this,BeslenmeDataActivity2.class);

                    startActivity(intent);
                    editbslnme2.this.finish();

                }


                catch (Exception e)
                {
                    // On failure the user stays here with no toast, and the exception is only
                    // logged.
                    Log.e(TAG, "errorrrrr !!");
                    e.printStackTrace();
                }

            }


        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up starts the list screen but does not finish this activity, and it shows no
        // interstitial.
        if(id == android.R.id.home){
            Intent intent = new Intent(editbslnme2.this,BeslenmeDataActivity2.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        // The list is started first, then the ad is shown if ready, and super.onBackPressed
        // finishes this screen last.
        Intent intent = new Intent(editbslnme2.this,BeslenmeDataActivity2.class);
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

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Gets ad size.
     *
     * @return the ad size.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp for the adaptive size: 1080 px at density 2.75 gives 392.7, which
        // truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
