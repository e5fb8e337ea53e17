/*
 * Shows the history screen's native banner ad once it loads. The remaining ad callbacks do
 * nothing, so a failed load just leaves no ad on screen.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getNativeBannerAd;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.showNativeAd;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;

public class HistoryNativeAdListener implements NativeAdListener {
  public final Shining_HistoryTranslate_Activity activity;

  public HistoryNativeAdListener(Shining_HistoryTranslate_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Ad ad, AdError error) {

  }

  @Override
  public void onAdLoaded(Ad ad) {
    // Ignores the callback when the activity holds no ad, or when the loaded ad is not the one it
    // currently holds, such as an ad that was replaced before it finished loading.
    if (getNativeBannerAd(activity) == null || getNativeBannerAd(activity) != ad) {
      return;
    }
    showNativeAd(activity, getNativeBannerAd(activity));
  }

  @Override
  public void onAdClicked(Ad ad) {

  }

  @Override
  public void onLoggingImpression(Ad ad) {
  }

  @Override
  public void onMediaDownloaded(Ad ad) {

  }
}
