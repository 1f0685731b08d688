/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (this build takes no ads SDK).
 * It carries nothing: no ad is ever requested from a network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
