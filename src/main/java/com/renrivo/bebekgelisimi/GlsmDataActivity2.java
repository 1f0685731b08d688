/*
 * Lets the user record a height, weight, date and month entry in the GlsmDatabaseHelper2 table,
 * and lists every saved row newest first, with a banner ad and an occasional interstitial ad.
 * onCreate wires the views. Each seek bar writes its value, with a unit, into the height or weight
 * field. The date label opens a picker capped at today. A posted runnable attaches a
 * GlsmCustomCursorAdapter over getAllData. onClickAdd reads the four fields, inserts them, swaps
 * the adapter's cursor for a fresh query and sometimes shows the interstitial. Up and back both
 * start MainActivity.
 */
package com.renrivo.bebekgelisimi;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.xw.repo.BubbleSeekBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class GlsmDataActivity2 extends AppCompatActivity{

    EditText editTextBoy,editTextKilo,editTextAy;
    TextView tv_gun;
    /**
     * Month number read from preferences under aylik_key, 0 when the key is absent; it is shown in
     * the month field as, for example, 3 → "3.ay".
     */
    private int aylik=0;
    private SharedPreferences preferences;
    private ListView listView;
    private GlsmCustomCursorAdapter customAdapter;
    private GlsmDatabaseHelper2 databaseHelper;
    private static final String TAG = GlsmDataActivity.class.getSimpleName();

    private LinearLayout ll_tirnak,ll_bez,ll_banyo;
    private BubbleSeekBar seekBarBoy,seekBarKilo;
    /**
     * Null until the load callback delivers an ad, and set back to null after a failed load;
     * showInterstitial shows nothing while it is null.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    private FrameLayout adContainerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.glsmkayit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loading runs asynchronously, so a save made before onAdLoaded fires finds no ad to show.
        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(),
            new InterstitialAdLoadCallback() {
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

        // The banner is built in code and added to its container first; loadBanner then sets its
        // size, which has to happen before loadAd.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();

        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        aylik=preferences.getInt("aylik_key",0);

        editTextBoy=(EditText)findViewById(R.id.et_boy);
        editTextKilo=(EditText)findViewById(R.id.et_kilo);
        tv_gun=(TextView) findViewById(R.id.tv_gun);
        editTextAy=(EditText)findViewById(R.id.et_ay);
        editTextAy.setText(aylik+".ay");
        databaseHelper = new GlsmDatabaseHelper2(this);
        listView = (ListView) findViewById(R.id.list_data);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "clicked on item: " + position);
            }
        });
        // Posting to a Handler created on the main thread defers the adapter setup until after
        // onCreate returns. customAdapter is null until then, and onClickAdd calls changeCursor on
        // it, so saving depends on this runnable having run.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                customAdapter = new GlsmCustomCursorAdapter(GlsmDataActivity2.this, databaseHelper.getAllData());
                listView.setAdapter(customAdapter);
            }
        };
        handler.post(r);

        seekBarBoy = (BubbleSeekBar)findViewById(R.id.seekBarBoy);
        seekBarKilo = (BubbleSeekBar)findViewById(R.id.seekBarKilo);
        // Progress is set before the listener is attached, so the height field is not filled here;
        // it stays empty until the bar moves, and onClickAdd treats an empty field as missing
        // height.
        seekBarBoy.setProgress(0.0f);
        seekBarBoy.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                // The text keeps its unit suffix, e.g. 52.5 → "52.5 cm.", and onClickAdd stores
                // this text unchanged.
                editTextBoy.setText(progressFloat+" cm.");
            }
            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) { }
            @Override
            public void getProgressOnFinally(int progress, float progressFloat) { }
        });
        seekBarKilo.setProgress(0.0f);
        seekBarKilo.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, float progressFloat) {
                editTextKilo.setText(progressFloat+" kg.");
            }
            @Override
            public void getProgressOnActionUp(int progress, float progressFloat) { }
            @Override
            public void getProgressOnFinally(int progress, float progressFloat) { }
        });


        Date suankiZaman = new Date();
        // Pattern without zero padding: the fifth day of the third month becomes "5.3.<year>", the
        // same shape that the picker callback writes.
        SimpleDateFormat bicim = new SimpleDateFormat("d.M.yyyy");
        tv_gun.setText(""+ bicim.format(suankiZaman)+"");

        tv_gun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(GlsmDataActivity2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, so January arrives as 0 and is written
                        // as "1".
                        tv_gun.setText(dayOfMonth + "." + (month + 1) + "." + year);
                    }
                }, year, month, day);
                Calendar c2 = Calendar.getInstance();
                // Caps the picker at the current moment, so future days cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(c2.getTimeInMillis());
                datePickerDialog.setTitle("Tarih Seçiniz");
                // DatePickerDialog implements DialogInterface.OnClickListener, so passing the
                // dialog as its own listener keeps the default behaviour under the new labels:
                // positive reports the date to onDateSet and negative dismisses the dialog.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Seç", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Saves only when both height and weight text are non-empty; the date and month text are
     * passed on without checks. The stored values are the raw field text, including the unit
     * suffixes.
     */
    public void onClickAdd(View view) {
        String boy = editTextBoy.getText().toString();
        String kilo = editTextKilo.getText().toString();
        String tarih = tv_gun.getText().toString();
        String ay = editTextAy.getText().toString();
        if (boy.length() != 0 && kilo.length()!=0) {
            try {
                databaseHelper.insertData(boy, kilo, tarih, ay);
                // Re-queries the table so the new row shows at the top; CursorAdapter.changeCursor
                // closes the previous cursor.
                customAdapter.changeCursor(databaseHelper.getAllData());
            } catch (RuntimeException ne) {
                throw ne;
            }
            Random r = new Random();
            // nextInt(3) returns 0, 1 or 2, so about one save in three tries to show the ad.
            if(r.nextInt(3)==1){
                showInterstitial();
            }
        } else {
            // Height is checked first, so when both fields are empty only the height field shows
            // an error.
            if (boy.length() == 0) {
                editTextBoy.setError("Boy giriniz!");
            } else if (kilo.length() == 0) {
                editTextKilo.setError("Kilo giriniz!");
            }
        }
    }

    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Starts MainActivity but still returns the super result and does not finish this
            // activity.
            Intent intent = new Intent(GlsmDataActivity2.this,MainActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // Starts MainActivity; super.onBackPressed then finishes this activity.
        Intent intet=new Intent(GlsmDataActivity2.this,MainActivity.class);
        startActivity(intet);
        super.onBackPressed();
    }

    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(GlsmDataActivity2.this);
        }
    }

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

        // Converts pixels to dp for the adaptive banner: 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
