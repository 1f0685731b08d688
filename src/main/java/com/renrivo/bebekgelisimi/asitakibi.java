/*
 * Runs a screen of seventeen rows, each with a checkbox, a date label and an edit button, and
 * keeps one text value per row in the default SharedPreferences under the keys k_asiDurum1 to
 * k_asiDurum17. onCreate finds the views, starts the interstitial and banner ad loads, and then
 * calls cbDurum to read every stored value and set each row; only after that does it attach the
 * checkbox listeners and the edit-button handlers. Checking a box stores the date the screen was
 * created, and unchecking it stores the "Yapılmadı" marker. An edit button opens a date picker,
 * and the chosen date overwrites the stored text. The stored string alone decides a row's state on
 * the next visit: null or the marker means unchecked, and any other text is shown as the row's
 * date.
 */
package com.renrivo.bebekgelisimi;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity behind R.layout.asitakibi. Each row index n ties asiCbn, asiTvn, asiEditn, asiDurumn
 * and the key k_asiDurumn together, so changing a row means changing the same index in tanimla,
 * cbDurum, the onCreate listener block and editButtonlar.
 */
public class asitakibi extends AppCompatActivity {

    /**
     * Row checkboxes, bound in tanimla. Checked means the row's stored value is a date text rather
     * than the marker or nothing at all.
     */
    private CheckBox asiCb1;
    private CheckBox asiCb2;
    private CheckBox asiCb3;
    private CheckBox asiCb4;
    private CheckBox asiCb5;
    private CheckBox asiCb6;
    private CheckBox asiCb7;
    private CheckBox asiCb8;
    private CheckBox asiCb9;
    private CheckBox asiCb10;
    private CheckBox asiCb11;
    private CheckBox asiCb12;
    private CheckBox asiCb13;
    private CheckBox asiCb14;
    private CheckBox asiCb15;
    private CheckBox asiCb16;
    private CheckBox asiCb17;

    /**
     * Per-row values. tanimla presets each one to the marker, and cbDurum then overwrites it with
     * the stored string, or with null when the key was never written. Only cbDurum reads these
     * fields. The listeners write to preferences directly and leave these fields alone, so they
     * keep the values read when the screen started.
     */
    private String asiDurum1;
    private String asiDurum2;
    private String asiDurum3;
    private String asiDurum4;
    private String asiDurum5;
    private String asiDurum6;
    private String asiDurum7;
    private String asiDurum8;
    private String asiDurum9;
    private String asiDurum10;
    private String asiDurum11;
    private String asiDurum12;
    private String asiDurum13;
    private String asiDurum14;
    private String asiDurum15;
    private String asiDurum16;
    private String asiDurum17;

    /**
     * Per-row edit buttons. They are VISIBLE only while the row is checked; INVISIBLE hides a
     * button but keeps its space in the layout, so the rows do not shift when it toggles.
     */
    private Button asiEdit1;
    private Button asiEdit2;
    private Button asiEdit3;
    private Button asiEdit4;
    private Button asiEdit5;
    private Button asiEdit6;
    private Button asiEdit7;
    private Button asiEdit8;
    private Button asiEdit9;
    private Button asiEdit10;
    private Button asiEdit11;
    private Button asiEdit12;
    private Button asiEdit13;
    private Button asiEdit14;
    private Button asiEdit15;
    private Button asiEdit16;
    private Button asiEdit17;

    /**
     * Per-row labels that show either the row's date text or the marker. The date-picker callbacks
     * in editButtonlar read the label back to get the string they save.
     */
    private TextView asiTv1;
    private TextView asiTv2;
    private TextView asiTv3;
    private TextView asiTv4;
    private TextView asiTv5;
    private TextView asiTv6;
    private TextView asiTv7;
    private TextView asiTv8;
    private TextView asiTv9;
    private TextView asiTv10;
    private TextView asiTv11;
    private TextView asiTv12;
    private TextView asiTv13;
    private TextView asiTv14;
    private TextView asiTv15;
    private TextView asiTv16;
    private TextView asiTv17;

    /**
     * Default SharedPreferences, assigned in cbDurum. Every checkbox listener and date callback
     * writes through it, so it must be set before any of them can run, and the call order in
     * onCreate ensures this.
     */
    private SharedPreferences preferences;

    //AdMob
    private AdView adView;
    /**
     * Layout container that the banner AdView is added to in onCreate.
     */
    private FrameLayout adContainerView;
    /**
     * Null until onAdLoaded delivers an ad, and set back to null when a load fails;
     * showInterstitial checks it before showing.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Order matters here. tanimla must bind the views before cbDurum touches them, and cbDurum
     * must run before the checkbox listeners are attached. If the listeners came first, restoring
     * a checked row with setChecked(true) would fire its listener and replace the saved date with
     * today's.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated by setContentView before tanimla can find any view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asitakibi);

        // Shows the toolbar up arrow; its taps reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Binds all view fields and presets the asiDurum fields; later steps call methods on these
        // views.
        tanimla();

        // Shared request object for the interstitial load below; the banner builds its own request
        // in loadBanner.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously, and the result arrives later in one of the two callbacks on the
        // main thread. Nothing here waits for it, so the screen works whether or not an ad ever
        // loads.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    // Keeps the loaded ad so showInterstitial can display it later.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }
                    // A failed load leaves no ad to show.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the reference makes showInterstitial skip showing instead of
                        // using a stale ad.
                        mInterstitialAd = null;
                    }
                });

        // Adaptive Banner
        adContainerView = findViewById(R.id.ad_view_container);

        // Created in code rather than in the layout, given its unit id from resources and added to
        // the container; loadBanner then sets its size, which an AdView needs before loadAd is
        // called.
        adView = new AdView(this);
        // The banner unit id comes from string resources, unlike the interstitial id, which is
        // written inline above.
        adView.setAdUnitId(getString(R.string.banner_id));
        // Attached before loading so the ad has a place in the view tree when it arrives.
        adContainerView.addView(adView);
        // Sizes the banner from the screen width and starts its load.
        loadBanner();

        // Reads all 17 stored values and sets each row's checkbox, label and button. It must run
        // before the listeners below, and it also assigns preferences, which they use.
        cbDurum();

        // Taken once, when onCreate runs. Every box checked during this visit therefore stores the
        // date of that moment, not the moment of the tap, and a box unchecked and checked again
        // gets the same date back.
        final Date tarih = new Date();
        // The pattern d.M.yyyy writes day and month without leading zeros, which is the same shape
        // editButtonlar builds from the picker, so both kinds of stored text look alike to
        // cbDurum.
        final SimpleDateFormat bugun = new SimpleDateFormat("d.M.yyyy");

        // Row 1 write path. When checked, it stores the formatted creation date under k_asiDurum1,
        // shows it and reveals the edit button. When unchecked, it stores the marker, shows it and
        // hides the button, which discards any date picked earlier for this row. The branch tests
        // asiCb1.isChecked(), which carries the same new state as the isChecked argument.
        asiCb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb1.isChecked()){
                    // commit writes synchronously on the UI thread before the label changes, so
                    // the stored value and the label agree as soon as the callback returns.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum1", bugun.format(tarih));
                    editor.commit();

                    asiTv1.setText(""+bugun.format(tarih));
                    asiEdit1.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    // The marker string must match exactly the one cbDurum compares against; any
                    // other text would be restored as a date on the next visit.
                    editor.putString("k_asiDurum1", "Yapılmadı");
                    editor.commit();

                    asiTv1.setText("Yapılmadı");
                    asiEdit1.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 2 follows row 1 exactly, with k_asiDurum2, asiTv2 and asiEdit2.
        asiCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb2.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2", bugun.format(tarih));
                    editor.commit();

                    // The label gets the same text as the stored value, so the label and the key
                    // stay in step until an edit changes both.
                    asiTv2.setText(""+bugun.format(tarih));
                    asiEdit2.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2", "Yapılmadı");
                    editor.commit();

                    asiTv2.setText("Yapılmadı");
                    asiEdit2.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 3 follows the same pattern, with k_asiDurum3, asiTv3 and asiEdit3. The listener
        // fires only on a real change of checked state.
        asiCb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb3.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum3", bugun.format(tarih));
                    editor.commit();

                    asiTv3.setText(""+bugun.format(tarih));
                    asiEdit3.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    // Unchecking overwrites the key with the marker rather than removing it, so
                    // cbDurum later reads the marker instead of null, and both lead to the
                    // unchecked state.
                    editor.putString("k_asiDurum3", "Yapılmadı");
                    editor.commit();

                    asiTv3.setText("Yapılmadı");
                    asiEdit3.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 4 follows the same pattern, with k_asiDurum4, asiTv4 and asiEdit4.
        asiCb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb4.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum4", bugun.format(tarih));
                    editor.commit();

                    asiTv4.setText(""+bugun.format(tarih));
                    asiEdit4.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum4", "Yapılmadı");
                    editor.commit();

                    asiTv4.setText("Yapılmadı");
                    asiEdit4.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 5 follows the same pattern, with k_asiDurum5, asiTv5 and asiEdit5.
        asiCb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb5.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum5", bugun.format(tarih));
                    editor.commit();

                    asiTv5.setText(""+bugun.format(tarih));
                    // Showing the edit button is what makes editButtonlar's date picker reachable
                    // for this row; it stays hidden while the row is unchecked.
                    asiEdit5.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum5", "Yapılmadı");
                    editor.commit();

                    asiTv5.setText("Yapılmadı");
                    asiEdit5.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 6 follows the same pattern, with k_asiDurum6, asiTv6 and asiEdit6.
        asiCb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb6.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum6", bugun.format(tarih));
                    editor.commit();

                    asiTv6.setText(""+bugun.format(tarih));
                    asiEdit6.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum6", "Yapılmadı");
                    editor.commit();

                    asiTv6.setText("Yapılmadı");
                    asiEdit6.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 7 follows the same pattern, with k_asiDurum7, asiTv7 and asiEdit7.
        asiCb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb7.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum7", bugun.format(tarih));
                    editor.commit();

                    asiTv7.setText(""+bugun.format(tarih));
                    asiEdit7.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum7", "Yapılmadı");
                    editor.commit();

                    asiTv7.setText("Yapılmadı");
                    asiEdit7.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 8 follows the same pattern, with k_asiDurum8, asiTv8 and asiEdit8.
        asiCb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb8.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum8", bugun.format(tarih));
                    editor.commit();

                    asiTv8.setText(""+bugun.format(tarih));
                    asiEdit8.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum8", "Yapılmadı");
                    editor.commit();

                    asiTv8.setText("Yapılmadı");
                    asiEdit8.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 9 follows the same pattern, with k_asiDurum9, asiTv9 and asiEdit9.
        asiCb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb9.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum9", bugun.format(tarih));
                    editor.commit();

                    asiTv9.setText(""+bugun.format(tarih));
                    asiEdit9.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum9", "Yapılmadı");
                    editor.commit();

                    asiTv9.setText("Yapılmadı");
                    asiEdit9.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 10 follows the same pattern, with k_asiDurum10, asiTv10 and asiEdit10. A key number
        // must match its row number, or the state would be restored onto a different row.
        asiCb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb10.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum10", bugun.format(tarih));
                    editor.commit();

                    asiTv10.setText(""+bugun.format(tarih));
                    asiEdit10.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum10", "Yapılmadı");
                    editor.commit();

                    asiTv10.setText("Yapılmadı");
                    asiEdit10.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 11 follows the same pattern, with k_asiDurum11, asiTv11 and asiEdit11.
        asiCb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb11.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum11", bugun.format(tarih));
                    editor.commit();

                    asiTv11.setText(""+bugun.format(tarih));
                    asiEdit11.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum11", "Yapılmadı");
                    editor.commit();

                    asiTv11.setText("Yapılmadı");
                    asiEdit11.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 12 follows the same pattern, with k_asiDurum12, asiTv12 and asiEdit12.
        asiCb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb12.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum12", bugun.format(tarih));
                    editor.commit();

                    asiTv12.setText(""+bugun.format(tarih));
                    asiEdit12.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum12", "Yapılmadı");
                    editor.commit();

                    asiTv12.setText("Yapılmadı");
                    asiEdit12.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 13 follows the same pattern, with k_asiDurum13, asiTv13 and asiEdit13.
        asiCb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb13.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum13", bugun.format(tarih));
                    editor.commit();

                    asiTv13.setText(""+bugun.format(tarih));
                    asiEdit13.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum13", "Yapılmadı");
                    editor.commit();

                    asiTv13.setText("Yapılmadı");
                    asiEdit13.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 14 follows the same pattern, with k_asiDurum14, asiTv14 and asiEdit14.
        asiCb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb14.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum14", bugun.format(tarih));
                    editor.commit();

                    asiTv14.setText(""+bugun.format(tarih));
                    asiEdit14.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum14", "Yapılmadı");
                    editor.commit();

                    asiTv14.setText("Yapılmadı");
                    asiEdit14.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 15 follows the same pattern, with k_asiDurum15, asiTv15 and asiEdit15.
        asiCb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb15.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum15", bugun.format(tarih));
                    editor.commit();

                    asiTv15.setText(""+bugun.format(tarih));
                    asiEdit15.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum15", "Yapılmadı");
                    editor.commit();

                    asiTv15.setText("Yapılmadı");
                    asiEdit15.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 16 follows the same pattern, with k_asiDurum16, asiTv16 and asiEdit16.
        asiCb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb16.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum16", bugun.format(tarih));
                    editor.commit();

                    asiTv16.setText(""+bugun.format(tarih));
                    asiEdit16.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum16", "Yapılmadı");
                    editor.commit();

                    asiTv16.setText("Yapılmadı");
                    asiEdit16.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 17, the last, follows the same pattern, with k_asiDurum17, asiTv17 and asiEdit17.
        asiCb17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (asiCb17.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum17", bugun.format(tarih));
                    editor.commit();

                    asiTv17.setText(""+bugun.format(tarih));
                    asiEdit17.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum17", "Yapılmadı");
                    editor.commit();

                    asiTv17.setText("Yapılmadı");
                    asiEdit17.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Click handlers go on last. Their buttons are visible only for checked rows, so in
        // practice a date is picked only for a row that already holds a date.
        editButtonlar();
    }

    /**
     * Binds every checkbox, button and label field to its layout id and presets the 17 asiDurum
     * fields to the marker. It must run after setContentView and before cbDurum or any listener,
     * since those call methods on these views.
     */
    public void tanimla(){
        // Each id must exist in R.layout.asitakibi; findViewById returns null for an id missing
        // from the inflated layout.
        asiCb1 = findViewById(R.id.asiCb1);
        asiCb2 = findViewById(R.id.asiCb2);
        asiCb3 = findViewById(R.id.asiCb3);
        asiCb4 = findViewById(R.id.asiCb4);
        asiCb5 = findViewById(R.id.asiCb5);
        asiCb6 = findViewById(R.id.asiCb6);
        asiCb7 = findViewById(R.id.asiCb7);
        asiCb8 = findViewById(R.id.asiCb8);
        asiCb9 = findViewById(R.id.asiCb9);
        asiCb10 = findViewById(R.id.asiCb10);
        asiCb11 = findViewById(R.id.asiCb11);
        asiCb12 = findViewById(R.id.asiCb12);
        asiCb13 = findViewById(R.id.asiCb13);
        asiCb14 = findViewById(R.id.asiCb14);
        asiCb15 = findViewById(R.id.asiCb15);
        asiCb16 = findViewById(R.id.asiCb16);
        asiCb17 = findViewById(R.id.asiCb17);

        // Edit buttons are bound here and get their visibility in cbDurum and their click handlers
        // in editButtonlar.
        asiEdit1 = findViewById(R.id.asiEdit1);
        asiEdit2 = findViewById(R.id.asiEdit2);
        asiEdit3 = findViewById(R.id.asiEdit3);
        asiEdit4 = findViewById(R.id.asiEdit4);
        asiEdit5 = findViewById(R.id.asiEdit5);
        asiEdit6 = findViewById(R.id.asiEdit6);
        asiEdit7 = findViewById(R.id.asiEdit7);
        asiEdit8 = findViewById(R.id.asiEdit8);
        asiEdit9 = findViewById(R.id.asiEdit9);
        asiEdit10 = findViewById(R.id.asiEdit10);
        asiEdit11 = findViewById(R.id.asiEdit11);
        asiEdit12 = findViewById(R.id.asiEdit12);
        asiEdit13 = findViewById(R.id.asiEdit13);
        asiEdit14 = findViewById(R.id.asiEdit14);
        asiEdit15 = findViewById(R.id.asiEdit15);
        asiEdit16 = findViewById(R.id.asiEdit16);
        asiEdit17 = findViewById(R.id.asiEdit17);

        // Labels are bound here; cbDurum fills them and the callbacks update them.
        asiTv1 = findViewById(R.id.asiTv1);
        asiTv2 = findViewById(R.id.asiTv2);
        asiTv3 = findViewById(R.id.asiTv3);
        asiTv4 = findViewById(R.id.asiTv4);
        asiTv5 = findViewById(R.id.asiTv5);
        asiTv6 = findViewById(R.id.asiTv6);
        asiTv7 = findViewById(R.id.asiTv7);
        asiTv8 = findViewById(R.id.asiTv8);
        asiTv9 = findViewById(R.id.asiTv9);
        asiTv10 = findViewById(R.id.asiTv10);
        asiTv11 = findViewById(R.id.asiTv11);
        asiTv12 = findViewById(R.id.asiTv12);
        asiTv13 = findViewById(R.id.asiTv13);
        asiTv14 = findViewById(R.id.asiTv14);
        asiTv15 = findViewById(R.id.asiTv15);
        asiTv16 = findViewById(R.id.asiTv16);
        asiTv17 = findViewById(R.id.asiTv17);

        // These presets are replaced by cbDurum right after, with the stored string or null, so
        // they only hold during the short gap between the two calls.
        asiDurum1 = "Yapılmadı";
        asiDurum2 = "Yapılmadı";
        asiDurum3 = "Yapılmadı";
        asiDurum4 = "Yapılmadı";
        asiDurum5 = "Yapılmadı";
        asiDurum6 = "Yapılmadı";
        asiDurum7 = "Yapılmadı";
        asiDurum8 = "Yapılmadı";
        asiDurum9 = "Yapılmadı";
        asiDurum10 = "Yapılmadı";
        asiDurum11 = "Yapılmadı";
        asiDurum12 = "Yapılmadı";
        asiDurum13 = "Yapılmadı";
        asiDurum14 = "Yapılmadı";
        asiDurum15 = "Yapılmadı";
        asiDurum16 = "Yapılmadı";
        asiDurum17 = "Yapılmadı";
    }

    /**
     * Loads preferences and restores each row. A stored string other than the marker checks the
     * box, shows that string and reveals the edit button; null, meaning never saved, or the marker
     * unchecks it. For example, on a fresh install no key exists, so all 17 rows start unchecked
     * with the marker shown. Because no checkbox listener is attached yet, none of these
     * setChecked calls writes anything back.
     */
    public void cbDurum(){
        // Default preferences of the application context; it is stored in the field because every
        // later write goes through it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // The default of null, not the marker, tells a never-saved key apart, although both give
        // the same unchecked row below.
        asiDurum1 = preferences.getString("k_asiDurum1", null);
        asiDurum2 = preferences.getString("k_asiDurum2", null);
        asiDurum3 = preferences.getString("k_asiDurum3", null);
        asiDurum4 = preferences.getString("k_asiDurum4", null);
        asiDurum5 = preferences.getString("k_asiDurum5", null);
        asiDurum6 = preferences.getString("k_asiDurum6", null);
        asiDurum7 = preferences.getString("k_asiDurum7", null);
        asiDurum8 = preferences.getString("k_asiDurum8", null);
        asiDurum9 = preferences.getString("k_asiDurum9", null);
        asiDurum10 = preferences.getString("k_asiDurum10", null);
        asiDurum11 = preferences.getString("k_asiDurum11", null);
        asiDurum12 = preferences.getString("k_asiDurum12", null);
        asiDurum13 = preferences.getString("k_asiDurum13", null);
        asiDurum14 = preferences.getString("k_asiDurum14", null);
        asiDurum15 = preferences.getString("k_asiDurum15", null);
        asiDurum16 = preferences.getString("k_asiDurum16", null);
        asiDurum17 = preferences.getString("k_asiDurum17", null);

        // The null test comes first so equals is never called on a missing value. Any other text,
        // including a date picked by hand, counts as done.
        if (asiDurum1 != null && !asiDurum1.equals("Yapılmadı")){
            // Because the row is restored as checked, the edit button is shown along with the
            // stored text.
            asiCb1.setChecked(true);
            asiTv1.setText(asiDurum1);
            asiEdit1.setVisibility(View.VISIBLE);
        } else {
            // Unchecking explicitly keeps the row correct whatever checked state the layout
            // declared.
            asiCb1.setChecked(false);
            asiTv1.setText("Yapılmadı");
            asiEdit1.setVisibility(View.INVISIBLE);
        }
        // Row 2 is restored the same way from asiDurum2.
        if (asiDurum2 != null && !asiDurum2.equals("Yapılmadı")){
            asiCb2.setChecked(true);
            asiTv2.setText(asiDurum2);
            asiEdit2.setVisibility(View.VISIBLE);
        } else {
            asiCb2.setChecked(false);
            asiTv2.setText("Yapılmadı");
            asiEdit2.setVisibility(View.INVISIBLE);
        }
        // Row 3 is restored the same way from asiDurum3.
        if (asiDurum3 != null && !asiDurum3.equals("Yapılmadı")){
            asiCb3.setChecked(true);
            asiTv3.setText(asiDurum3);
            asiEdit3.setVisibility(View.VISIBLE);
        } else {
            asiCb3.setChecked(false);
            asiTv3.setText("Yapılmadı");
            asiEdit3.setVisibility(View.INVISIBLE);
        }
        // Row 4 is restored the same way from asiDurum4.
        if (asiDurum4 != null && !asiDurum4.equals("Yapılmadı")){
            asiCb4.setChecked(true);
            asiTv4.setText(asiDurum4);
            asiEdit4.setVisibility(View.VISIBLE);
        } else {
            asiCb4.setChecked(false);
            asiTv4.setText("Yapılmadı");
            asiEdit4.setVisibility(View.INVISIBLE);
        }
        // Row 5 is restored the same way from asiDurum5.
        if (asiDurum5 != null && !asiDurum5.equals("Yapılmadı")){
            asiCb5.setChecked(true);
            asiTv5.setText(asiDurum5);
            asiEdit5.setVisibility(View.VISIBLE);
        } else {
            asiCb5.setChecked(false);
            asiTv5.setText("Yapılmadı");
            asiEdit5.setVisibility(View.INVISIBLE);
        }
        // Row 6 is restored the same way from asiDurum6.
        if (asiDurum6 != null && !asiDurum6.equals("Yapılmadı")){
            asiCb6.setChecked(true);
            asiTv6.setText(asiDurum6);
            asiEdit6.setVisibility(View.VISIBLE);
        } else {
            asiCb6.setChecked(false);
            asiTv6.setText("Yapılmadı");
            asiEdit6.setVisibility(View.INVISIBLE);
        }
        // Row 7 is restored the same way from asiDurum7.
        if (asiDurum7 != null && !asiDurum7.equals("Yapılmadı")){
            asiCb7.setChecked(true);
            asiTv7.setText(asiDurum7);
            asiEdit7.setVisibility(View.VISIBLE);
        } else {
            asiCb7.setChecked(false);
            asiTv7.setText("Yapılmadı");
            asiEdit7.setVisibility(View.INVISIBLE);
        }
        // Row 8 is restored the same way from asiDurum8.
        if (asiDurum8 != null && !asiDurum8.equals("Yapılmadı")){
            asiCb8.setChecked(true);
            asiTv8.setText(asiDurum8);
            asiEdit8.setVisibility(View.VISIBLE);
        } else {
            asiCb8.setChecked(false);
            asiTv8.setText("Yapılmadı");
            asiEdit8.setVisibility(View.INVISIBLE);
        }
        // Row 9 is restored the same way from asiDurum9.
        if (asiDurum9 != null && !asiDurum9.equals("Yapılmadı")){
            asiCb9.setChecked(true);
            asiTv9.setText(asiDurum9);
            asiEdit9.setVisibility(View.VISIBLE);
        } else {
            asiCb9.setChecked(false);
            asiTv9.setText("Yapılmadı");
            asiEdit9.setVisibility(View.INVISIBLE);
        }
        // Row 10 is restored the same way from asiDurum10.
        if (asiDurum10 != null && !asiDurum10.equals("Yapılmadı")){
            asiCb10.setChecked(true);
            asiTv10.setText(asiDurum10);
            asiEdit10.setVisibility(View.VISIBLE);
        } else {
            asiCb10.setChecked(false);
            asiTv10.setText("Yapılmadı");
            asiEdit10.setVisibility(View.INVISIBLE);
        }
        // Row 11 is restored the same way from asiDurum11.
        if (asiDurum11 != null && !asiDurum11.equals("Yapılmadı")){
            asiCb11.setChecked(true);
            asiTv11.setText(asiDurum11);
            asiEdit11.setVisibility(View.VISIBLE);
        } else {
            asiCb11.setChecked(false);
            asiTv11.setText("Yapılmadı");
            asiEdit11.setVisibility(View.INVISIBLE);
        }
        // Row 12 is restored the same way from asiDurum12.
        if (asiDurum12 != null && !asiDurum12.equals("Yapılmadı")){
            asiCb12.setChecked(true);
            asiTv12.setText(asiDurum12);
            asiEdit12.setVisibility(View.VISIBLE);
        } else {
            asiCb12.setChecked(false);
            asiTv12.setText("Yapılmadı");
            asiEdit12.setVisibility(View.INVISIBLE);
        }
        // Row 13 is restored the same way from asiDurum13.
        if (asiDurum13 != null && !asiDurum13.equals("Yapılmadı")){
            asiCb13.setChecked(true);
            asiTv13.setText(asiDurum13);
            asiEdit13.setVisibility(View.VISIBLE);
        } else {
            asiCb13.setChecked(false);
            asiTv13.setText("Yapılmadı");
            asiEdit13.setVisibility(View.INVISIBLE);
        }
        // Row 14 is restored the same way from asiDurum14.
        if (asiDurum14 != null && !asiDurum14.equals("Yapılmadı")){
            asiCb14.setChecked(true);
            asiTv14.setText(asiDurum14);
            asiEdit14.setVisibility(View.VISIBLE);
        } else {
            asiCb14.setChecked(false);
            asiTv14.setText("Yapılmadı");
            asiEdit14.setVisibility(View.INVISIBLE);
        }
        // Row 15 is restored the same way from asiDurum15.
        if (asiDurum15 != null && !asiDurum15.equals("Yapılmadı")){
            asiCb15.setChecked(true);
            asiTv15.setText(asiDurum15);
            asiEdit15.setVisibility(View.VISIBLE);
        } else {
            asiCb15.setChecked(false);
            asiTv15.setText("Yapılmadı");
            asiEdit15.setVisibility(View.INVISIBLE);
        }
        // Row 16 is restored the same way from asiDurum16.
        if (asiDurum16 != null && !asiDurum16.equals("Yapılmadı")){
            asiCb16.setChecked(true);
            asiTv16.setText(asiDurum16);
            asiEdit16.setVisibility(View.VISIBLE);
        } else {
            asiCb16.setChecked(false);
            asiTv16.setText("Yapılmadı");
            asiEdit16.setVisibility(View.INVISIBLE);
        }
        // Row 17 is restored the same way from asiDurum17, the last key read above.
        if (asiDurum17 != null && !asiDurum17.equals("Yapılmadı")){
            asiCb17.setChecked(true);
            asiTv17.setText(asiDurum17);
            asiEdit17.setVisibility(View.VISIBLE);
        } else {
            asiCb17.setChecked(false);
            asiTv17.setText("Yapılmadı");
            asiEdit17.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives each edit button a handler that opens a DatePickerDialog preset to today. Picking a
     * date writes it as text to the row's label and then, read back from that label, to the row's
     * key. The checkbox stays checked, so the picked date stays stored until the box is unchecked,
     * which replaces it with the marker.
     */
    public void editButtonlar(){
        asiEdit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Calendar on each click means the dialog always opens on the current date,
                // not on the date already stored for the row.
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which matches what the DatePickerDialog
                // constructor expects, so it is passed through unchanged.
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                // The callback runs only when the dialog reports a chosen date; dismissing the
                // dialog leaves the label and the key unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based, hence +1. For example, day 5 with
                        // month index 2 gives text starting "5.3." followed by the year, the same
                        // d.M.yyyy shape the checkbox writes.
                        asiTv1.setText(dayOfMonth + "." + (month+1) + "." + year);

                        // The saved string is taken back from the label, so the stored value is
                        // exactly the text just shown.
                        String tarih = asiTv1.getText().toString();

                        // This overwrites whatever the checkbox stored earlier for row 1, so
                        // cbDurum will show the picked date on the next visit.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum1", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                // Dialog title and button captions are set in code here for every row.
                datePickerDialog.setTitle("Tarih Seçiniz");
                // The dialog is passed as its own click listener so its built-in handling runs:
                // the positive button delivers the picked date to onDateSet and the negative one
                // dismisses without saving.
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                // The dialog is modal and not kept in a field; a new one is built on every tap.
                datePickerDialog.show();
            }
        });
        // Row 2 edit handler; it is the same as row 1 but targets asiTv2 and k_asiDurum2.
        asiEdit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The format is day, then month plus one, then year, separated by dots,
                        // with no zero padding.
                        asiTv2.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv2.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 3 edit handler, targeting asiTv3 and k_asiDurum3.
        asiEdit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv3.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv3.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum3", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 4 edit handler, targeting asiTv4 and k_asiDurum4.
        asiEdit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv4.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv4.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum4", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 5 edit handler, targeting asiTv5 and k_asiDurum5.
        asiEdit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv5.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv5.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum5", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 6 edit handler, targeting asiTv6 and k_asiDurum6.
        asiEdit6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv6.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv6.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum6", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 7 edit handler, targeting asiTv7 and k_asiDurum7.
        asiEdit7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv7.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv7.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum7", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 8 edit handler, targeting asiTv8 and k_asiDurum8.
        asiEdit8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv8.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv8.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum8", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 9 edit handler, targeting asiTv9 and k_asiDurum9.
        asiEdit9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv9.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv9.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum9", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 10 edit handler, targeting asiTv10 and k_asiDurum10.
        asiEdit10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv10.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv10.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum10", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 11 edit handler, targeting asiTv11 and k_asiDurum11.
        asiEdit11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv11.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv11.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum11", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 12 edit handler, targeting asiTv12 and k_asiDurum12.
        asiEdit12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv12.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv12.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum12", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 13 edit handler, targeting asiTv13 and k_asiDurum13.
        asiEdit13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv13.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv13.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum13", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 14 edit handler, targeting asiTv14 and k_asiDurum14.
        asiEdit14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv14.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv14.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum14", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 15 edit handler, targeting asiTv15 and k_asiDurum15.
        asiEdit15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv15.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv15.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum15", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 16 edit handler, targeting asiTv16 and k_asiDurum16.
        asiEdit16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv16.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv16.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum16", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
        // Row 17 edit handler, the last, targeting asiTv17 and k_asiDurum17.
        asiEdit17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                int yil = calendar.get(Calendar.YEAR);
                int ay = calendar.get(Calendar.MONTH);
                int gun = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(asitakibi.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        asiTv17.setText(dayOfMonth + "." + (month+1) + "." + year);

                        String tarih = asiTv17.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum17", tarih);
                        editor.commit();
                    }
                }, yil, ay, gun);

                datePickerDialog.setTitle("Tarih Seçiniz");
                datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", datePickerDialog);
                datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", datePickerDialog);
                datePickerDialog.show();
            }
        });
    }

    /**
     * A tap on the toolbar up arrow starts MainActivity; every item, the arrow included, is then
     * passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back press starts MainActivity first, and the superclass then finishes this activity. All
     * row data is already committed by then, because every change is written at the moment it
     * happens.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        super.onBackPressed();
    }

    /**
     * Shows the interstitial only when a loaded ad is held; otherwise it does nothing.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    /**
     * Builds a plain request, sets the adaptive size from getAdSize and starts the banner load in
     * the background. The size has to be set before loadAd, so the order of these calls matters.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequestBuilder.build());
    }
    /**
     * Converts the screen width from pixels to density-independent units for the anchored adaptive
     * banner. For example, 1080 pixels at density 2.625 gives 411.43, which is cast to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // getMetrics fills this object in place with the display's size and density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The width of the whole display is used rather than the width of the container the banner
        // sits in.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so a fractional width is rounded down and the banner
        // never asks for more width than the display has.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
