/**
 * Stand-in for the Facebook Audience Network's InterstitialAdListener: events of an interstitial.
 * The stand-in interstitial never fills, so only onError is ever sent.
 */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
