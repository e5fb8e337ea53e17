/*
 * Receives native ad callbacks for the settings screen. Only the loaded callback does anything;
 * the other four are empty.
 */
package app.pdf.translator.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

public class SettingsNativeAdListener implements NativeAdListener {

    public final Shining_Setting_Activity settingsActivity;

    public SettingsNativeAdListener(Shining_Setting_Activity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Inflates the banner only when the activity holds one and it is the same object that
        // loaded. Callbacks for other ad instances are ignored.
        if(Shining_Setting_Activity.getBannerAd(settingsActivity) != null) {
            if(Shining_Setting_Activity.getBannerAd(settingsActivity) == ad) {
                Shining_Setting_Activity.callInflateBannerAd(settingsActivity, Shining_Setting_Activity.getBannerAd(settingsActivity));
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
