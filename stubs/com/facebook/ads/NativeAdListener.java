/**
 * Stand-in for the Facebook Audience Network's NativeAdListener: events of a native ad. The
 * stand-in ads never fill, so only onError is ever sent.
 */
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
