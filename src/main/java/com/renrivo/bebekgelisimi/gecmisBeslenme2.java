/*
 * Shows the stored feeding records of the second child. onCreate loads an interstitial and an
 * adaptive banner, then gives the cursor from GecmisBesDatabaseHelper2.getAllData to
 * GcmsBslnmeCustomCursorAdapter, the adapter class the first child's history also uses, and
 * attaches it to the list. The up arrow and back both start BeslenmeDataActivity2. Back alone
 * shows a loaded interstitial before the default handling closes this screen.
 */
package com.renrivo.bebekgelisimi;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Feeding history of the second child: every row GecmisBesDatabaseHelper2 keeps, newest first,
 * each with its delete button.
 */
public class gecmisBeslenme2 extends AppCompatActivity {

    private GecmisBesDatabaseHelper2 databaseHelper;
    private GcmsBslnmeCustomCursorAdapter customAdapter;
    private ListView listView;
    /**
     * Remains null until an ad loads and returns to null if loading fails, which is what
     * showInterstitial tests.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gecmisbeslenme);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        // The AdView goes into its container first; loadBanner then sets its size and requests the
        // ad.
        loadBanner();

        databaseHelper = new GecmisBesDatabaseHelper2(this);
        listView = (ListView) findViewById(R.id.list_data);
        // getAllData is queried a single time, during onCreate, and its cursor is passed directly
        // to the adapter.
        customAdapter = new GcmsBslnmeCustomCursorAdapter(gecmisBeslenme2.this, databaseHelper.getAllData());
        listView.setAdapter(customAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(gecmisBeslenme2.this, BeslenmeDataActivity2.class);
            // BeslenmeDataActivity2 starts while this screen is left open, and the default
            // handling's result is returned.
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(gecmisBeslenme2.this, BeslenmeDataActivity2.class);
        startActivity(intent);
        // The interstitial, if loaded, comes after BeslenmeDataActivity2 starts and before the
        // default back handling closes this screen; otherwise the call is a no-op.
        showInterstitial();
        super.onBackPressed();
    }

    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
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

        // Pixel width over density, truncated, gives dp: 1440 pixels at density 3.5 give 411.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
