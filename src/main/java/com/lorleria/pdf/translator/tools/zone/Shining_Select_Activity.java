/*
 * Home screen that loads a native ad and hands its back, translate, favourites, history and
 * settings buttons to listener objects built with this activity. Ad events go to
 * SelectNativeAdListener, which also gets this activity; the ad and its container are exposed
 * through the static accessors at the end. populateNativeAdView fills an inflated ad layout from a
 * NativeAd and registers which of its views respond to taps. On back, the screen finishes and then
 * shows an interstitial through the shared base class.
 */
package com.lorleria.pdf.translator.tools.zone;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pdf.translator.listeners.BackClickListener;
import app.pdf.translator.listeners.FavoriteClickListener;
import app.pdf.translator.listeners.HistoryClickListener;
import app.pdf.translator.listeners.InterstitialAdActivity;
import app.pdf.translator.listeners.MediaViewEventListener;
import app.pdf.translator.listeners.SelectNativeAdListener;
import app.pdf.translator.listeners.SettingsClickListener;
import app.pdf.translator.listeners.TranslateClickListener;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;

import java.util.ArrayList;
import java.util.List;

public class Shining_Select_Activity extends InterstitialAdActivity {

    /**
     * Created and loaded in onCreate; its load events reach SelectNativeAdListener.
     */
    public NativeAd nativeAd;
    public View backButton;
    public ImageView translateButton;
    public ImageView favouriteButton;
    public ImageView historyButton;
    public ImageView settingButton;
    public LinearLayout nativeAdContainer;
    public LinearLayout secondaryAdContainer;
    public AdChoicesView adChoicesView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shining_home);

        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        // The placement id comes from the FB_Native string resource, and the ad is built with the
        // application context.
        nativeAd = new NativeAd(getApplicationContext(), getResources().getString(R.string.FB_Native));
        // The listener is set before loadAd, so no load event is missed.
        nativeAd.setAdListener(new SelectNativeAdListener(this));
        nativeAd.loadAd();

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new BackClickListener(this));

        translateButton = findViewById(R.id.img_translate);
        translateButton.setOnClickListener(new TranslateClickListener(this));

        favouriteButton = findViewById(R.id.img_favourite);
        favouriteButton.setOnClickListener(new FavoriteClickListener(this));

        historyButton = findViewById(R.id.img_history);
        historyButton.setOnClickListener(new HistoryClickListener(this));

        settingButton = findViewById(R.id.iv_setting);
        settingButton.setOnClickListener(new SettingsClickListener(this));
    }

    /**
     * adView must contain every native_ad_* id read below; a missing one gives null and a later
     * call throws.
     */
    public void populateNativeAdView(NativeAd nativeAd, View adView, Context context) {
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        // Media view events go to MediaViewEventListener, built with this activity.
        nativeAdMedia.setListener(new MediaViewEventListener(this));

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE still takes up the button's space in the layout, unlike GONE.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        // The title view shows the advertiser name.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.

        List<View> clickableViews = new ArrayList<>();
        // Only the icon, the media view and the call-to-action button respond to taps; title, body
        // and social context are not in this list.
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // Binds the ad to adView with its media and icon views, so the SDK can draw into them and
        // track impressions and clicks on the listed views.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        // Optional: tag views
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    @Override
    public void onBackPressed() {
        // Here finish runs before the interstitial is shown; the language and settings screens
        // show the ad first and then call finish.
        super.onBackPressed();
        finish();
        InterstitialAdActivity.showInterstitialAd();
    }

    // Static accessors used by the listener classes
    public static NativeAd getNativeAd(Shining_Select_Activity activity) {
        return activity.nativeAd;
    }

    public static LinearLayout getAdContainer(Shining_Select_Activity activity) {
        return activity.nativeAdContainer;
    }

}
