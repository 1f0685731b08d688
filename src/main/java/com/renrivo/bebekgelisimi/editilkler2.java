package com.renrivo.bebekgelisimi;

import android.app.DatePickerDialog;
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
 * Edit screen for one saved record. The fields start from the launching intent's extras, and the
 * update button writes them back through IlklerDatabaseHelper2 before returning to
 * IlklerDataActivity2.
 */
public class editilkler2 extends AppCompatActivity {
    EditText editTextIlk;
    EditText editTextNot;
    EditText editTextGun;
    Button updateBt;
    Long id;

    private IlklerDatabaseHelper2 databaseHelper;

    private InterstitialAd mInterstitialAd;
    private static final String TAG = editilkler2.class.getSimpleName();

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen inflates the same layout as editilkler, so every view id looked up below must
        // exist in that layout.
        setContentView(R.layout.editilkler);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        //interstitial
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so this callback may run after the user has left the screen. A
        // failed load leaves the field null, and showInterstitial then does nothing.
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
        // The view is attached to its container before loadBanner sets its size. AdView needs both
        // its unit id and its size set before loadAd is called.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();


        editTextIlk = (EditText) findViewById(R.id.et_ilk);
        editTextNot = (EditText) findViewById(R.id.et_not);
        editTextGun = (EditText) findViewById(R.id.et_gun);



        // The launching intent must carry extras. Bundle.getLong returns 0 when "i_id" is absent,
        // so the later update would target id 0.
        Bundle databundle=getIntent().getExtras();
        id=databundle.getLong("i_id");

        String i_ilk = getIntent().getExtras().getString("i_ilk");
        editTextIlk.setText(i_ilk);

        String i_not = getIntent().getExtras().getString("i_not");
        editTextNot.setText(i_not);

        String i_gun = getIntent().getExtras().getString("i_gun");
        editTextGun.setText(i_gun);

        // instanceiate database

        databaseHelper = new IlklerDatabaseHelper2(this);

        // The picker always opens on today's date, not on the date already shown in the field.
        editTextGun.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Calendar myCalendar = Calendar.getInstance();
                int year = myCalendar.get(Calendar.YEAR);
                int month = myCalendar.get(Calendar.MONTH);
                int day = myCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpDialog = new DatePickerDialog(editilkler2.this, new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth)
                    {
                        // DatePicker months run 0 to 11, hence the +1. Nothing is zero-padded, so
                        // day 5 of month index 2 becomes "5.3.<year>".
                        editTextGun.setText(dayOfMonth + "." + (monthOfYear + 1)  + "." + year);
                    }
                }, year, month, day);
                Calendar c = Calendar.getInstance();
                // Selection is capped at the current moment, so future days cannot be chosen.
                dpDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                dpDialog.setTitle("Tarih Seçiniz");
                // The dialog is passed as its own click listener so its built-in handling stays in
                // place. The positive button still delivers the date to onDateSet; only the labels
                // change.
                dpDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dpDialog);
                dpDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dpDialog);
                dpDialog.show();
            }
        });

        updateBt = (Button) findViewById(R.id.updateBt);

        updateBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try
                {
                    // The fields are read here and saved exactly as typed. The id is the one taken
                    // from the extras in onCreate.
                    databaseHelper.KayitGuncelle(id,editTextIlk.getText().toString(),editTextNot.getText().toString(),editTextGun.getText().toString());
                    Toast.makeText(editilkler2.this, "Güncelleme Başarılı!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(editilkler2.this,IlklerDataActivity2.class);

                    // The list screen is started and then this one is finished, so this edit
                    // screen leaves the back stack. Pressing back from the list does not return
                    // here.
                    startActivity(intent);
                    editilkler2.this.finish();

                }


                catch (Exception e)
                {
                    // Any failure in the update is only logged. No toast appears, and the screen
                    // stays open with the entered values.
                    Log.e(TAG, "errorrrrr !!");
                    e.printStackTrace();
                }

            }


        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home){
            // Opens the list screen, then shows the interstitial only if one has finished loading.
            // This activity is not finished here.
            Intent intent = new Intent(editilkler2.this,IlklerDataActivity2.class);
            startActivity(intent);
            showInterstitial();
        }
        // Up is not consumed here; the superclass call decides the return value.
        return super.onOptionsItemSelected(item);
    }



    /**
     * The list screen is started before super finishes this activity. No interstitial is shown on
     * back.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(editilkler2.this,IlklerDataActivity2.class);
        startActivity(intent);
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

        // Converts pixels to density-independent units and truncates: 1080 px at density 2.75
        // gives 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
