/*
 * Tracks a checklist of seventeen rows, each holding either a date string or the marker
 * "Yapılmadı", and persists every row as a string in the default SharedPreferences under the keys
 * k_asiDurum2_1 to k_asiDurum2_17. onCreate binds the views through tanimla and restores each row
 * through cbDurum. It then attaches checkbox listeners that write either the screen's opening date
 * or the marker, and finally editButtonlar wires per-row buttons that replace a stored date
 * through a DatePickerDialog. The preferences field, assigned in cbDurum, is the store that every
 * listener writes to, so cbDurum must run before any user input. The screen also loads an
 * interstitial and an adaptive banner ad, and sends Up and Back to MainActivity.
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
 * Row N of the screen is the tuple asiCbN, asiTvN, asiEditN plus the preference key k_asiDurum2_N,
 * for N from 1 to 17. Every per-row block below repeats the same logic with only N changed. A
 * change to one row's behaviour therefore has to be made in all seventeen copies, and in the
 * matching block in each of onCreate, cbDurum and editButtonlar, or the rows will drift apart.
 */
public class asitakibi2 extends AppCompatActivity {

    /**
     * Default SharedPreferences of the application. It is assigned only in cbDurum and is read by
     * every checkbox listener and every date-picker callback. That is why cbDurum runs in onCreate
     * before any of those listeners is attached.
     */
    private SharedPreferences preferences;
    /**
     * Per-row stored strings. tanimla seeds each one with "Yapılmadı", and cbDurum then overwrites
     * each with the preference value, which is null when the key has never been written. They are
     * read only inside cbDurum to choose each row's initial state. Listeners write to preferences
     * directly and leave these fields as they are.
     */
    private String asiDurum1, asiDurum2, asiDurum3, asiDurum4, asiDurum5, asiDurum6, asiDurum7, asiDurum8, asiDurum9, asiDurum10,
            asiDurum11, asiDurum12, asiDurum13, asiDurum14, asiDurum15, asiDurum16, asiDurum17;
    /**
     * Checkbox N records whether row N holds a date. Its listener is attached only after cbDurum
     * has set its initial checked state.
     */
    private CheckBox asiCb1, asiCb2, asiCb3, asiCb4, asiCb5, asiCb6, asiCb7, asiCb8, asiCb9, asiCb10, asiCb11, asiCb12, asiCb13, asiCb14, asiCb15,
            asiCb16, asiCb17;
    /**
     * Edit button N opens a date picker for row N. It is VISIBLE only while row N holds a date and
     * INVISIBLE otherwise, so a date can be edited only on a checked row.
     */
    private Button asiEdit1, asiEdit2, asiEdit3, asiEdit4, asiEdit5, asiEdit6, asiEdit7, asiEdit8, asiEdit9, asiEdit10, asiEdit11, asiEdit12,
            asiEdit13, asiEdit14, asiEdit15, asiEdit16, asiEdit17;
    /**
     * Text view N shows row N's value: either a date in d.M.yyyy form or "Yapılmadı". Each
     * checkbox listener and date-picker callback that sets this text also stores the same string
     * under the row's key.
     */
    private TextView asiTv1, asiTv2, asiTv3, asiTv4, asiTv5, asiTv6, asiTv7, asiTv8, asiTv9, asiTv10, asiTv11, asiTv12, asiTv13, asiTv14,
            asiTv15, asiTv16, asiTv17;
    /**
     * Loaded interstitial. It stays null until a load succeeds and is set back to null after a
     * failed load; showInterstitial checks for null before showing it.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Setup order matters. Views are bound before anything touches them, stored state is restored
     * before any listener exists, and only then are listeners attached, so restoring a checked row
     * never triggers a write.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asitakibi);
        // Needs the activity theme to provide an action bar, because getSupportActionBar returns
        // null otherwise and this call would throw. The Up arrow enabled here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before cbDurum and before any listener is attached, because both dereference
        // the view fields that tanimla fills.
        tanimla();

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and the result arrives later through the callback.
        // mInterstitialAd therefore stays null for a while after onCreate returns, even when the
        // load will succeed.
        InterstitialAd.load(asitakibi2.this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Kept so that showInterstitial can display it later.
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the reference makes showInterstitial do nothing after a failed load.
                mInterstitialAd = null;
            }
        }); //interstialAds
        // The container must exist in R.layout.asitakibi. The AdView is created in code and added
        // to it; the unit id is set here, and the adaptive size is set in loadBanner, because an
        // AdView needs both before loadAd.
        this.adContainerView = findViewById(R.id.ad_view_container);
        this.adView = new AdView(this);
        // The banner unit id comes from the string resources and has to be in place before
        // loadBanner calls loadAd.
        this.adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        // adView and adContainerView are fields declared near the end of the class. They must be
        // assigned above, before loadBanner, which dereferences adView.
        loadBanner(); //bannerAds
        // Restores all seventeen rows before the checkbox listeners below are registered.
        // setChecked fires OnCheckedChangeListener, so if this call moved after the registrations,
        // every restored checked row would rewrite its key with tarih and lose its stored date.
        cbDurum();

        // Captured once per onCreate. Every checkbox listener formats this same instant, so a row
        // checked after midnight while the screen stays open still gets the date on which the
        // screen was opened.
        Date tarih = new Date();
        // Pattern d.M.yyyy has no zero padding, which matches the text the date pickers in
        // editButtonlar build by hand. Day 7 of the first month formats as "7.1." followed by the
        // four-digit year, so both sources store strings of the same shape.
        SimpleDateFormat bugun = new SimpleDateFormat("d.M.yyyy");

        // Row 1 listener. Checking stores the formatted date, shows it and reveals the edit
        // button; unchecking stores "Yapılmadı", shows it and hides the edit button. It reads
        // asiCb1.isChecked(), which equals the isChecked argument at this point. Re-checking a row
        // overwrites any date picked earlier through its edit button.
        asiCb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb1.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    // The stored value equals the text set on the row.
                    editor.putString("k_asiDurum2_1", bugun.format(tarih));
                    // commit writes to disk synchronously before returning, so the value is
                    // persisted by the time the row text changes.
                    editor.commit();
                    // The empty-string prefix does not alter the result, which is the same String
                    // that format returned.
                    asiTv1.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    // The edit button becomes usable only once the row has a date to edit.
                    asiEdit1.setVisibility(View.VISIBLE);
                }
                else {
                    // Unchecking stores the marker string rather than removing the key. cbDurum
                    // treats "Yapılmadı" exactly like a missing key and shows the row unchecked.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_1", "Yapılmadı");
                    editor.commit();
                    asiTv1.setText("Yapılmadı");
                    // INVISIBLE rather than GONE keeps the button's space in the layout, so the
                    // row does not reflow when toggled.
                    asiEdit1.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 2 follows the same contract as row 1 under key k_asiDurum2_2.
        asiCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb2.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_2", bugun.format(tarih));
                    editor.commit();
                    asiTv2.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit2.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_2", "Yapılmadı");
                    editor.commit();
                    asiTv2.setText("Yapılmadı");
                    asiEdit2.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 3. As in every row, the date written is tarih formatted, not the time of the click.
        asiCb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb3.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_3", bugun.format(tarih));
                    editor.commit();
                    asiTv3.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit3.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_3", "Yapılmadı");
                    editor.commit();
                    asiTv3.setText("Yapılmadı");
                    asiEdit3.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 4 uses key k_asiDurum2_4. This string must match the one read in cbDurum and the one
        // written in editButtonlar, or the row would not survive a restart of the screen.
        asiCb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb4.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_4", bugun.format(tarih));
                    editor.commit();
                    asiTv4.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit4.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_4", "Yapılmadı");
                    editor.commit();
                    asiTv4.setText("Yapılmadı");
                    asiEdit4.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 5. Toggling it on and then off in one session leaves "Yapılmadı" stored rather than
        // a missing key.
        asiCb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb5.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_5", bugun.format(tarih));
                    editor.commit();
                    asiTv5.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit5.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_5", "Yapılmadı");
                    editor.commit();
                    asiTv5.setText("Yapılmadı");
                    asiEdit5.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 6. A CompoundButton calls this listener only on a real state change, so setting the
        // same checked state again writes nothing.
        asiCb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb6.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_6", bugun.format(tarih));
                    editor.commit();
                    asiTv6.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit6.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_6", "Yapılmadı");
                    editor.commit();
                    asiTv6.setText("Yapılmadı");
                    asiEdit6.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 7 writes the preference and the text together, and the revealed edit button then
        // lets the stored date be replaced.
        asiCb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb7.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_7", bugun.format(tarih));
                    editor.commit();
                    asiTv7.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit7.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_7", "Yapılmadı");
                    editor.commit();
                    asiTv7.setText("Yapılmadı");
                    asiEdit7.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 8. Each toggle creates its own Editor and commits it at once, so each toggle costs
        // one synchronous disk write on the UI thread.
        asiCb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb8.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_8", bugun.format(tarih));
                    editor.commit();
                    asiTv8.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit8.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_8", "Yapılmadı");
                    editor.commit();
                    asiTv8.setText("Yapılmadı");
                    asiEdit8.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 9, keyed k_asiDurum2_9, has the same behaviour as row 1.
        asiCb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb9.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_9", bugun.format(tarih));
                    editor.commit();
                    asiTv9.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit9.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_9", "Yapılmadı");
                    editor.commit();
                    asiTv9.setText("Yapılmadı");
                    asiEdit9.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 10. From here on the key suffix has two digits; keys are matched as whole strings,
        // so k_asiDurum2_1 and k_asiDurum2_10 stay distinct.
        asiCb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb10.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_10", bugun.format(tarih));
                    editor.commit();
                    asiTv10.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit10.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_10", "Yapılmadı");
                    editor.commit();
                    asiTv10.setText("Yapılmadı");
                    asiEdit10.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 11 under k_asiDurum2_11. Checking reveals asiEdit11, whose picker handler is
        // attached later in editButtonlar.
        asiCb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb11.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_11", bugun.format(tarih));
                    editor.commit();
                    asiTv11.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit11.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_11", "Yapılmadı");
                    editor.commit();
                    asiTv11.setText("Yapılmadı");
                    asiEdit11.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 12 under k_asiDurum2_12; the unchecked branch stores and shows the marker.
        asiCb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb12.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_12", bugun.format(tarih));
                    editor.commit();
                    asiTv12.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit12.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_12", "Yapılmadı");
                    editor.commit();
                    asiTv12.setText("Yapılmadı");
                    asiEdit12.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 13 under k_asiDurum2_13, with the same checked and unchecked branches as every other
        // row.
        asiCb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb13.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_13", bugun.format(tarih));
                    editor.commit();
                    asiTv13.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit13.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_13", "Yapılmadı");
                    editor.commit();
                    asiTv13.setText("Yapılmadı");
                    asiEdit13.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 14 under k_asiDurum2_14.
        asiCb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb14.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_14", bugun.format(tarih));
                    editor.commit();
                    asiTv14.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit14.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_14", "Yapılmadı");
                    editor.commit();
                    asiTv14.setText("Yapılmadı");
                    asiEdit14.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 15 under k_asiDurum2_15.
        asiCb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb15.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_15", bugun.format(tarih));
                    editor.commit();
                    asiTv15.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit15.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_15", "Yapılmadı");
                    editor.commit();
                    asiTv15.setText("Yapılmadı");
                    asiEdit15.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 16 under k_asiDurum2_16.
        asiCb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb16.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_16", bugun.format(tarih));
                    editor.commit();
                    asiTv16.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit16.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_16", "Yapılmadı");
                    editor.commit();
                    asiTv16.setText("Yapılmadı");
                    asiEdit16.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Row 17, the last row, under k_asiDurum2_17. A new row would need its own view ids,
        // fields, key, listener, restore block and edit handler.
        asiCb17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (asiCb17.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_17", bugun.format(tarih));
                    editor.commit();
                    asiTv17.setText(""+ bugun.format(tarih));   //textllerin güncellenmesi
                    asiEdit17.setVisibility(View.VISIBLE);
                }
                else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_asiDurum2_17", "Yapılmadı");
                    editor.commit();
                    asiTv17.setText("Yapılmadı");
                    asiEdit17.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Attaches the edit-button handlers last. They write through preferences, which cbDurum
        // has already assigned.
        editButtonlar();
    }

    /**
     * Binds each of the 51 view fields to its id in R.layout.asitakibi and seeds the seventeen
     * status strings with "Yapılmadı". It must run after setContentView, because findViewById
     * searches the content view and returns null before that view is set.
     */
    public void tanimla() {
        // If an id is missing from the layout, the field stays null, and the first use of that
        // field in cbDurum throws.
        asiCb1= findViewById(R.id.asiCb1);
        asiCb2= findViewById(R.id.asiCb2);
        asiCb3= findViewById(R.id.asiCb3);
        asiCb4= findViewById(R.id.asiCb4);
        asiCb5= findViewById(R.id.asiCb5);
        asiCb6= findViewById(R.id.asiCb6);
        asiCb7= findViewById(R.id.asiCb7);
        asiCb8= findViewById(R.id.asiCb8);
        asiCb9= findViewById(R.id.asiCb9);
        asiCb10= findViewById(R.id.asiCb10);
        asiCb11= findViewById(R.id.asiCb11);
        asiCb12= findViewById(R.id.asiCb12);
        asiCb13= findViewById(R.id.asiCb13);
        asiCb14= findViewById(R.id.asiCb14);
        asiCb15= findViewById(R.id.asiCb15);
        asiCb16= findViewById(R.id.asiCb16);
        asiCb17= findViewById(R.id.asiCb17);
        // The edit buttons, one for each checkbox, with the same numbering.
        asiEdit1= findViewById(R.id.asiEdit1);
        asiEdit2= findViewById(R.id.asiEdit2);
        asiEdit3= findViewById(R.id.asiEdit3);
        asiEdit4= findViewById(R.id.asiEdit4);
        asiEdit5= findViewById(R.id.asiEdit5);
        asiEdit6= findViewById(R.id.asiEdit6);
        asiEdit7= findViewById(R.id.asiEdit7);
        asiEdit8= findViewById(R.id.asiEdit8);
        asiEdit9= findViewById(R.id.asiEdit9);
        asiEdit10= findViewById(R.id.asiEdit10);
        asiEdit11= findViewById(R.id.asiEdit11);
        asiEdit12= findViewById(R.id.asiEdit12);
        asiEdit13= findViewById(R.id.asiEdit13);
        asiEdit14= findViewById(R.id.asiEdit14);
        asiEdit15= findViewById(R.id.asiEdit15);
        asiEdit16= findViewById(R.id.asiEdit16);
        asiEdit17= findViewById(R.id.asiEdit17);
        // The text views that display each row's date or marker.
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
        // These defaults are overwritten by cbDurum before anything reads them.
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
     * Opens the default preferences, reads the seventeen stored strings, and sets each row's
     * checkbox, text and edit-button visibility to match. A value counts as a date when it is
     * non-null and differs from "Yapılmadı", and it is then shown exactly as stored. Called only
     * from onCreate, before any listener is attached, so the setChecked calls here cause no
     * writes.
     */
    public void cbDurum() {
        // Every context of the app gets the same default preferences file. This is the only
        // assignment of preferences, so every later write depends on this method having run first.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // getString returns the null default when the key has never been written, as on first
        // launch.
        asiDurum1 = preferences.getString("k_asiDurum2_1", null);
        asiDurum2 = preferences.getString("k_asiDurum2_2", null);
        asiDurum3 = preferences.getString("k_asiDurum2_3", null);
        asiDurum4 = preferences.getString("k_asiDurum2_4", null);
        asiDurum5 = preferences.getString("k_asiDurum2_5", null);
        asiDurum6 = preferences.getString("k_asiDurum2_6", null);
        asiDurum7 = preferences.getString("k_asiDurum2_7", null);
        asiDurum8 = preferences.getString("k_asiDurum2_8", null);
        asiDurum9 = preferences.getString("k_asiDurum2_9", null);
        asiDurum10 = preferences.getString("k_asiDurum2_10", null);
        asiDurum11 = preferences.getString("k_asiDurum2_11", null);
        asiDurum12 = preferences.getString("k_asiDurum2_12", null);
        asiDurum13 = preferences.getString("k_asiDurum2_13", null);
        asiDurum14 = preferences.getString("k_asiDurum2_14", null);
        asiDurum15 = preferences.getString("k_asiDurum2_15", null);
        asiDurum16 = preferences.getString("k_asiDurum2_16", null);
        asiDurum17 = preferences.getString("k_asiDurum2_17", null);

        // Null is tested first so that equals is never called on null. The marker is compared
        // exactly, so any other stored text is treated as a date and the row is checked.
        if (asiDurum1 != null && !asiDurum1.equals("Yapılmadı")) {
            asiCb1.setChecked(true);
            asiTv1.setText(asiDurum1);
            asiEdit1.setVisibility(View.VISIBLE);
        } else {
            // The row is unchecked explicitly even if the layout declares it checked. When the
            // stored value is null, the text still falls back to the marker.
            asiCb1.setChecked(false);
            asiTv1.setText("Yapılmadı");
            asiEdit1.setVisibility(View.INVISIBLE);
        }

        // Row 2 is restored by the same rule as row 1.
        if (asiDurum2 != null && !asiDurum2.equals("Yapılmadı")) {
            asiCb2.setChecked(true);
            asiTv2.setText(asiDurum2);
            asiEdit2.setVisibility(View.VISIBLE);
        } else {
            asiCb2.setChecked(false);
            asiTv2.setText("Yapılmadı");
            asiEdit2.setVisibility(View.INVISIBLE);
        }

        if (asiDurum3 != null && !asiDurum3.equals("Yapılmadı")) {
            asiCb3.setChecked(true);
            asiTv3.setText(asiDurum3);
            asiEdit3.setVisibility(View.VISIBLE);
        } else {
            asiCb3.setChecked(false);
            asiTv3.setText("Yapılmadı");
            asiEdit3.setVisibility(View.INVISIBLE);
        }

        if (asiDurum4 != null && !asiDurum4.equals("Yapılmadı")) {
            asiCb4.setChecked(true);
            asiTv4.setText(asiDurum4);
            asiEdit4.setVisibility(View.VISIBLE);
        } else {
            asiCb4.setChecked(false);
            asiTv4.setText("Yapılmadı");
            asiEdit4.setVisibility(View.INVISIBLE);
        }

        if (asiDurum5 != null && !asiDurum5.equals("Yapılmadı")) {
            asiCb5.setChecked(true);
            asiTv5.setText(asiDurum5);
            asiEdit5.setVisibility(View.VISIBLE);
        } else {
            asiCb5.setChecked(false);
            asiTv5.setText("Yapılmadı");
            asiEdit5.setVisibility(View.INVISIBLE);
        }

        // Row 6. A date written earlier by the picker reappears here verbatim.
        if (asiDurum6 != null && !asiDurum6.equals("Yapılmadı")) {
            asiCb6.setChecked(true);
            asiTv6.setText(asiDurum6);
            asiEdit6.setVisibility(View.VISIBLE);
        } else {
            asiCb6.setChecked(false);
            asiTv6.setText("Yapılmadı");
            asiEdit6.setVisibility(View.INVISIBLE);
        }

        if (asiDurum7 != null && !asiDurum7.equals("Yapılmadı")) {
            asiCb7.setChecked(true);
            asiTv7.setText(asiDurum7);
            asiEdit7.setVisibility(View.VISIBLE);
        } else {
            asiCb7.setChecked(false);
            asiTv7.setText("Yapılmadı");
            asiEdit7.setVisibility(View.INVISIBLE);
        }

        if (asiDurum8 != null && !asiDurum8.equals("Yapılmadı")) {
            asiCb8.setChecked(true);
            asiTv8.setText(asiDurum8);
            asiEdit8.setVisibility(View.VISIBLE);
        } else {
            asiCb8.setChecked(false);
            asiTv8.setText("Yapılmadı");
            asiEdit8.setVisibility(View.INVISIBLE);
        }

        if (asiDurum9 != null && !asiDurum9.equals("Yapılmadı")) {
            asiCb9.setChecked(true);
            asiTv9.setText(asiDurum9);
            asiEdit9.setVisibility(View.VISIBLE);
        } else {
            asiCb9.setChecked(false);
            asiTv9.setText("Yapılmadı");
            asiEdit9.setVisibility(View.INVISIBLE);
        }

        // Row 10 reads key k_asiDurum2_10 into asiDurum10 above.
        if (asiDurum10 != null && !asiDurum10.equals("Yapılmadı")) {
            asiCb10.setChecked(true);
            asiTv10.setText(asiDurum10);
            asiEdit10.setVisibility(View.VISIBLE);
        } else {
            asiCb10.setChecked(false);
            asiTv10.setText("Yapılmadı");
            asiEdit10.setVisibility(View.INVISIBLE);
        }

        if (asiDurum11 != null && !asiDurum11.equals("Yapılmadı")) {
            asiCb11.setChecked(true);
            asiTv11.setText(asiDurum11);
            asiEdit11.setVisibility(View.VISIBLE);
        } else {
            asiCb11.setChecked(false);
            asiTv11.setText("Yapılmadı");
            asiEdit11.setVisibility(View.INVISIBLE);
        }

        if (asiDurum12 != null && !asiDurum12.equals("Yapılmadı")) {
            asiCb12.setChecked(true);
            asiTv12.setText(asiDurum12);
            asiEdit12.setVisibility(View.VISIBLE);
        } else {
            asiCb12.setChecked(false);
            asiTv12.setText("Yapılmadı");
            asiEdit12.setVisibility(View.INVISIBLE);
        }

        if (asiDurum13 != null && !asiDurum13.equals("Yapılmadı")) {
            asiCb13.setChecked(true);
            asiTv13.setText(asiDurum13);
            asiEdit13.setVisibility(View.VISIBLE);
        } else {
            asiCb13.setChecked(false);
            asiTv13.setText("Yapılmadı");
            asiEdit13.setVisibility(View.INVISIBLE);
        }

        // Row 14 is restored the same way.
        if (asiDurum14 != null && !asiDurum14.equals("Yapılmadı")) {
            asiCb14.setChecked(true);
            asiTv14.setText(asiDurum14);
            asiEdit14.setVisibility(View.VISIBLE);
        } else {
            asiCb14.setChecked(false);
            asiTv14.setText("Yapılmadı");
            asiEdit14.setVisibility(View.INVISIBLE);
        }

        if (asiDurum15 != null && !asiDurum15.equals("Yapılmadı")) {
            asiCb15.setChecked(true);
            asiTv15.setText(asiDurum15);
            asiEdit15.setVisibility(View.VISIBLE);
        } else {
            asiCb15.setChecked(false);
            asiTv15.setText("Yapılmadı");
            asiEdit15.setVisibility(View.INVISIBLE);
        }

        if (asiDurum16 != null && !asiDurum16.equals("Yapılmadı")) {
            asiCb16.setChecked(true);
            asiTv16.setText(asiDurum16);
            asiEdit16.setVisibility(View.VISIBLE);
        } else {
            asiCb16.setChecked(false);
            asiTv16.setText("Yapılmadı");
            asiEdit16.setVisibility(View.INVISIBLE);
        }

        // Row 17, the last restore block, follows the same rule.
        if (asiDurum17 != null && !asiDurum17.equals("Yapılmadı")) {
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
     * Gives each of the seventeen edit buttons a click handler that opens a DatePickerDialog set
     * to today's date. When a date is set, the handler shows it in the row's text view and stores
     * the same string under the row's key. The checkbox is not touched, so the row stays checked
     * and keeps its edit button.
     */
    public void editButtonlar() {

        // Row 1 editor. Its button is visible only while asiCb1 is checked.
        asiEdit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar is read on each click, so the picker opens at the current day
                // rather than at the stored date.
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, with 0 for January, which is also what
                // DatePickerDialog expects, so the value is passed through unchanged.
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                // The OnDateSetListener runs only when a date is confirmed. Cancelling leaves both
                // the text and the stored value as they were.
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker reports a zero-based month, hence month + 1. Day 7 with month
                        // 0 becomes "7.1." followed by the year, the same unpadded shape as the
                        // d.M.yyyy format used by the checkbox listeners.
                        asiTv1.setText((dayOfMonth) + "." + (month + 1) + "." + year);
                        // The string is read back from the view, so what is displayed is exactly
                        // what gets stored.
                        String asiD1 = asiTv1.getText().toString();

                        // Writes through the preferences field directly. No checkbox listener
                        // runs, so the row stays checked.
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_1", asiD1);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                // The title and both button labels are replaced. Passing dp as the click listener
                // reuses DatePickerDialog's own handling: the positive button delivers the date to
                // the OnDateSetListener and the negative button cancels.
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                // show does not block; the chosen date arrives later through the listener.
                dp.show();
            }
        });

        // Row 2 editor, storing under k_asiDurum2_2.
        asiEdit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv2.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD2 = asiTv2.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_2", asiD2);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 3 editor. It opens at today, not at the date already shown in asiTv3.
        asiEdit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv3.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD3 = asiTv3.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_3", asiD3);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 4 editor. The key written here must match the one used by the row 4 checkbox
        // listener and by cbDurum.
        asiEdit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv4.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD4 = asiTv4.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_4", asiD4);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 5 editor, storing under k_asiDurum2_5.
        asiEdit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv5.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD5 = asiTv5.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_5", asiD5);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 6 editor. A confirmed date replaces the tarih value written when the box was
        // checked.
        asiEdit6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv6.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD6 = asiTv6.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_6", asiD6);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 7 editor, storing under k_asiDurum2_7.
        asiEdit7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv7.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD7 = asiTv7.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_7", asiD7);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 8 editor, storing under k_asiDurum2_8.
        asiEdit8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv8.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD8 = asiTv8.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_8", asiD8);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 9 editor, storing under k_asiDurum2_9.
        asiEdit9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv9.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD9 = asiTv9.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_9", asiD9);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 10 editor, storing under k_asiDurum2_10.
        asiEdit10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv10.setText((dayOfMonth)+ "." + (month + 1) + "." + year);
                        String asiD10 = asiTv10.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_10", asiD10);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 11 editor, storing under k_asiDurum2_11.
        asiEdit11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv11.setText((dayOfMonth) + "." + (month + 1) + "." + year);
                        String asiD11 = asiTv11.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_11", asiD11);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 12 editor, storing under k_asiDurum2_12.
        asiEdit12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv12.setText((dayOfMonth) + "." + (month + 1) + "." + year);
                        String asiD12 = asiTv12.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_12", asiD12);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 13 editor, storing under k_asiDurum2_13.
        asiEdit13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv13.setText((dayOfMonth) + "." + (month + 1) + "." + year);
                        String asiD13 = asiTv13.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_13", asiD13);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 14 editor, storing under k_asiDurum2_14.
        asiEdit14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv14.setText((dayOfMonth) + "." + (month + 1) + "." + year);
                        String asiD14 = asiTv14.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_14", asiD14);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 15 editor, storing under k_asiDurum2_15.
        asiEdit15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv15.setText((dayOfMonth) + "." + (month + 1) + "." + year);
                        String asiD15 = asiTv15.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_15", asiD15);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 16 editor, storing under k_asiDurum2_16.
        asiEdit16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv16.setText((dayOfMonth) + "." + (month + 1) + "." + year);
                        String asiD16 = asiTv16.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_16", asiD16);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });

        // Row 17 editor, storing under k_asiDurum2_17.
        asiEdit17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                final int mYear = c.get(Calendar.YEAR);
                final int mMonth = c.get(Calendar.MONTH);
                final int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dp = new DatePickerDialog(asitakibi2.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        asiTv17.setText((dayOfMonth) + "." + (month + 1) + "." + year);
                        String asiD17 = asiTv17.getText().toString();

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("k_asiDurum2_17", asiD17);
                        editor.commit();
                    }
                }, mYear, mMonth, mDay);
                dp.setTitle("Tarih Seçiniz");
                dp.setButton(DialogInterface.BUTTON_POSITIVE, "Ayarla", dp);
                dp.setButton(DialogInterface.BUTTON_NEGATIVE, "İptal", dp);
                dp.show();
            }
        });
    }

    /**
     * Handles the Up arrow enabled in onCreate by opening MainActivity. Every item, home included,
     * is then passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            // Only a launch is requested here; this method does not finish the activity.
            startActivity(new Intent(asitakibi2.this, MainActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back opens MainActivity and then lets the default handling run, which finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(asitakibi2.this, MainActivity.class));
        // Runs after startActivity, so the launch is requested before this activity finishes.
        super.onBackPressed();
    }

    /**
     * Shows the interstitial if one has loaded. It does nothing while loading is still pending or
     * after onAdFailedToLoad.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null) mInterstitialAd.show(this);
    }

    /**
     * Holder for the banner, looked up in onCreate.
     */
    private FrameLayout adContainerView;
    /**
     * Banner view created in onCreate. Its unit id is set there and its size in loadBanner.
     */
    private AdView adView;

    // Screen width in dp, used as the ad width.
    private AdSize getAdSize() {
        // Reads the current display metrics so the width can be converted from pixels to dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The width is converted to dp and truncated. A 1080-pixel screen at density 2.625 gives
        // 411.43, which is cast to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Sets the adaptive size and starts the request. It requires adView to have been created and
     * given its unit id in onCreate, because size and unit id must both be set before loadAd.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The SDK returns a size whose width is adWidth and whose height it chooses for the
        // current orientation.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
}
