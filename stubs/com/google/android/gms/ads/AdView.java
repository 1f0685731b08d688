/*
 * Stand-in for the Google Mobile Ads SDK's banner view. No ad ever fills, so the banner stays an
 * empty view that takes no room.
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

    /** An empty banner is as wide as it is let be and 0 high: it holds no ad. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }

    /** Nothing is fetched: the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
