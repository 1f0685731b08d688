/*
 * Keeps a twenty-row checklist in which each row has a checkbox, a date label and an edit button,
 * and saves each row's state in the default SharedPreferences under "k_disDurum2_1" through
 * "k_disDurum2_20". onCreate starts an interstitial load and an adaptive banner, then binds the
 * views in tanimla and restores every row in cbDurum. Only after that does it attach the checkbox
 * listeners and, last, the edit-button listeners in editButtonlar. A stored value is either the
 * sentinel "Çıkmadı" or a day.month.year string with no zero padding. Checking a box stores a date
 * and unchecking stores the sentinel, while the edit button's date picker overwrites the stored
 * date. Leaving by the home item or the back key starts MainActivity, and the home path also shows
 * the interstitial if one has loaded.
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
 * The row number n links disCbn, disTvn, disEditn, disDurumn and the key "k_disDurum2_n". Changing
 * one of them without the others splits the row, so its saved state no longer comes back after a
 * restart.
 */
public class distakibi2 extends AppCompatActivity {

    /**
     * One checkbox per row, where checked means a date is recorded for that row. tanimla assigns
     * them, and they must be non-null before cbDurum and the listener setup in onCreate touch
     * them.
     */
    private CheckBox disCb1, disCb2, disCb3, disCb4, disCb5, disCb6, disCb7, disCb8, disCb9, disCb10,
            disCb11, disCb12, disCb13, disCb14, disCb15, disCb16, disCb17, disCb18, disCb19,
            disCb20;

    /**
     * A string snapshot per row. tanimla fills each with the sentinel, and cbDurum then replaces
     * it with the stored preference, which is null for a key that was never written. Only cbDurum
     * reads these, directly after loading them.
     */
    private String disDurum1, disDurum2, disDurum3, disDurum4, disDurum5, disDurum6, disDurum7, disDurum8, disDurum9,
            disDurum10, disDurum11, disDurum12, disDurum13, disDurum14, disDurum15, disDurum16, disDurum17, disDurum18,
            disDurum19, disDurum20;

    /**
     * Per-row labels showing either the stored date text or the sentinel text, kept in step with
     * the preference value by every write path.
     */
    private TextView disTv1, disTv2, disTv3, disTv4, disTv5, disTv6, disTv7, disTv8, disTv9, disTv10,
        disTv11, disTv12, disTv13, disTv14, disTv15, disTv16, disTv17, disTv18, disTv19, disTv20;

    /**
     * Per-row buttons that open a date picker. Each is VISIBLE while its row's box is checked and
     * INVISIBLE otherwise, so the row keeps its space in the layout.
     */
    private Button disEdit1, disEdit2, disEdit3, disEdit4, disEdit5, disEdit6, disEdit7, disEdit8, disEdit9, disEdit10,
            disEdit11, disEdit12, disEdit13, disEdit14, disEdit15, disEdit16, disEdit17, disEdit18, disEdit19, disEdit20;

    /**
     * The default shared preferences, assigned only in cbDurum. Every checkbox listener and every
     * onDateSet callback writes through this field, so cbDurum has to run before any of them can
     * fire.
     */
    private SharedPreferences preferences;

    //Banner Ad
    private AdView adView;
    /**
     * Container from the layout that receives the runtime-created AdView; it must exist under
     * ad_view_container or the addView call below throws.
     */
    private FrameLayout adContainerView;
    //Interstitial
    private InterstitialAd mInterstitialAd;

    /**
     * The steps run in a fixed order. setContentView comes before any findViewById, and tanimla
     * comes before cbDurum, which calls setChecked on the bound views. cbDurum runs before the
     * checkbox listeners exist, so restoring saved state triggers no writes. editButtonlar runs
     * last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain all twenty disCb, disTv and disEdit ids plus ad_view_container.
        // A missing id leaves a null field, and the first call on it throws.
        setContentView(R.layout.distakibi);

        //Interstitial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, and its callback sets or clears mInterstitialAd. Until a load
        // succeeds, showInterstitial finds null and shows nothing.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    // Runs after onCreate has returned; it stores the loaded ad so a later
                    // home-button press can show it.
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes showInterstitial skip the ad instead
                        // of calling show on a missing object.
                        mInterstitialAd = null;
                    }
                });

        //Banner
        adContainerView = findViewById(R.id.ad_view_container);
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // The unit id comes from a string resource and is set before loadBanner calls loadAd,
        // because an AdView needs its unit id before it loads.
        adView.setAdUnitId(getString(R.string.banner_id));
        // The view is added to the container before loading so the banner has a place in the
        // hierarchy when the ad arrives.
        adContainerView.addView(adView);
        // loadBanner sizes the banner from the current screen width through getAdSize, then starts
        // the request.
        loadBanner();

        // Binds every view field; cbDurum below dereferences them all, so this call must stay
        // first.
        tanimla();
        // Restores all twenty rows from preferences and assigns the preferences field that every
        // later listener writes through.
        cbDurum();
        //Bugunun tarihi
        Date tarih = new Date();
        // The pattern "d.M.yyyy" gives day first with no zero padding. Day 7 of the ninth month
        // formats as "7.9." followed by the four-digit year, the same shape the date pickers
        // build. The Date above is read once, so every box checked during this visit to the screen
        // stores the date of that reading.
        SimpleDateFormat bugun = new SimpleDateFormat("d.M.yyyy");

        // Because this listener is attached after cbDurum, the restore step's setChecked calls do
        // not reach it. It fires on user taps or on any later setChecked call.
        disCb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Reads the same state as isChecked. Checking writes a date and unchecking writes the
                // sentinel, so each toggle overwrites the slot.
                if (disCb1.isChecked()) {
                    // commit writes to disk synchronously on the UI thread and returns a success
                    // flag, which is not checked here.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_1", bugun.format(tarih));
                    editor.commit();
                    // The label gets the same formatted string that was just stored, so screen and
                    // storage agree until the next write.
                    disTv1.setText(""+bugun.format(tarih));
                    // The edit button becomes reachable only once the row holds a date, which is
                    // what the picker then replaces.
                    disEdit1.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    // Unchecking replaces any stored date, including one chosen with the picker,
                    // by the sentinel. cbDurum later reads that as an unchecked row.
                    editor.putString("k_disDurum2_1", "Çıkmadı");
                    editor.commit();
                    disTv1.setText("Çıkmadı");
                    // INVISIBLE rather than GONE keeps the button's space, so the row layout does
                    // not shift when the box toggles.
                    disEdit1.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 2 repeats row 1's toggle logic against disTv2, disEdit2 and key "k_disDurum2_2".
        // That key must match the one cbDurum reads and the disEdit2 picker writes.
        disCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb2.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_2", bugun.format(tarih));
                    editor.commit();
                    disTv2.setText(""+bugun.format(tarih));
                    disEdit2.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_2", "Çıkmadı");
                    editor.commit();
                    disTv2.setText("Çıkmadı");
                    disEdit2.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 3 toggle. A tap on the box writes either the onCreate date or the sentinel under
        // "k_disDurum2_3" and updates disTv3 and disEdit3 to match.
        disCb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb3.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_3", bugun.format(tarih));
                    editor.commit();
                    disTv3.setText(""+bugun.format(tarih));
                    disEdit3.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_3", "Çıkmadı");
                    editor.commit();
                    disTv3.setText("Çıkmadı");
                    disEdit3.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 4 toggle, bound to "k_disDurum2_4". Each tap commits synchronously before the label
        // changes, so the stored value is updated first.
        disCb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb4.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_4", bugun.format(tarih));
                    editor.commit();
                    disTv4.setText(""+bugun.format(tarih));
                    disEdit4.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_4", "Çıkmadı");
                    editor.commit();
                    disTv4.setText("Çıkmadı");
                    disEdit4.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 5 toggle. Checking shows the edit button and stores the date; unchecking hides the
        // button and stores the sentinel under "k_disDurum2_5".
        disCb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb5.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_5", bugun.format(tarih));
                    editor.commit();
                    disTv5.setText(""+bugun.format(tarih));
                    disEdit5.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_5", "Çıkmadı");
                    editor.commit();
                    disTv5.setText("Çıkmadı");
                    disEdit5.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 6 toggle, writing "k_disDurum2_6". Rechecking a box after a picker edit stores the
        // onCreate date again and drops the picked one.
        disCb6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb6.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_6", bugun.format(tarih));
                    editor.commit();
                    disTv6.setText(""+bugun.format(tarih));
                    disEdit6.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_6", "Çıkmadı");
                    editor.commit();
                    disTv6.setText("Çıkmadı");
                    disEdit6.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 7 toggle, keyed "k_disDurum2_7". The label text and the stored string are the same
        // value in both branches.
        disCb7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb7.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_7", bugun.format(tarih));
                    editor.commit();
                    disTv7.setText(""+bugun.format(tarih));
                    disEdit7.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_7", "Çıkmadı");
                    editor.commit();
                    disTv7.setText("Çıkmadı");
                    disEdit7.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 8 toggle. The branch is chosen by disCb8.isChecked(), which is the same state the
        // callback receives as isChecked; it writes "k_disDurum2_8".
        disCb8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb8.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_8", bugun.format(tarih));
                    editor.commit();
                    disTv8.setText(""+bugun.format(tarih));
                    disEdit8.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_8", "Çıkmadı");
                    editor.commit();
                    disTv8.setText("Çıkmadı");
                    disEdit8.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 9 toggle, writing the formatted date or the sentinel to "k_disDurum2_9" and flipping
        // disEdit9 between VISIBLE and INVISIBLE.
        disCb9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb9.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_9", bugun.format(tarih));
                    editor.commit();
                    disTv9.setText(""+bugun.format(tarih));
                    disEdit9.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_9", "Çıkmadı");
                    editor.commit();
                    disTv9.setText("Çıkmadı");
                    disEdit9.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 10 toggle on "k_disDurum2_10". The key suffix is the row number, not a zero-padded
        // index, so "10" follows "9".
        disCb10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb10.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_10", bugun.format(tarih));
                    editor.commit();
                    disTv10.setText(""+bugun.format(tarih));
                    disEdit10.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_10", "Çıkmadı");
                    editor.commit();
                    disTv10.setText("Çıkmadı");
                    disEdit10.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 11 toggle, bound to disTv11, disEdit11 and "k_disDurum2_11". It mirrors row 1
        // exactly apart from those references.
        disCb11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb11.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_11", bugun.format(tarih));
                    editor.commit();
                    disTv11.setText(""+bugun.format(tarih));
                    disEdit11.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_11", "Çıkmadı");
                    editor.commit();
                    disTv11.setText("Çıkmadı");
                    disEdit11.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 12 toggle. A commit that fails leaves the label updated while storage keeps the old
        // value for "k_disDurum2_12".
        disCb12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb12.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_12", bugun.format(tarih));
                    editor.commit();
                    disTv12.setText(""+bugun.format(tarih));
                    disEdit12.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_12", "Çıkmadı");
                    editor.commit();
                    disTv12.setText("Çıkmadı");
                    disEdit12.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 13 toggle, keyed "k_disDurum2_13". Checking gives the row the date read in onCreate,
        // not a date picked by the user.
        disCb13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb13.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_13", bugun.format(tarih));
                    editor.commit();
                    disTv13.setText(""+bugun.format(tarih));
                    disEdit13.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_13", "Çıkmadı");
                    editor.commit();
                    disTv13.setText("Çıkmadı");
                    disEdit13.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 14 toggle writing "k_disDurum2_14"; after this, cbDurum on the next launch restores
        // the same checked state and text.
        disCb14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb14.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_14", bugun.format(tarih));
                    editor.commit();
                    disTv14.setText(""+bugun.format(tarih));
                    disEdit14.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_14", "Çıkmadı");
                    editor.commit();
                    disTv14.setText("Çıkmadı");
                    disEdit14.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 15 toggle on "k_disDurum2_15". Unchecking stores the sentinel rather than removing
        // the key, so cbDurum sees "Çıkmadı", not null.
        disCb15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb15.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_15", bugun.format(tarih));
                    editor.commit();
                    disTv15.setText(""+bugun.format(tarih));
                    disEdit15.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_15", "Çıkmadı");
                    editor.commit();
                    disTv15.setText("Çıkmadı");
                    disEdit15.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 16 toggle, bound to disCb16, disTv16, disEdit16 and "k_disDurum2_16".
        disCb16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb16.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_16", bugun.format(tarih));
                    editor.commit();
                    disTv16.setText(""+bugun.format(tarih));
                    disEdit16.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_16", "Çıkmadı");
                    editor.commit();
                    disTv16.setText("Çıkmadı");
                    disEdit16.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 17 toggle. The stored string for "k_disDurum2_17" has the same d.M.yyyy shape as the
        // picker output, so cbDurum treats both alike.
        disCb17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb17.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_17", bugun.format(tarih));
                    editor.commit();
                    disTv17.setText(""+bugun.format(tarih));
                    disEdit17.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_17", "Çıkmadı");
                    editor.commit();
                    disTv17.setText("Çıkmadı");
                    disEdit17.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 18 toggle, keyed "k_disDurum2_18". Each branch builds its own editor and commits it,
        // so each tap is one separate write.
        disCb18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb18.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_18", bugun.format(tarih));
                    editor.commit();
                    disTv18.setText(""+bugun.format(tarih));
                    disEdit18.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_18", "Çıkmadı");
                    editor.commit();
                    disTv18.setText("Çıkmadı");
                    disEdit18.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 19 toggle writing "k_disDurum2_19"; the edit button visibility follows the checked
        // state in both branches.
        disCb19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb19.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_19", bugun.format(tarih));
                    editor.commit();
                    disTv19.setText(""+bugun.format(tarih));
                    disEdit19.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_19", "Çıkmadı");
                    editor.commit();
                    disTv19.setText("Çıkmadı");
                    disEdit19.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Row 20, the last toggle, bound to "k_disDurum2_20". It is attached before editButtonlar,
        // though the two listener sets do not depend on each other's order.
        disCb20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (disCb20.isChecked()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_20", bugun.format(tarih));
                    editor.commit();
                    disTv20.setText(""+bugun.format(tarih));
                    disEdit20.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("k_disDurum2_20", "Çıkmadı");
                    editor.commit();
                    disTv20.setText("Çıkmadı");
                    disEdit20.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Attaches the twenty date-picker click handlers; the buttons stay hidden or shown
        // according to what cbDurum and the toggles set.
        editButtonlar();
    }

    /**
     * Binds the twenty checkboxes, twenty buttons and twenty labels by id, then resets the twenty
     * disDurum fields to the sentinel. It must run after setContentView and before cbDurum.
     */
    public void tanimla(){
        // Each cast assumes the view under that id is of the cast type; a different widget type
        // there throws ClassCastException at startup.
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

        // Edit buttons, bound in the same row order as the checkboxes; their visibility is set
        // later by cbDurum.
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

        // Date labels for each row; cbDurum overwrites their layout text with either the stored
        // date or the sentinel.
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

        // The interleaved order (1, 11, 2, 12 and so on) has no effect, since each assignment is
        // independent. In onCreate, cbDurum replaces all of these values right afterwards.
        disDurum1 = "Çıkmadı";
        disDurum11 = "Çıkmadı";
        disDurum2 = "Çıkmadı";
        disDurum12 = "Çıkmadı";
        disDurum3 = "Çıkmadı";
        disDurum13 = "Çıkmadı";
        disDurum4 = "Çıkmadı";
        disDurum14 = "Çıkmadı";
        disDurum5 = "Çıkmadı";
        disDurum15 = "Çıkmadı";
        disDurum6 = "Çıkmadı";
        disDurum16 = "Çıkmadı";
        disDurum7 = "Çıkmadı";
        disDurum17 = "Çıkmadı";
        disDurum8 = "Çıkmadı";
        disDurum18 = "Çıkmadı";
        disDurum9 = "Çıkmadı";
        disDurum19 = "Çıkmadı";
        disDurum10 = "Çıkmadı";
        disDurum20 = "Çıkmadı";
    }

    /**
     * Loads the default preferences, reads all twenty keys with a null default, then sets each
     * row's checkbox, label and button. A non-null value other than the sentinel counts as a
     * recorded date. When onCreate calls this, no checkbox listener is attached yet, so setChecked
     * here writes nothing back.
     */
    public void cbDurum(){
        // Uses the application context; the result is the app-wide default preferences file,
        // shared with any other code that asks for the default preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The null default means a key never written yields null, which the checks below handle
        // the same as the sentinel.
        disDurum1 = preferences.getString("k_disDurum2_1", null);
        disDurum2 = preferences.getString("k_disDurum2_2", null);
        disDurum3 = preferences.getString("k_disDurum2_3", null);
        disDurum4 = preferences.getString("k_disDurum2_4", null);
        disDurum5 = preferences.getString("k_disDurum2_5", null);
        disDurum6 = preferences.getString("k_disDurum2_6", null);
        disDurum7 = preferences.getString("k_disDurum2_7", null);
        disDurum8 = preferences.getString("k_disDurum2_8", null);
        disDurum9 = preferences.getString("k_disDurum2_9", null);
        disDurum10 = preferences.getString("k_disDurum2_10", null);
        disDurum11 = preferences.getString("k_disDurum2_11", null);
        disDurum12 = preferences.getString("k_disDurum2_12", null);
        disDurum13 = preferences.getString("k_disDurum2_13", null);
        disDurum14 = preferences.getString("k_disDurum2_14", null);
        disDurum15 = preferences.getString("k_disDurum2_15", null);
        disDurum16 = preferences.getString("k_disDurum2_16", null);
        disDurum17 = preferences.getString("k_disDurum2_17", null);
        disDurum18 = preferences.getString("k_disDurum2_18", null);
        disDurum19 = preferences.getString("k_disDurum2_19", null);
        disDurum20 = preferences.getString("k_disDurum2_20", null);

        // A null value or the sentinel both leave row 1 unchecked with the sentinel text. A value
        // such as "7.9." plus a year makes it checked and shows that text verbatim. Any other
        // non-sentinel string is also shown as if it were a date.
        if(disDurum1 != null && !disDurum1.equals("Çıkmadı")){
            // No listener exists yet, so this setChecked only changes the box; it does not store
            // anything again.
            disCb1.setChecked(true);
            disTv1.setText(disDurum1);
            disEdit1.setVisibility(View.VISIBLE);
        }else {
            // Setting the unchecked state explicitly makes the row correct whatever default the
            // layout gives the checkbox, label and button.
            disCb1.setChecked(false);
            disTv1.setText("Çıkmadı");
            disEdit1.setVisibility(View.INVISIBLE);
        }
        // Row 2 restore from "k_disDurum2_2". The null check comes first, so equals is never
        // called on a missing value.
        if(disDurum2 != null && !disDurum2.equals("Çıkmadı")){
            disCb2.setChecked(true);
            disTv2.setText(disDurum2);
            disEdit2.setVisibility(View.VISIBLE);
        }else {
            disCb2.setChecked(false);
            disTv2.setText("Çıkmadı");
            disEdit2.setVisibility(View.INVISIBLE);
        }
        // Row 3 restore: a stored date checks disCb3, shows the date and reveals disEdit3;
        // otherwise the row shows the sentinel.
        if(disDurum3 != null && !disDurum3.equals("Çıkmadı")){
            disCb3.setChecked(true);
            disTv3.setText(disDurum3);
            disEdit3.setVisibility(View.VISIBLE);
        }else {
            disCb3.setChecked(false);
            disTv3.setText("Çıkmadı");
            disEdit3.setVisibility(View.INVISIBLE);
        }
        // Row 4 restore. A key that was never written and a key set to the sentinel both end up
        // unchecked here.
        if(disDurum4 != null && !disDurum4.equals("Çıkmadı")){
            disCb4.setChecked(true);
            disTv4.setText(disDurum4);
            disEdit4.setVisibility(View.VISIBLE);
        }else {
            disCb4.setChecked(false);
            disTv4.setText("Çıkmadı");
            disEdit4.setVisibility(View.INVISIBLE);
        }
        // Row 5 restore from disDurum5; the shown text is the stored string itself, not a
        // reformatted date.
        if(disDurum5 != null && !disDurum5.equals("Çıkmadı")){
            disCb5.setChecked(true);
            disTv5.setText(disDurum5);
            disEdit5.setVisibility(View.VISIBLE);
        }else {
            disCb5.setChecked(false);
            disTv5.setText("Çıkmadı");
            disEdit5.setVisibility(View.INVISIBLE);
        }
        // Row 6 restore. The comparison with the sentinel is exact and case-sensitive, so only
        // that precise string reads as unchecked.
        if(disDurum6 != null && !disDurum6.equals("Çıkmadı")){
            disCb6.setChecked(true);
            disTv6.setText(disDurum6);
            disEdit6.setVisibility(View.VISIBLE);
        }else {
            disCb6.setChecked(false);
            disTv6.setText("Çıkmadı");
            disEdit6.setVisibility(View.INVISIBLE);
        }
        // Row 7 restore, setting disCb7, disTv7 and disEdit7 together so the three views agree.
        if(disDurum7 != null && !disDurum7.equals("Çıkmadı")){
            disCb7.setChecked(true);
            disTv7.setText(disDurum7);
            disEdit7.setVisibility(View.VISIBLE);
        }else {
            disCb7.setChecked(false);
            disTv7.setText("Çıkmadı");
            disEdit7.setVisibility(View.INVISIBLE);
        }
        // Row 8 restore from "k_disDurum2_8"; a picker-chosen date and a checkbox date restore the
        // same way.
        if(disDurum8 != null && !disDurum8.equals("Çıkmadı")){
            disCb8.setChecked(true);
            disTv8.setText(disDurum8);
            disEdit8.setVisibility(View.VISIBLE);
        }else {
            disCb8.setChecked(false);
            disTv8.setText("Çıkmadı");
            disEdit8.setVisibility(View.INVISIBLE);
        }
        // Row 9 restore. A checked row shows disEdit9, so the user can change the date without
        // unchecking.
        if(disDurum9 != null && !disDurum9.equals("Çıkmadı")){
            disCb9.setChecked(true);
            disTv9.setText(disDurum9);
            disEdit9.setVisibility(View.VISIBLE);
        }else {
            disCb9.setChecked(false);
            disTv9.setText("Çıkmadı");
            disEdit9.setVisibility(View.INVISIBLE);
        }
        // Row 10 restore from disDurum10, which was read under key suffix "10" above.
        if(disDurum10 != null && !disDurum10.equals("Çıkmadı")){
            disCb10.setChecked(true);
            disTv10.setText(disDurum10);
            disEdit10.setVisibility(View.VISIBLE);
        }else {
            disCb10.setChecked(false);
            disTv10.setText("Çıkmadı");
            disEdit10.setVisibility(View.INVISIBLE);
        }
        // Row 11 restore. Its disDurum field was reset in tanimla, then overwritten by the
        // getString call above.
        if(disDurum11 != null && !disDurum11.equals("Çıkmadı")){
            disCb11.setChecked(true);
            disTv11.setText(disDurum11);
            disEdit11.setVisibility(View.VISIBLE);
        }else {
            disCb11.setChecked(false);
            disTv11.setText("Çıkmadı");
            disEdit11.setVisibility(View.INVISIBLE);
        }
        // Row 12 restore, treating any non-null, non-sentinel value as checked.
        if(disDurum12 != null && !disDurum12.equals("Çıkmadı")){
            disCb12.setChecked(true);
            disTv12.setText(disDurum12);
            disEdit12.setVisibility(View.VISIBLE);
        }else {
            disCb12.setChecked(false);
            disTv12.setText("Çıkmadı");
            disEdit12.setVisibility(View.INVISIBLE);
        }
        // Row 13 restore; the INVISIBLE branch keeps the button's space, matching the toggle
        // listeners.
        if(disDurum13 != null && !disDurum13.equals("Çıkmadı")){
            disCb13.setChecked(true);
            disTv13.setText(disDurum13);
            disEdit13.setVisibility(View.VISIBLE);
        }else {
            disCb13.setChecked(false);
            disTv13.setText("Çıkmadı");
            disEdit13.setVisibility(View.INVISIBLE);
        }
        // Row 14 restore, driving disCb14, disTv14 and disEdit14 from "k_disDurum2_14".
        if(disDurum14 != null && !disDurum14.equals("Çıkmadı")){
            disCb14.setChecked(true);
            disTv14.setText(disDurum14);
            disEdit14.setVisibility(View.VISIBLE);
        }else {
            disCb14.setChecked(false);
            disTv14.setText("Çıkmadı");
            disEdit14.setVisibility(View.INVISIBLE);
        }
        // Row 15 restore. An empty stored string would count as a date here and be shown as empty
        // text.
        if(disDurum15 != null && !disDurum15.equals("Çıkmadı")){
            disCb15.setChecked(true);
            disTv15.setText(disDurum15);
            disEdit15.setVisibility(View.VISIBLE);
        }else {
            disCb15.setChecked(false);
            disTv15.setText("Çıkmadı");
            disEdit15.setVisibility(View.INVISIBLE);
        }
        // Row 16 restore from disDurum16 with the same null-then-sentinel test as the other rows.
        if(disDurum16 != null && !disDurum16.equals("Çıkmadı")){
            disCb16.setChecked(true);
            disTv16.setText(disDurum16);
            disEdit16.setVisibility(View.VISIBLE);
        }else {
            disCb16.setChecked(false);
            disTv16.setText("Çıkmadı");
            disEdit16.setVisibility(View.INVISIBLE);
        }
        // Row 17 restore; the checked branch displays the stored text unchanged.
        if(disDurum17 != null && !disDurum17.equals("Çıkmadı")){
            disCb17.setChecked(true);
            disTv17.setText(disDurum17);
            disEdit17.setVisibility(View.VISIBLE);
        }else {
            disCb17.setChecked(false);
            disTv17.setText("Çıkmadı");
            disEdit17.setVisibility(View.INVISIBLE);
        }
        // Row 18 restore from "k_disDurum2_18", setting the box before the label and button.
        if(disDurum18 != null && !disDurum18.equals("Çıkmadı")){
            disCb18.setChecked(true);
            disTv18.setText(disDurum18);
            disEdit18.setVisibility(View.VISIBLE);
        }else {
            disCb18.setChecked(false);
            disTv18.setText("Çıkmadı");
            disEdit18.setVisibility(View.INVISIBLE);
        }
        // Row 19 restore. A sentinel or missing value resets the label text to the sentinel
        // explicitly.
        if(disDurum19 != null && !disDurum19.equals("Çıkmadı")){
            disCb19.setChecked(true);
            disTv19.setText(disDurum19);
            disEdit19.setVisibility(View.VISIBLE);
        }else {
            disCb19.setChecked(false);
            disTv19.setText("Çıkmadı");
            disEdit19.setVisibility(View.INVISIBLE);
        }
        // Row 20, the last restore. After it, every row reflects its stored key and the listeners
        // can be attached.
        if(disDurum20 != null && !disDurum20.equals("Çıkmadı")){
            disCb20.setChecked(true);
            disTv20.setText(disDurum20);
            disEdit20.setVisibility(View.VISIBLE);
        }else {
            disCb20.setChecked(false);
            disTv20.setText("Çıkmadı");
            disEdit20.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Attaches one click handler per edit button. Each opens a DatePickerDialog preset to today
     * and, when a date is chosen, writes it to that row's label and key. The checkbox is left as
     * it is, so the row stays checked, and the button is reachable only on checked rows.
     */
    public void editButtonlar(){

        disEdit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the device's default time zone and locale, and presets the picker to today,
                // not to the date stored for the row.
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, and DatePickerDialog takes the month in the same
                // zero-based form, so the value passes through unchanged.
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                // The picker's month is zero-based, so +1 shifts it: month index 0
                                // becomes "1" and month index 8 becomes "9". The result matches
                                // the "d.M.yyyy" shape the checkbox listener stores.
                                disTv1.setText(day + "." + (month + 1) + "." + year);
                                // Reads back the text just set, which is the same string built on
                                // the line above.
                                String durum = disTv1.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                // This is the same key the disCb1 listener writes, so a later
                                // uncheck replaces the picked date with the sentinel, and a
                                // recheck replaces it with the onCreate date.
                                editor.putString("k_disDurum2_1", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                // DatePickerDialog is itself a DialogInterface.OnClickListener. Passing the dialog
                // keeps its own handling, where the positive button calls onDateSet and the
                // negative button cancels. Another listener here would skip onDateSet.
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                // show returns immediately; onDateSet runs later on the UI thread, only if the
                // positive button is pressed.
                tarihSecici.show();
            }
        });
        // Row 2 edit button: opens a picker at today's date and stores the chosen day.month.year
        // under "k_disDurum2_2" and in disTv2.
        disEdit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv2.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv2.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_2", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 3 edit: a picked date overwrites disTv3 and "k_disDurum2_3"; cancelling leaves both
        // unchanged.
        disEdit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv3.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv3.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_3", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 4 edit, writing "k_disDurum2_4". A new Calendar is read on each click, so the preset
        // is the date of the click.
        disEdit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv4.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv4.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_4", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 5 edit. The dialog is created on each click, so nothing carries over between
        // openings.
        disEdit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv5.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv5.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_5", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 6 edit, storing the picked date for "k_disDurum2_6" with the same month+1 conversion
        // as row 1.
        disEdit6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv6.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv6.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_6", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 7 edit; after onDateSet, disCb7 stays checked, and cbDurum restores the picked date
        // on the next launch.
        disEdit7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv7.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv7.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_7", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 8 edit, bound to disTv8 and "k_disDurum2_8"; the commit happens inside onDateSet,
        // not when the dialog opens.
        disEdit8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv8.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv8.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_8", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 9 edit, opening the same titled dialog with positive and negative buttons and
        // storing under "k_disDurum2_9".
        disEdit9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv9.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv9.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_9", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 10 edit. The key here must stay "k_disDurum2_10" to match the row 10 toggle and
        // restore.
        disEdit10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv10.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv10.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_10", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 11 edit: a picked date replaces disTv11 and is committed to "k_disDurum2_11".
        disEdit11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv11.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv11.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_11", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 12 edit. The listener captures disTv12 through the field, so it uses the view bound
        // in tanimla.
        disEdit12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv12.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv12.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_12", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 13 edit, storing the chosen date under "k_disDurum2_13"; the checkbox date and the
        // picked date share one key.
        disEdit13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv13.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv13.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_13", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 14 edit; the day is written without zero padding, so day 3 shows as "3", not "03".
        disEdit14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv14.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv14.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_14", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 15 edit, writing "k_disDurum2_15" only when the positive button calls onDateSet.
        disEdit15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv15.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv15.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_15", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 16 edit, bound to disTv16 and "k_disDurum2_16", following the same flow as row 1.
        disEdit16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv16.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv16.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_16", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 17 edit. The year is written as the picker's integer, so a four-digit year gives the
        // same shape as "yyyy".
        disEdit17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv17.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv17.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_17", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 18 edit, storing the picked date for "k_disDurum2_18" and leaving disEdit18 visible.
        disEdit18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv18.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv18.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_18", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 19 edit, writing disTv19 and "k_disDurum2_19" on a confirmed date.
        disEdit19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv19.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv19.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_19", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
        // Row 20 edit, the last handler. It writes "k_disDurum2_20", the same key as the row 20
        // toggle and restore.
        disEdit20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar takvim = Calendar.getInstance();
                int yil = takvim.get(Calendar.YEAR);
                int ay = takvim.get(Calendar.MONTH);
                int gun = takvim.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog tarihSecici;
                tarihSecici = new DatePickerDialog(distakibi2.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                disTv20.setText(day + "." + (month + 1) + "." + year);
                                String durum = disTv20.getText().toString();
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("k_disDurum2_20", durum);
                                editor.commit();
                            }
                        }, yil, ay, gun);
                tarihSecici.setTitle("Tarih Seçiniz");//Tarih Seçici Üst Başlık
                tarihSecici.setButton(DatePickerDialog.BUTTON_POSITIVE, "Ayarla", tarihSecici);
                tarihSecici.setButton(DatePickerDialog.BUTTON_NEGATIVE, "İptal", tarihSecici);
                tarihSecici.show();
            }
        });
    }

    /**
     * For the home item it starts MainActivity and then asks for the interstitial. With no break,
     * control goes straight to the superclass call, which supplies the return value. This activity
     * is not finished here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The launch of MainActivity is requested before showInterstitial, which shows the
                // ad only if a load succeeded.
                startActivity(new Intent(this, MainActivity.class));
                showInterstitial();
        }
        // Item ids other than home reach only the superclass, which decides the returned flag.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts MainActivity, then the superclass back handling finishes this activity. No
     * interstitial is shown on this path.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    /**
     * A null field covers both an ad still loading and a failed load. The field is not cleared
     * after show, so it keeps the loaded object.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(distakibi2.this);
        }
    }

    //Banner Metotları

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

    /**
     * Computes the banner width in dp as widthPixels divided by density, truncated by the int
     * cast. For example, 1080 px at density 3.0 gives 360, and 1080 at 2.75 gives 392.7, cut to
     * 392. The adaptive size is then chosen for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the default display's size and density, which the width
        // calculation below needs.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Dividing pixels by density converts to density-independent units, which the adaptive
        // banner size call expects as its width.
        int adWidth = (int) (adWidthPixels / density);

        // Create and return the banner ad size using the adaptive ad width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
