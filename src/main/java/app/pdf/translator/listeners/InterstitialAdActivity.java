package app.pdf.translator.listeners;

import android.os.Bundle;

import c.d.b.a.a.h_2;

import com.facebook.ads.InterstitialAd;
import com.lorleria.pdf.translator.tools.zone.R;

/**
 * Ad objects are kept in static fields so the static show methods can reach them. Both show
 * methods need onCreate to have run first, because the fields are only assigned there.
 */
public class InterstitialAdActivity extends a.b.h.a.m {
    public static InterstitialAd interstitialAd;
    public static h_2 primaryInterstitial;

    public static h_2 secondaryInterstitial;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        interstitialAd = new InterstitialAd(InterstitialAdActivity.this, this.getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdEventListener(InterstitialAdActivity.this));
        primaryInterstitial = new h_2(this);
        primaryInterstitial.a(getString(R.string.Intrestial));
        // hand the built request straight to the ad's loader
        c.d.b.a.a.d_2 primaryRequest = new c.d.b.a.a.d_2.a_2().a();
        primaryInterstitial.a_5.a(primaryRequest.a);
        primaryInterstitial.a(new PlainAdCallback(this));
        // Uses the same ad unit string as the primary ad, but a different callback.
        secondaryInterstitial = new h_2(this);
        secondaryInterstitial.a(getString(R.string.Intrestial));
        c.d.b.a.a.d_2 secondaryRequest = new c.d.b.a.a.d_2.a_2().a();
        secondaryInterstitial.a_5.a(secondaryRequest.a);
        secondaryInterstitial.a(new EmptyAdCallback(this));

    }

    public static void showPrimaryInterstitial() {
        if(primaryInterstitial.a()) {
            primaryInterstitial.a_5.c();
        }
    }

    /**
     * If the ad has not finished loading, nothing is shown, and it is not reloaded here.
     */
    public static void showInterstitialAd() {
        if(interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }


}
