/*
 * Builds the whole screen in onCreate. An interstitial loads asynchronously, a banner sized to the
 * screen width is added to its container, and GecmisUykuDbHelper's cursor is wrapped for the list.
 * Both Up and Back start MainActivity. Back also shows the interstitial when one has loaded, and
 * then finishes this activity. mInterstitialAd is the only state the load callback shares with
 * showInterstitial.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Sleep history: lists GecmisUykuDbHelper's rows through GuykuCustomCursorAdapter, whose delete
 * button opens this screen again afterwards.
 */
public class GecmisUyku extends AppCompatActivity {

    private GecmisUykuDbHelper databaseHelper;
    private GuykuCustomCursorAdapter customAdapter;
    private ListView listView;

    private InterstitialAd mInterstitialAd;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gecmisuyku);

        ActionBar actionBar = getSupportActionBar();
        // Assumes the theme supplies an action bar, because getSupportActionBar returns null
        // otherwise.
        actionBar.setDisplayHomeAsUpEnabled(true);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Until onAdLoaded runs, mInterstitialAd stays null and showInterstitial does nothing.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No retry is made, so after a failure no interstitial is shown on this
                        // screen.
                        mInterstitialAd = null;
                    }
                });

        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        // The view is attached before it is sized, and loadBanner sets the size before calling
        // loadAd.
        adContainerView.addView(adView);
        loadBanner();

        databaseHelper = new GecmisUykuDbHelper(this);
        listView = findViewById(R.id.list_data);
        // The cursor is read once here, so the list shows new data only when the screen is created
        // again.
        customAdapter = new GuykuCustomCursorAdapter(GecmisUyku.this, databaseHelper.getAllData());
        listView.setAdapter(customAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up starts MainActivity without finishing this activity, and the superclass
                // result is still returned.
                Intent intArama= new Intent(GecmisUyku.this,MainActivity.class);
                startActivity(intArama);
                break;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        Intent intArama= new Intent(GecmisUyku.this,MainActivity.class);
        startActivity(intArama);
        // The ad is shown after MainActivity starts and before super.onBackPressed finishes this
        // screen.
        showInterstitial();
        super.onBackPressed();
    }

    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    private void loadBanner()
    { // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);
    }

    private AdSize getAdSize()
    { // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive banner takes dp, and the cast truncates. For example, 1440 px at density
        // 3.5 is 411.43, which gives 411.
        int adWidth = (int) (widthPixels / density);

        // The library picks the banner height for this width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this,adWidth);
    }
}
