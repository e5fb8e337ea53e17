/*
 * Receives native ad callbacks for the favorites screen. Only the loaded callback acts; the others
 * are empty.
 */
package app.pdf.translator.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

public class FavoriteNativeAdListener implements NativeAdListener {

    public final Shining_FavoriteTranslate_Activity activity;

    public FavoriteNativeAdListener(Shining_FavoriteTranslate_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad only when the activity holds a native banner ad and that ad is the same
        // object that just loaded. A callback for any other ad instance is ignored.
        if(Shining_FavoriteTranslate_Activity.getNativeBannerAd(activity) != null) {
            if(Shining_FavoriteTranslate_Activity.getNativeBannerAd(activity) == ad) {
                Shining_FavoriteTranslate_Activity.showNativeAd(activity, Shining_FavoriteTranslate_Activity.getNativeBannerAd(activity));
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
