package com.lorleria.pdf.translator.tools.zone;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import app.pdf.translator.listeners.SplashAdListener;
import app.pdf.translator.listeners.SplashFinishRunnable;
import c.d.b.a.a.d_2;
import c.d.b.a.a.h_2;

/**
 * Splash screen that requests an interstitial ad and hands off after a fixed delay.
 */
public class SplashActivity extends Activity {

    public h_2 interstitialAd;
    public boolean adRequested = false;
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);

        interstitialAd = new h_2(this);
        interstitialAd.a(getString(R.string.Intrestial));
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
        adRequested = true;
        interstitialAd.a(new SplashAdListener(this));

        // SplashFinishRunnable runs after 10000 ms (10 s) whether or not the ad has loaded.
        handler.postDelayed(new SplashFinishRunnable(this), 10000L);
    }

    /** Leaving the splash early cancels the timeout and keeps the ad's retry from opening a screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        adRequested = false;
    }

    public static h_2 getInterstitialAd(SplashActivity activity) {
        return activity.interstitialAd;
    }

}
