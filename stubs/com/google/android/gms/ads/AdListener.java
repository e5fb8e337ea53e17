/**
 * Stand-in for Google Mobile Ads' AdListener: onAdClosed the ad was closed, onAdFailedToLoad the
 * load failed with that error code, onAdLoaded the ad loaded. Each does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
