/*
 * Stand-in for the Google Mobile Ads SDK's interstitial ad. No ad ever fills: every load reports
 * onAdFailedToLoad, so no instance is ever handed to the app.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
    }

    public abstract void show(Activity activity);
}
