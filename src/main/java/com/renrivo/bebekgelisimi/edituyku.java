/*
 * Lets the user correct one saved sleep record. onCreate loads an interstitial and an adaptive
 * banner, fills four fields from the extras of the launching intent, and wires pickers onto them:
 * a date picker for the day and one shared 24-hour time picker for the duration and both clock
 * times. The update button sends the field texts to UykuDatabaseHelper.KayitGuncelle under the
 * record key held in id, together with a value UykuDataActivity.saniye derives from the duration,
 * and then replaces this screen with the sleep list. Back and the up arrow also open that list,
 * and only the up arrow shows the interstitial, once it has loaded.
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
 * Edit screen for one saved sleep. The fields start from the launching intent's "u_" extras, and
 * the update button writes them back through UykuDatabaseHelper before returning to
 * UykuDataActivity.
 */
public class edituyku extends AppCompatActivity {
    EditText editTextSure;
    EditText editTextUyuma;
    EditText editTextUyanma;
    EditText editTextGun;
    Button updateBt;
    /**
     * Key of the record being edited, read once from the "u_id" extra; Bundle.getLong gives 0 when
     * that extra is absent.
     */
    Long id;

    private UykuDatabaseHelper databaseHelper;

    /**
     * Stays null until the load callback delivers an ad, and is set back to null when loading
     * fails, so showInterstitial can test it before showing.
     */
    private InterstitialAd mInterstitialAd;
    private static final String TAG = edituyku.class.getSimpleName();

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edituyku);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        //interstitial
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading runs in the background and the result arrives later through this callback, so
        // the ad may still be missing when the user leaves.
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
        // The banner view is made in code and added to the container before loadBanner, which
        // needs both the unit id and the size set before it requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();


        editTextSure = (EditText) findViewById(R.id.et_sure);
        editTextUyuma = (EditText) findViewById(R.id.et_uyumas);
        editTextUyanma = (EditText) findViewById(R.id.et_uyanmas);
        editTextGun = (EditText) findViewById(R.id.et_gun);

        Bundle databundle=getIntent().getExtras();
        // The four fields below show the stored strings exactly as passed in; a missing extra
        // gives null, which leaves that field empty.
        id=databundle.getLong("u_id");

        editTextSure.setText(databundle.getString("u_sure"));
        editTextUyuma.setText(databundle.getString("u_uyumaS"));
        editTextUyanma.setText(databundle.getString("u_uyanmaS"));
        editTextGun.setText(databundle.getString("u_gun"));

        // instanceiate database

        databaseHelper = new UykuDatabaseHelper(this);

        // The day is written as "d.M", the same shape the sleep screen uses.
        editTextGun.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The picker opens on today's date, not on the day already in the field.
                Calendar myCalendar = Calendar.getInstance();
                int year = myCalendar.get(Calendar.YEAR);
                int month = myCalendar.get(Calendar.MONTH);
                int day = myCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpDialog = new DatePickerDialog(edituyku.this, new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth)
                    {
                        // monthOfYear counts from 0, hence the +1: day 5 with monthOfYear 2
                        // becomes "5.3", with no leading zeros.
                        editTextGun.setText(dayOfMonth + "." + (monthOfYear + 1));
                    }
                }, year, month, day);
                Calendar c = Calendar.getInstance();
                // The latest pickable day is now, so a future day cannot be chosen.
                dpDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                dpDialog.setTitle("Tarih Seçiniz");
                // Passing the dialog itself as the button listener only renames its buttons while
                // keeping the dialog's own handling: the positive one reports the date and the
                // negative one closes it.
                dpDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dpDialog);
                dpDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dpDialog);
                dpDialog.show();
            }
        });

        // The duration and both times share one picker, which writes the clicked field as "H:M".
        View.OnClickListener saatSec = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                // Like the date picker, it starts from the current clock time rather than the
                // field's text, and the final true argument makes it a 24-hour picker.
                int sat = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int dakika = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                // The callback writes into whichever field was clicked, unpadded: hour 7 and
                // minute 5 become "7:5".
                mTimePicker = new TimePickerDialog(edituyku.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int sat, int dakika) {
                        ((EditText) v).setText(sat + ":" + dakika);

                    }
                }, sat, dakika, true);
                mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE,"Seç",mTimePicker);
                mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE,"İptal",mTimePicker);
                mTimePicker.show();
            }
        };
        editTextSure.setOnClickListener(saatSec);
        editTextUyuma.setOnClickListener(saatSec);
        editTextUyanma.setOnClickListener(saatSec);



        updateBt = (Button) findViewById(R.id.updateBt);

        updateBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try
                {
                    // The duration text is read once and used both as the stored text and as the
                    // input of UykuDataActivity.saniye, whose result goes in as the last argument
                    // of KayitGuncelle.
                    String Sure = editTextSure.getText().toString();

                    // The toast and the navigation come after KayitGuncelle, so they happen only
                    // when it returns without throwing.
                    databaseHelper.KayitGuncelle(id,Sure,editTextUyuma.getText().toString(),editTextUyanma.getText().toString(),editTextGun.getText().toString(),UykuDataActivity.saniye(Sure));
                    Toast.makeText(edituyku.this, "Güncelleme Başarılı!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(edituyku.this,UykuDataActivity.class);

                    startActivity(intent);
                    // Finishing after starting the list keeps this edit screen off the back stack.
                    edituyku.this.finish();

                }


                catch (Exception e)
                {
                    // Any failure in the update, such as a duration that is not "H:M", is only
                    // logged. No toast appears, and the screen stays open with the entered values.
                    Log.e(TAG, "errorrrrr !!");
                    e.printStackTrace();
                }

            }


        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This id is the menu item's id; inside this method it hides the record key field of the
        // same name.
        int id = item.getItemId();

        if(id == android.R.id.home){
            Intent intent = new Intent(edituyku.this,UykuDataActivity.class);
            startActivity(intent);
            // The list is started first and the ad is shown only if loading has finished; nothing
            // here finishes this screen, and the default handling's result is returned.
            showInterstitial();
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        Intent intent = new Intent(edituyku.this,UykuDataActivity.class);
        startActivity(intent);
        // The new list is started before the default back handling finishes this screen.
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

        // Pixels divided by density give the width in dp, truncated: 1080 pixels at density 2.625
        // give 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
