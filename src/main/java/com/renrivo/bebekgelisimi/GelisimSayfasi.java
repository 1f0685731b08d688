/*
 * Base activity for static information pages. A subclass passes a fixed title and a string
 * resource id through its own no-argument constructor, and onCreate shows both in the layout and
 * the title in the action bar. It then builds an adaptive banner sized to the current screen width
 * and loads it into the ad container.
 */
package com.renrivo.bebekgelisimi;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An information page: a title and one text on the gelisim_sayfasi layout. The month pages and the
 * percentile page are this page with their own title and text; back and up return to MainActivity.
 */
public class GelisimSayfasi extends AppCompatActivity {

    private final String baslik;
    /**
     * A string resource id, not text. setText(int) resolves it when the page is created.
     */
    private final int metin;
    private AdView adView;

    /**
     * Subclasses must call this from a no-argument constructor, because the system creates
     * activities through one.
     */
    public GelisimSayfasi(String baslik, int metin) {
        this.baslik = baslik;
        this.metin = metin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gelisim_sayfasi);
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(baslik);
        ((TextView) findViewById(R.id.tv_baslik)).setText(baslik);
        ((TextView) findViewById(R.id.tv_metin)).setText(metin);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        adContainerView.addView(adView);
        loadBanner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up starts a new MainActivity and finishes this page. The super call still runs for
            // every item.
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity first, then the default back handling finishes this page.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Converts pixels to dp, e.g. 720 px at density 2.0 gives 360. The cast drops any
        // fraction.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        // The SDK picks the banner height for that width in the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        adView.loadAd(adRequest);
    }
}
