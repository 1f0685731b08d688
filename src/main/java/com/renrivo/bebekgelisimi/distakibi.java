/*
 * Keeps a twenty-row checklist in which each row has a checkbox, a date label and an edit button,
 * and stores each row's state under the keys k_disDurum1 to k_disDurum20 in the app's default
 * SharedPreferences. On creation the screen binds its views and restores every row from those
 * keys. It then attaches checkbox listeners that stamp a date or the marker "Çıkmadı", and edit
 * buttons that open a date picker to overwrite the stored date. The stored string alone sets a
 * row's state: a missing key or the marker means unticked, and any other text is shown as the date
 * and means ticked. The screen also places an adaptive banner, preloads an interstitial shown when
 * leaving through the toolbar home item, and sends both home and back to MainActivity.
 */
package com.renrivo.bebekgelisimi;

import android.app.DatePickerDialog;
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
 * Row N is built from three views and one key that share its index: disCbN, disTvN, disEditN and
 * "k_disDurumN". Each row has its own copy of every handler, so a change to one row's behavior has
 * to be repeated for all twenty, with the index kept the same in every place.
 */
public class distakibi extends AppCompatActivity {
    /**
     * Ticked state of each row. Every tick or untick writes that row's key straight away, and
     * cbDurum sets these boxes from the keys on creation.
     */
    private CheckBox disCb1, disCb2, disCb3, disCb4, disCb5, disCb6, disCb7, disCb8, disCb9, disCb10, disCb11, disCb12, disCb13, disCb14, disCb15, disCb16, disCb17, disCb18, disCb19, disCb20;
    /**
     * Per-row buttons that open the date picker. They are visible only while the matching row
     * holds a date. They use INVISIBLE rather than GONE, so the row layout keeps its space.
     */
    private Button disEdit1,disEdit2,disEdit3,disEdit4,disEdit5,disEdit6,disEdit7,disEdit8,disEdit9,disEdit10,disEdit11,disEdit12,disEdit13,disEdit14,disEdit15,disEdit16, disEdit17, disEdit18, disEdit19, disEdit20;
    /**
     * Labels that show the stored date, or the marker "Çıkmadı" when the row is unticked or has no
     * stored value.
     */
    private TextView disTv1, disTv2, disTv3, disTv4, disTv5, disTv6, disTv7, disTv8, disTv9, disTv10, disTv11, disTv12, disTv13, disTv14, disTv15, disTv16, disTv17, disTv18, disTv19, disTv20;
    /**
     * Default SharedPreferences of the application context, assigned in cbDurum. Every handler in
     * this class writes through it, so cbDurum has to run before any handler can fire.
     */
    private SharedPreferences preferences;
    /**
     * Per-row values read back in cbDurum. Each is null when its key has never been written.
     */
    private String disDurum1, disDurum2, disDurum3, disDurum4, disDurum5, disDurum6, disDurum7, disDurum8, disDurum9, disDurum10, disDurum11, disDurum12, disDurum13, disDurum14, disDurum15, disDurum16, disDurum17, disDurum18, disDurum19, disDurum20;
    /**
     * Banner created in code, hosted by adContainerView, and sized and loaded in loadBanner.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Filled by the load callback in onCreate. It stays null until loading succeeds and goes back
     * to null on failure, and showInterstitial does nothing while it is null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The call order here matters. The layout must be set before tanimla looks up views. cbDurum
     * must assign preferences and restore the rows before the checkbox listeners are attached, so
     * that restoring a ticked row with setChecked(true) fires no listener and does not overwrite
     * its stored date with a new stamp.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.distakibi);
        // Starts loading the interstitial asynchronously. The result arrives later in one of the
        // two callbacks, so mInterstitialAd can still be null if the user leaves the screen
        // quickly.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Kept so that showInterstitial can display it when the user navigates
                        // home.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the reference makes showInterstitial skip the ad after a failed
                        // load.
                        mInterstitialAd = null;

                    }
                });

        // The banner is built in code rather than in the layout, so its adaptive size can be
        // computed from the screen width in getAdSize before the ad is requested.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        // Size and request are handled together in loadBanner, which sets the size before loading,
        // in the order AdView needs.
        loadBanner();

        // Binds every row's views and fills the twenty disDurum fields with the marker. cbDurum
        // then replaces those values with what preferences hold.
        tanimla();
        cbDurum();

        // Captured once per onCreate. Every box ticked while this screen stays open is stamped
        // with this same moment, not with the time of the tap.
        Date tarih = new Date();
        // The pattern has no zero padding, so day 5 of month 3 becomes "5.3." followed by the
        // year. That is the same shape the date picker handlers write, so both sources look alike
        // on the label.
        final SimpleDateFormat bugun = new SimpleDateFormat("d.M.yyyy");

        // Row 1 tick handler. When checked, it stores the formatted stamp under k_disDurum1, shows
        // it and reveals the edit button. When unchecked, it stores the marker, which cbDurum
        // treats like a missing key, and hides the button, so any date picked earlier for this row
        // is replaced.
        disCb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the checkbox itself rather than the isChecked argument. Inside this
                // callback both already hold the new state.
                if (disCb1.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum1", bugun.format(tarih));
                    // commit writes synchronously before returning, so the value is stored even if
                    // the activity closes right after the tap.
                    editor.commit();
                    // Shows the same string that was just stored, so the label and the key stay
                    // equal.
                    disTv1.setText( bugun.format(tarih)+"");
                    disEdit1.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    // This must be exactly the text cbDurum compares against. Any other spelling
                    // would be restored as a ticked row showing that text as its date.
                    editor.putString("k_disDurum1", "Çıkmadı");
                    editor.commit();
                    disTv1.setText("Çıkmadı");
                    disEdit1.setVisibility(View.INVISIBLE);
                }
            }
        });


        // Row 2 tick handler, the same logic as row 1 on disCb2, disTv2, disEdit2 and k_disDurum2.
        // It uses the same bugun and tarih captured in onCreate, so rows ticked in one visit all
        // get the same stamp.
        disCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb2.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2", bugun.format(tarih));
                    editor.commit();
                    disTv2.setText( bugun.format(tarih)+"");
                    disEdit2.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2", "Çıkmadı");
                    editor.commit();
                    disTv2.setText("Çıkmadı");
                    disEdit2.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 3 tick handler. Unticking writes the marker rather than removing the key. The key
        // then exists, but cbDurum still restores the row as unticked.
        disCb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb3.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum3", bugun.format(tarih));
                    editor.commit();
                    disTv3.setText( bugun.format(tarih)+"");
                    disEdit3.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum3", "Çıkmadı");
                    editor.commit();
                    disTv3.setText("Çıkmadı");
                    disEdit3.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 4 tick handler. Each tap writes at once, so toggling several times writes the key
        // each time and only the last state remains.
        disCb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb4.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum4", bugun.format(tarih));
                    editor.commit();
                    disTv4.setText( bugun.format(tarih)+"");
                    disEdit4.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum4", "Çıkmadı");
                    editor.commit();
                    disTv4.setText("Çıkmadı");
                    disEdit4.setVisibility(View.INVISIBLE);
                }
            }
        });


        // Row 5 tick handler. Ticking again after a date was picked for this row replaces that
        // date with the stamp taken when the screen was created.
        disCb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb5.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum5", bugun.format(tarih));
                    editor.commit();
                    disTv5.setText( bugun.format(tarih)+"");
                    disEdit5.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum5", "Çıkmadı");
                    editor.commit();
                    disTv5.setText("Çıkmadı");
                    disEdit5.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 6 tick handler. The edit button's visibility changes only here and in cbDurum, which
        // keeps the picker reachable only while the row holds a date.
        disCb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb6.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum6", bugun.format(tarih));
                    editor.commit();
                    disTv6.setText( bugun.format(tarih)+"");
                    disEdit6.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum6", "Çıkmadı");
                    editor.commit();
                    disTv6.setText("Çıkmadı");
                    disEdit6.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 7 tick handler. The text stored here is the same text cbDurum puts on the label
        // later, so no date parsing happens anywhere on this path.
        disCb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb7.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum7", bugun.format(tarih));
                    editor.commit();
                    disTv7.setText( bugun.format(tarih)+"");
                    disEdit7.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum7", "Çıkmadı");
                    editor.commit();
                    disTv7.setText("Çıkmadı");
                    disEdit7.setVisibility(View.INVISIBLE);
                }
            }
        });


        // Row 8 tick handler. The stamp comes from the device clock at onCreate, formatted in the
        // formatter's default time zone.
        disCb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb8.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum8", bugun.format(tarih));
                    editor.commit();
                    disTv8.setText( bugun.format(tarih)+"");
                    disEdit8.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum8", "Çıkmadı");
                    editor.commit();
                    disTv8.setText("Çıkmadı");
                    disEdit8.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 9 tick handler for disCb9 and k_disDurum9. If the box index and the key index ever
        // differed, two rows would read and write one stored value.
        disCb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb9.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum9", bugun.format(tarih));
                    editor.commit();
                    disTv9.setText( bugun.format(tarih)+"");
                    disEdit9.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum9", "Çıkmadı");
                    editor.commit();
                    disTv9.setText("Çıkmadı");
                    disEdit9.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 10 tick handler. Both branches create a fresh editor and commit it, so each toggle
        // is one synchronous write.
        disCb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb10.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum10", bugun.format(tarih));
                    editor.commit();
                    disTv10.setText( bugun.format(tarih)+"");
                    disEdit10.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum10", "Çıkmadı");
                    editor.commit();
                    disTv10.setText("Çıkmadı");
                    disEdit10.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 11 tick handler. k_disDurum11 is also read in cbDurum and written by the disEdit11
        // picker, and these three places must keep using the same key.
        disCb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb11.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum11", bugun.format(tarih));
                    editor.commit();
                    disTv11.setText( bugun.format(tarih)+"");
                    disEdit11.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum11", "Çıkmadı");
                    editor.commit();
                    disTv11.setText("Çıkmadı");
                    disEdit11.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 12 tick handler. The label changes only after the commit has returned, so the view
        // is updated after the value is written.
        disCb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb12.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum12", bugun.format(tarih));
                    editor.commit();
                    disTv12.setText( bugun.format(tarih)+"");
                    disEdit12.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum12", "Çıkmadı");
                    editor.commit();
                    disTv12.setText("Çıkmadı");
                    disEdit12.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 13 tick handler. It writes only a formatted stamp or the marker, and cbDurum tells
        // the two apart by the marker alone.
        disCb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb13.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum13", bugun.format(tarih));
                    editor.commit();
                    disTv13.setText( bugun.format(tarih)+"");
                    disEdit13.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum13", "Çıkmadı");
                    editor.commit();
                    disTv13.setText("Çıkmadı");
                    disEdit13.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 14 tick handler. Hiding the edit button with INVISIBLE keeps its space, so the row
        // does not shift as the box is toggled.
        disCb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb14.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum14", bugun.format(tarih));
                    editor.commit();
                    disTv14.setText( bugun.format(tarih)+"");
                    disEdit14.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum14", "Çıkmadı");
                    editor.commit();
                    disTv14.setText("Çıkmadı");
                    disEdit14.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 15 tick handler, with the same steps as row 1 applied to the views and key of index
        // 15.
        disCb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb15.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum15", bugun.format(tarih));
                    editor.commit();
                    disTv15.setText( bugun.format(tarih)+"");
                    disEdit15.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum15", "Çıkmadı");
                    editor.commit();
                    disTv15.setText("Çıkmadı");
                    disEdit15.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 16 tick handler. Because tarih is fixed in onCreate, a screen left open past
        // midnight stamps the earlier day until the activity is created again.
        disCb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb16.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum16", bugun.format(tarih));
                    editor.commit();
                    disTv16.setText( bugun.format(tarih)+"");
                    disEdit16.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum16", "Çıkmadı");
                    editor.commit();
                    disTv16.setText("Çıkmadı");
                    disEdit16.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 17 tick handler. The edit button appears as soon as the box is ticked, so the
        // stamped date can be changed through the picker straight away.
        disCb17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb17.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum17", bugun.format(tarih));
                    editor.commit();
                    disTv17.setText( bugun.format(tarih)+"");
                    disEdit17.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum17", "Çıkmadı");
                    editor.commit();
                    disTv17.setText("Çıkmadı");
                    disEdit17.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 18 tick handler. Appending the empty string only makes the argument a String, and
        // the label text equals the stored value.
        disCb18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb18.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum18", bugun.format(tarih));
                    editor.commit();
                    disTv18.setText( bugun.format(tarih)+"");
                    disEdit18.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum18", "Çıkmadı");
                    editor.commit();
                    disTv18.setText("Çıkmadı");
                    disEdit18.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 19 tick handler. preferences is already non-null here, because cbDurum ran before
        // this listener was attached.
        disCb19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb19.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum19", bugun.format(tarih));
                    editor.commit();
                    disTv19.setText( bugun.format(tarih)+"");
                    disEdit19.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum19", "Çıkmadı");
                    editor.commit();
                    disTv19.setText("Çıkmadı");
                    disEdit19.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 20 tick handler, the last in the series. After it, onCreate wires up the edit
        // buttons.
        disCb20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (disCb20.isChecked()){
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum20", bugun.format(tarih));
                    editor.commit();
                    disTv20.setText( bugun.format(tarih)+"");
                    disEdit20.setVisibility(View.VISIBLE);
                }else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum20", "Çıkmadı");
                    editor.commit();
                    disTv20.setText("Çıkmadı");
                    disEdit20.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Attached last. The buttons exist from tanimla, and cbDurum has already set their
        // visibility from the stored values.
        editButtonlar();
    }
    /**
     * Looks up every row's checkbox, edit button and label by id and sets each disDurum field to
     * the marker. It must run after setContentView, because findViewById finds nothing before the
     * layout is set. It must also run before cbDurum and the listener wiring, which use these
     * fields.
     */
    public void tanimla(){
        disCb1 = (CheckBox) findViewById(R.id.disCb1);
        disCb2 = (CheckBox) findViewById(R.id.disCb2);
        disCb3 = (CheckBox) findViewById(R.id.disCb3);
        disCb4 = (CheckBox) findViewById(R.id.disCb4);
        disCb5 = (CheckBox) findViewById(R.id.disCb5);
        disCb6 = (CheckBox) findViewById(R.id.disCb6);
        disCb7 = (CheckBox) findViewById(R.id.disCb7);
        disCb8 = (CheckBox) findViewById(R.id.disCb8);
        disCb9 = (CheckBox) findViewById(R.id.disCb9);
        disCb10 = (CheckBox) findViewById(R.id.disCb10);
        disCb11 = (CheckBox) findViewById(R.id.disCb11);
        disCb12 = (CheckBox) findViewById(R.id.disCb12);
        disCb13 = (CheckBox) findViewById(R.id.disCb13);
        disCb14 = (CheckBox) findViewById(R.id.disCb14);
        disCb15 = (CheckBox) findViewById(R.id.disCb15);
        disCb16 = (CheckBox) findViewById(R.id.disCb16);
        disCb17 = (CheckBox) findViewById(R.id.disCb17);
        disCb18 = (CheckBox) findViewById(R.id.disCb18);
        disCb19 = (CheckBox) findViewById(R.id.disCb19);
        disCb20 = (CheckBox) findViewById(R.id.disCb20);

        // Edit buttons are bound here, and cbDurum decides their visibility afterwards.
        disEdit1 = (Button) findViewById(R.id.disEdit1);
        disEdit2 = (Button) findViewById(R.id.disEdit2);
        disEdit3 = (Button) findViewById(R.id.disEdit3);
        disEdit4 = (Button) findViewById(R.id.disEdit4);
        disEdit5 = (Button) findViewById(R.id.disEdit5);
        disEdit6 = (Button) findViewById(R.id.disEdit6);
        disEdit7 = (Button) findViewById(R.id.disEdit7);
        disEdit8 = (Button) findViewById(R.id.disEdit8);
        disEdit9 = (Button) findViewById(R.id.disEdit9);
        disEdit10 = (Button) findViewById(R.id.disEdit10);
        disEdit11 = (Button) findViewById(R.id.disEdit11);
        disEdit12 = (Button) findViewById(R.id.disEdit12);
        disEdit13 = (Button) findViewById(R.id.disEdit13);
        disEdit14 = (Button) findViewById(R.id.disEdit14);
        disEdit15 = (Button) findViewById(R.id.disEdit15);
        disEdit16 = (Button) findViewById(R.id.disEdit16);
        disEdit17 = (Button) findViewById(R.id.disEdit17);
        disEdit18 = (Button) findViewById(R.id.disEdit18);
        disEdit19 = (Button) findViewById(R.id.disEdit19);
        disEdit20 = (Button) findViewById(R.id.disEdit20);


        // Labels whose text cbDurum and the handlers replace.
        disTv1 = (TextView) findViewById(R.id.disTv1);
        disTv2 = (TextView) findViewById(R.id.disTv2);
        disTv3 = (TextView) findViewById(R.id.disTv3);
        disTv4 = (TextView) findViewById(R.id.disTv4);
        disTv5 = (TextView) findViewById(R.id.disTv5);
        disTv6 = (TextView) findViewById(R.id.disTv6);
        disTv7 = (TextView) findViewById(R.id.disTv7);
        disTv8 = (TextView) findViewById(R.id.disTv8);
        disTv9 = (TextView) findViewById(R.id.disTv9);
        disTv10 = (TextView) findViewById(R.id.disTv10);
        disTv11 = (TextView) findViewById(R.id.disTv11);
        disTv12 = (TextView) findViewById(R.id.disTv12);
        disTv13 = (TextView) findViewById(R.id.disTv13);
        disTv14 = (TextView) findViewById(R.id.disTv14);
        disTv15 = (TextView) findViewById(R.id.disTv15);
        disTv16 = (TextView) findViewById(R.id.disTv16);
        disTv17 = (TextView) findViewById(R.id.disTv17);
        disTv18 = (TextView) findViewById(R.id.disTv18);
        disTv19 = (TextView) findViewById(R.id.disTv19);
        disTv20 = (TextView) findViewById(R.id.disTv20);

        // These are starting values only. cbDurum overwrites all twenty with what preferences
        // hold, which is null for any key never written.
        disDurum1 = "Çıkmadı";
        disDurum2 = "Çıkmadı";
        disDurum3 = "Çıkmadı";
        disDurum4 = "Çıkmadı";
        disDurum5 = "Çıkmadı";
        disDurum6 = "Çıkmadı";
        disDurum7 = "Çıkmadı";
        disDurum8 = "Çıkmadı";
        disDurum9 = "Çıkmadı";
        disDurum10 = "Çıkmadı";
        disDurum11 = "Çıkmadı";
        disDurum12 = "Çıkmadı";
        disDurum13 = "Çıkmadı";
        disDurum14 = "Çıkmadı";
        disDurum15 = "Çıkmadı";
        disDurum16 = "Çıkmadı";
        disDurum17 = "Çıkmadı";
        disDurum18 = "Çıkmadı";
        disDurum19 = "Çıkmadı";
        disDurum20 = "Çıkmadı";
    }

    /**
     * Restores every row from preferences. For each index it reads k_disDurumN with a null
     * default. Null or the marker gives an unticked box, the marker on the label and a hidden edit
     * button. Any other text gives a ticked box, that text on the label and a visible button. No
     * checkbox listener exists yet, so setChecked here writes nothing back.
     */
    public void cbDurum(){
        // Assigned here rather than in tanimla, and before any read. Every later handler depends
        // on this field being set.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A null default marks a key that was never written, as on first launch. The tests below
        // treat null the same as the marker.
        disDurum1 = preferences.getString("k_disDurum1", null);
        disDurum2 = preferences.getString("k_disDurum2", null);
        disDurum3 = preferences.getString("k_disDurum3", null);
        disDurum4 = preferences.getString("k_disDurum4", null);
        disDurum5 = preferences.getString("k_disDurum5", null);
        disDurum6 = preferences.getString("k_disDurum6", null);
        disDurum7 = preferences.getString("k_disDurum7", null);
        disDurum8 = preferences.getString("k_disDurum8", null);
        disDurum9 = preferences.getString("k_disDurum9", null);
        disDurum10 = preferences.getString("k_disDurum10", null);

        disDurum11 = preferences.getString("k_disDurum11", null);
        disDurum12 = preferences.getString("k_disDurum12", null);
        disDurum13 = preferences.getString("k_disDurum13", null);
        disDurum14 = preferences.getString("k_disDurum14", null);
        disDurum15 = preferences.getString("k_disDurum15", null);
        disDurum16 = preferences.getString("k_disDurum16", null);
        disDurum17 = preferences.getString("k_disDurum17", null);
        disDurum18 = preferences.getString("k_disDurum18", null);
        disDurum19 = preferences.getString("k_disDurum19", null);
        disDurum20 = preferences.getString("k_disDurum20", null);


        // The null test comes first, so equals is never called on null. On a first run all twenty
        // rows take this branch.
        if(disDurum1 == null || disDurum1.equals("Çıkmadı")){
            disCb1.setChecked(false);
            disTv1.setText("Çıkmadı");
            disEdit1.setVisibility(View.INVISIBLE);
        }else {
            disCb1.setChecked(true);
            // Any text other than the marker is shown as it is, whether it came from a tick stamp
            // or from the date picker.
            disTv1.setText(disDurum1);
            disEdit1.setVisibility(View.VISIBLE);
        }
        // Row 2 restore, with the same null-first test as row 1 and the stored date shown when one
        // is present.
        if(disDurum2 == null || disDurum2.equals("Çıkmadı")) {
            disCb2.setChecked(false);
            disTv2.setText("Çıkmadı");
            disEdit2.setVisibility(View.INVISIBLE);
        }else {
            disCb2.setChecked(true);
            disTv2.setText(disDurum2);
            disEdit2.setVisibility(View.VISIBLE);
        }
        // Row 3 restore. A key holding the marker, left by an untick, lands in this branch just
        // like a key never written.
        if(disDurum3 == null || disDurum3.equals("Çıkmadı")){
            disCb3.setChecked(false);
            disTv3.setText("Çıkmadı");
            disEdit3.setVisibility(View.INVISIBLE);
        }else {
            disCb3.setChecked(true);
            disTv3.setText(disDurum3);
            disEdit3.setVisibility(View.VISIBLE);
        }
        // Row 4 restore. setChecked(true) fires no tick handler at this point, so the stored date
        // stays as it is instead of being re-stamped.
        if(disDurum4 == null || disDurum4.equals("Çıkmadı")) {
            disCb4.setChecked(false);
            disTv4.setText("Çıkmadı");
            disEdit4.setVisibility(View.INVISIBLE);
        }else {
            disCb4.setChecked(true);
            disTv4.setText(disDurum4);
            disEdit4.setVisibility(View.VISIBLE);
        }
        // Row 5 restore. The label gets the literal marker rather than disDurum5, because
        // disDurum5 may be null in this branch.
        if(disDurum5 == null || disDurum5.equals("Çıkmadı")){
            disCb5.setChecked(false);
            disTv5.setText("Çıkmadı");
            disEdit5.setVisibility(View.INVISIBLE);
        }else {
            disCb5.setChecked(true);
            disTv5.setText(disDurum5);
            disEdit5.setVisibility(View.VISIBLE);
        }
        // Row 6 restore. A date picked through disEdit6 is restored with the same ticked state as
        // a stamped one.
        if(disDurum6 == null || disDurum6.equals("Çıkmadı")){
            disCb6.setChecked(false);
            disTv6.setText("Çıkmadı");
            disEdit6.setVisibility(View.INVISIBLE);
        }else {
            disCb6.setChecked(true);
            disTv6.setText(disDurum6);
            disEdit6.setVisibility(View.VISIBLE);
        }
        // Row 7 restore. The edit button's visibility follows the ticked state, as it does in the
        // tick handler.
        if(disDurum7 == null || disDurum7.equals("Çıkmadı")){
            disCb7.setChecked(false);
            disTv7.setText("Çıkmadı");
            disEdit7.setVisibility(View.INVISIBLE);
        }else {
            disCb7.setChecked(true);
            disTv7.setText(disDurum7);
            disEdit7.setVisibility(View.VISIBLE);
        }
        // Row 8 restore for k_disDurum8, using the same two-way split.
        if(disDurum8 == null || disDurum8.equals("Çıkmadı")){
            disCb8.setChecked(false);
            disTv8.setText("Çıkmadı");
            disEdit8.setVisibility(View.INVISIBLE);
        }else {
            disCb8.setChecked(true);
            disTv8.setText(disDurum8);
            disEdit8.setVisibility(View.VISIBLE);
        }
        // Row 9 restore. A ticked row shows the exact stored text, since no parsing or
        // reformatting happens.
        if(disDurum9 == null || disDurum9.equals("Çıkmadı")){
            disCb9.setChecked(false);
            disTv9.setText("Çıkmadı");
            disEdit9.setVisibility(View.INVISIBLE);
        }else {
            disCb9.setChecked(true);
            disTv9.setText(disDurum9);
            disEdit9.setVisibility(View.VISIBLE);
        }
        // Row 10 restore, the last of the first ten keys read above.
        if(disDurum10 == null || disDurum10.equals("Çıkmadı")){
            disCb10.setChecked(false);
            disTv10.setText("Çıkmadı");
            disEdit10.setVisibility(View.INVISIBLE);
        }else {
            disCb10.setChecked(true);
            disTv10.setText(disDurum10);
            disEdit10.setVisibility(View.VISIBLE);
        }


        // Row 11 restore. Keys 11 to 20 follow the same rule as rows 1 to 10.
        if(disDurum11 == null || disDurum11.equals("Çıkmadı")) {
            disCb11.setChecked(false);
            disTv11.setText("Çıkmadı");
            disEdit11.setVisibility(View.INVISIBLE);
        }else {
            disCb11.setChecked(true);
            disTv11.setText(disDurum11);
            disEdit11.setVisibility(View.VISIBLE);
        }
        // Row 12 restore. A stored date makes the row ticked with its edit button visible, so the
        // date can be changed again.
        if(disDurum12 == null || disDurum12.equals("Çıkmadı")){
            disCb12.setChecked(false);
            disTv12.setText("Çıkmadı");
            disEdit12.setVisibility(View.INVISIBLE);
        }else {
            disCb12.setChecked(true);
            disTv12.setText(disDurum12);
            disEdit12.setVisibility(View.VISIBLE);
        }
        // Row 13 restore, the same branch logic applied to disCb13, disTv13 and disEdit13.
        if(disDurum13 == null || disDurum13.equals("Çıkmadı")) {
            disCb13.setChecked(false);
            disTv13.setText("Çıkmadı");
            disEdit13.setVisibility(View.INVISIBLE);
        }else {
            disCb13.setChecked(true);
            disTv13.setText(disDurum13);
            disEdit13.setVisibility(View.VISIBLE);
        }
        // Row 14 restore. An empty stored string would not equal the marker, so it would land in
        // the ticked branch with a blank label.
        if(disDurum14 == null || disDurum14.equals("Çıkmadı")){
            disCb14.setChecked(false);
            disTv14.setText("Çıkmadı");
            disEdit14.setVisibility(View.INVISIBLE);
        }else {
            disCb14.setChecked(true);
            disTv14.setText(disDurum14);
            disEdit14.setVisibility(View.VISIBLE);
        }
        // Row 15 restore, using the null-first check so that a missing key does not throw.
        if(disDurum15 == null || disDurum15.equals("Çıkmadı")){
            disCb15.setChecked(false);
            disTv15.setText("Çıkmadı");
            disEdit15.setVisibility(View.INVISIBLE);
        }else {
            disCb15.setChecked(true);
            disTv15.setText(disDurum15);
            disEdit15.setVisibility(View.VISIBLE);
        }
        // Row 16 restore. The label shows whichever date was written last, either the tick stamp
        // or a picked date.
        if(disDurum16 == null || disDurum16.equals("Çıkmadı")){
            disCb16.setChecked(false);
            disTv16.setText("Çıkmadı");
            disEdit16.setVisibility(View.INVISIBLE);
        }else {
            disCb16.setChecked(true);
            disTv16.setText(disDurum16);
            disEdit16.setVisibility(View.VISIBLE);
        }
        // Row 17 restore. Unticked rows keep their edit button hidden, so the picker can only be
        // opened on ticked rows.
        if(disDurum17 == null || disDurum17.equals("Çıkmadı")){
            disCb17.setChecked(false);
            disTv17.setText("Çıkmadı");
            disEdit17.setVisibility(View.INVISIBLE);
        }else {
            disCb17.setChecked(true);
            disTv17.setText(disDurum17);
            disEdit17.setVisibility(View.VISIBLE);
        }
        // Row 18 restore, with the same test and the same three view updates as every other row.
        if(disDurum18 == null || disDurum18.equals("Çıkmadı")){
            disCb18.setChecked(false);
            disTv18.setText("Çıkmadı");
            disEdit18.setVisibility(View.INVISIBLE);
        }else {
            disCb18.setChecked(true);
            disTv18.setText(disDurum18);
            disEdit18.setVisibility(View.VISIBLE);
        }
        // Row 19 restore for k_disDurum19.
        if(disDurum19 == null || disDurum19.equals("Çıkmadı")){
            disCb19.setChecked(false);
            disTv19.setText("Çıkmadı");
            disEdit19.setVisibility(View.INVISIBLE);
        }else {
            disCb19.setChecked(true);
            disTv19.setText(disDurum19);
            disEdit19.setVisibility(View.VISIBLE);
        }
        // Row 20 restore, the last. After this, every row on screen matches its stored key.
        if(disDurum20 == null || disDurum20.equals("Çıkmadı")){
            disCb20.setChecked(false);
            disTv20.setText("Çıkmadı");
            disEdit20.setVisibility(View.INVISIBLE);
        }else {
            disCb20.setChecked(true);
            disTv20.setText(disDurum20);
            disEdit20.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Gives each edit button a date picker that opens on today's date, not on the stored one.
     * Picking a date writes the label as day.month.year and stores that label under the row's key.
     * The checkbox is left ticked, so the row keeps its edit button.
     */
    public void editButtonlar(){
        disEdit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the picker opens on the day the button is pressed.
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, the same base DatePickerDialog expects, so it is
                // passed unchanged.
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        // DatePicker months run 0 to 11, hence month + 1. Month index 2 with day
                        // 5 gives "5.3." followed by the year, the same shape as the "d.M.yyyy"
                        // stamp.
                        disTv1.setText(day + "."+(month+1)+"." + year);
                        // Reading the label back keeps the stored string identical to the text
                        // shown.
                        String durum = disTv1.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        // Only the key changes, and the checkbox is untouched, so cbDurum will
                        // restore this row ticked with the picked date.
                        editor.putString("k_disDurum1",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                // Dialog title shown above the picker.
                tarihSec.setTitle("Tarih Seçiniz");
                // Replaces the default button labels. Passing the dialog itself as the listener
                // keeps its own handling, where the positive button hands the chosen date to
                // onDateSet and the negative button cancels without writing anything.
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Picker for row 2. It writes disTv2 and "k_disDurum2", and is reachable only while
        // disCb2 is ticked.
        disEdit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv2.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv2.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum2",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 3 picker. The picked date replaces the stored value, so a row can hold a date
        // different from the day it was ticked.
        disEdit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv3.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv3.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum3",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 4 picker. Cancelling or dismissing the dialog leaves both the label and k_disDurum4
        // unchanged.
        disEdit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv4.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv4.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum4",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 5 picker. A new dialog is built on each click, so it opens on the current day each
        // time.
        disEdit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv5.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv5.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum5",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 6 picker. The month shown in the stored text is one more than the picker's
        // zero-based month index.
        disEdit6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv6.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv6.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum6",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 7 picker, writing disTv7 and k_disDurum7 with a synchronous commit.
        disEdit7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv7.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv7.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum7",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 8 picker. The written text has no zero padding, matching the tick stamp, so both
        // look alike on the label.
        disEdit8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv8.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv8.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum8",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 9 picker. This button is only visible while disCb9 is ticked, so the picker writes
        // to a ticked row.
        disEdit9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv9.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv9.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum9",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 10 picker, the same flow as row 1 for index 10.
        disEdit10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv10.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv10.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum10",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 11 picker. The closure refers to disTv11 and the key for 11, and both must change
        // together if the index changes.
        disEdit11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv11.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv11.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum11",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 12 picker. preferences was assigned in cbDurum long before any click can reach here.
        disEdit12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv12.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv12.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum12",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 13 picker. The date is written to the label first and then stored, so the two always
        // match after onDateSet.
        disEdit13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv13.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv13.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum13",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 14 picker, opening on today through the yil, ay and gun values read at click time.
        disEdit14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv14.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv14.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum14",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 15 picker. Picking a date leaves the checkbox ticked, so no tick handler fires and
        // the picked date is not re-stamped.
        disEdit15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv15.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv15.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum15",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 16 picker for disTv16 and k_disDurum16.
        disEdit16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv16.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv16.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum16",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 17 picker. A later untick of disCb17 overwrites the date set here with the marker.
        disEdit17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv17.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv17.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum17",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 18 picker, the same three steps: show the text, read it back and commit it under the
        // row's key.
        disEdit18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv18.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv18.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum18",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 19 picker. The stored value is plain text, so cbDurum restores it without checking
        // that it is a valid date.
        disEdit19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv19.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv19.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum19",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });

        // Row 20 picker, the last edit button wired. It works like row 1 for index 20.
        disEdit20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSec = new DatePickerDialog(distakibi.this, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day)
                    {
                        disTv20.setText(day + "."+(month+1)+"." + year);
                        String durum = disTv20.getText().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_disDurum20",  durum);
                        editor.commit();

                    }
                },yil, ay, gun);
                tarihSec.setTitle("Tarih Seçiniz");
                tarihSec.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSec);
                tarihSec.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSec);
                tarihSec.show();

            }
        });
    }
    /**
     * Handles only the toolbar home item, which opens MainActivity and then shows the interstitial
     * if one has loaded. Every item, home included, still falls through to the superclass, and its
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            startActivity(new Intent(distakibi.this, MainActivity.class));
            // Called after MainActivity is started. If loading is still pending or has failed,
            // nothing is shown.
            showInterstitial();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Starts MainActivity and then lets the default back handling finish this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(distakibi.this, MainActivity.class));
        super.onBackPressed();
    }

    /**
     * Shows the preloaded interstitial over this activity. A null reference, from a load still
     * pending or one that failed, makes this call do nothing.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(distakibi.this);
        }
    }

    /**
     * Sets the computed size before loadAd, the order AdView needs. The request carries no extra
     * options.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    /**
     * Converts the display width from pixels to density-independent pixels, because the adaptive
     * banner call takes its width in dp. For example, 1080 px at density 2.75 gives 392.7, which
     * the cast truncates to 392. The returned size fits that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills the passed object with the default display's size and density.
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
