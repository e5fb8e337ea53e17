/*
 * Settings screen for text size, speech rate and an on/off switch for a background translator
 * service, with a native banner ad and an animated gift button. Values live in the
 * "preference_translator_key" shared preferences; onCreate reads the text size and service state
 * into the views, and the dialogs and the toggle are handled by listener objects that can reach
 * back through the static accessors. When request code 2084 returns, onActivityResult checks
 * overlay permission on API 23 (M) and later, stores the outcome in
 * "preference_service_on_air_key", syncs the switch and starts CBTranslatorWatcherService when
 * allowed. inflateBannerAd, reached through callInflateBannerAd, builds the banner layout inside
 * adContainer.
 */
package com.lorleria.pdf.translator.tools.zone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.history.HistoryDatabase;
import app.pdf.translator.listeners.InterstitialAdActivity;
import app.pdf.translator.listeners.GiftClickListener;
import app.pdf.translator.listeners.ServiceToggleListener;
import app.pdf.translator.listeners.SettingsBackClickListener;
import app.pdf.translator.listeners.SettingsNativeAdListener;
import app.pdf.translator.listeners.SpeechRateDialogClickListener;
import app.pdf.translator.listeners.TextSizeDialogClickListener;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

import java.util.ArrayList;
import java.util.List;

public class Shining_Setting_Activity extends InterstitialAdActivity {

    public View backButton;
    /**
     * These three arrays are filled in onCreate from resources and read by the dialog listeners
     * through the static getters.
     */
    public String[] textSizeOptions;
    public String[] speechRateTexts;
    public String[] speechRates;
    public Switch serviceSwitch;
    public SharedPreferences prefs;
    /**
     * Replaced with a new editor before each group of writes.
     */
    public SharedPreferences.Editor prefsEditor;
    public TextView textSizeText;
    public RelativeLayout speechRateLayout;
    public RelativeLayout textSizeLayout;
    public ImageView giftButton;
    public ImageView giftBlastButton;

    public LinearLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout bannerAdView;

    /**
     * Shows the base class's secondaryInterstitial and does nothing else; the translator service
     * is not started or stopped here.
     */
    public final void refreshTranslatorService() {
        if (secondaryInterstitial.isLoaded()) {
            // Acts only when secondaryInterstitial.isLoaded() returns true.
            secondaryInterstitial.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shining_activity_setting);

        adContainer = findViewById(R.id.native_ad_container);

        // Built with the activity context, whereas the home screen's ad uses the application
        // context.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_Small_Native));
        nativeBannerAd.setAdListener(new SettingsNativeAdListener(this));
        // The listener is set before loadAd, so the load callback reaches
        // SettingsNativeAdListener.
        nativeBannerAd.loadAd();

        giftButton = findViewById(R.id.img_gift);
        giftBlastButton = findViewById(R.id.img_gift_blast);

        giftButton.setVisibility(View.VISIBLE);
        // The gift button's background in the layout must be an AnimationDrawable; any other
        // drawable makes this cast throw ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) giftButton.getBackground();
        frameAnimation.start();

        giftButton.setOnClickListener(new GiftClickListener(this));

        HistoryDatabase database = new HistoryDatabase(this);
        // getDimension returns pixels and dividing by scaledDensity gives sp, cut down to an int:
        // 48px at a scaledDensity of 3.0 gives 16.
        int defaultTextSize = (int) (getResources().getDimension(R.dimen.first_language_textsize) / getResources().getDisplayMetrics().scaledDensity);
        prefs = getSharedPreferences("preference_translator_key", 0);
        // The stored size wins; the computed default applies only when the key is missing.
        int textSize = prefs.getInt("preference_textsize_key", defaultTextSize);
        boolean serviceOnAir = prefs.getBoolean("preference_service_on_air_key", false);

        backButton = findViewById(R.id.img_back);
        textSizeText = findViewById(R.id.txt_textsize);
        serviceSwitch = findViewById(R.id.sw_service_on_air);
        // Set before the listener is attached further down, so restoring the saved state does not
        // fire ServiceToggleListener.
        serviceSwitch.setChecked(serviceOnAir);

        textSizeLayout = findViewById(R.id.ll_textsize);
        speechRateLayout = findViewById(R.id.rl_speech_rate);
        // Shows only the number, with no unit.
        textSizeText.setText(String.valueOf(textSize));

        backButton.setOnClickListener(new SettingsBackClickListener(this));
        textSizeOptions = getResources().getStringArray(R.array.text_sizes);
        speechRateTexts = getResources().getStringArray(R.array.speech_rate_texts);
        speechRates = getResources().getStringArray(R.array.speech_rates);

        // The dialog listener also gets the computed default size.
        textSizeLayout.setOnClickListener(new TextSizeDialogClickListener(this, defaultTextSize));
        speechRateLayout.setOnClickListener(new SpeechRateDialogClickListener(this));
        serviceSwitch.setOnCheckedChangeListener(new ServiceToggleListener(this));
    }

    public final void inflateBannerAd(NativeBannerAd nativeBannerAd) {
        // Drops any earlier view registration before a new layout is built for this ad.
        nativeBannerAd.unregisterView();

        // Inflating with attachToRoot false takes layout params from adContainer, and the view is
        // added to it on the next line.
        bannerAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_layout, adContainer, false);

        adContainer.addView(bannerAdView);

        RelativeLayout adChoicesContainer = bannerAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        // Index 0 places the AdChoices view first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = bannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = bannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = bannerAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = bannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = bannerAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button respond to taps; the icon view is passed just for drawing
        // the ad's icon.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                bannerAdView, nativeAdIconView, clickableViews);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored; the outcome is read from Settings.canDrawOverlays instead.
        if (requestCode == 2084) {
            // Below API 23, overlay permission is granted at install, so the service is turned on
            // with no check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // The toggle listener is already attached, so this setChecked fires it
                    // whenever the switch state actually changes; the same holds for the
                    // setChecked(true) calls below.
                    serviceSwitch.setChecked(false);
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("preference_service_on_air_key", false);
                    // apply writes to disk in the background, and the in-memory prefs already hold
                    // the new value when it returns.
                    prefsEditor.apply();

                    Toast.makeText(this, "Draw over other app permission not available. You can not use this translation service outside our application!!!!",
                            Toast.LENGTH_SHORT).show();
                } else {

                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("preference_service_on_air_key", true);
                    prefsEditor.apply();
                    serviceSwitch.setChecked(true);

                    startTranslatorService();
                }
            } else {
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("preference_service_on_air_key", true);
                prefsEditor.apply();
                serviceSwitch.setChecked(true);
                startTranslatorService();
            }

        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Same order as the language screen: default back handling, then the interstitial, then
        // finish.
        super.onBackPressed();
        InterstitialAdActivity.showInterstitialAd();
        finish();
    }

    public final void startTranslatorService() {
        // Calling startService on a service that is already running delivers another start command
        // and creates no second instance.
        Intent translatorIntent = new Intent(this, CBTranslatorWatcherService.class);
        startService(translatorIntent);
    }

    public final void stopTranslatorService() {
        Intent translatorIntent = new Intent(this, CBTranslatorWatcherService.class);
        // stopService stops the service no matter how many times it was started.
        stopService(translatorIntent);
    }

    // Static accessors used by the listener classes
    public static SharedPreferences getPrefs(Shining_Setting_Activity activity) {
        return activity.prefs;
    }

    public static String[] getTextSizeOptions(Shining_Setting_Activity activity) {
        return activity.textSizeOptions;
    }

    public static TextView getTextSizeText(Shining_Setting_Activity activity) {
        return activity.textSizeText;
    }

    public static String[] getSpeechRates(Shining_Setting_Activity activity) {
        return activity.speechRates;
    }

    public static String[] getSpeechRateTexts(Shining_Setting_Activity activity) {
        return activity.speechRateTexts;
    }

    public static Switch getServiceSwitch(Shining_Setting_Activity activity) {
        return activity.serviceSwitch;
    }

    public static NativeBannerAd getBannerAd(Shining_Setting_Activity activity) {
        return activity.nativeBannerAd;
    }

    public static void callInflateBannerAd(Shining_Setting_Activity activity, NativeBannerAd nativeBannerAd) {
        activity.inflateBannerAd(nativeBannerAd);
    }

    public static void invokeStartService(Shining_Setting_Activity activity) {
        activity.startTranslatorService();
    }

    public static void invokeStopService(Shining_Setting_Activity activity) {
        activity.stopTranslatorService();
    }

    public static void invokeRefreshTranslatorService(Shining_Setting_Activity activity) {
        activity.refreshTranslatorService();
    }
}
