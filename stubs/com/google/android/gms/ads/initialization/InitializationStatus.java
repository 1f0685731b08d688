/*
 * Stand-in for the Google Mobile Ads SDK's initialisation status; it reports no ad networks.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
