/*
 * Stand-in for the Google Mobile Ads SDK's banner view. No ad ever fills, so the banner stays an
 * empty view.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Nothing is fetched: the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
