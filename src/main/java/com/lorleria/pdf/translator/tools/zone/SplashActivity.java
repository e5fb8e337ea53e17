/*
 * Splash screen that requests an interstitial ad and schedules SplashFinishRunnable to run after
 * 10 seconds. Ad events go to SplashAdListener, which gets this activity and can read the ad
 * through getInterstitialAd. adRequested turns true once the load is requested and is cleared in
 * onDestroy, when the pending timeout is also removed.
 */
package com.lorleria.pdf.translator.tools.zone;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import app.pdf.translator.listeners.SplashAdListener;
import app.pdf.translator.listeners.SplashFinishRunnable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {

    public InterstitialAd interstitialAd;
    public boolean adRequested = false;
    /**
     * Created during construction, so it posts to the main thread's looper.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash_screen);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Intrestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        adRequested = true;
        interstitialAd.setAdListener(new SplashAdListener(this));

        // 10000 ms is 10 seconds; onDestroy removes it if it has not run yet.
        handler.postDelayed(new SplashFinishRunnable(this), 10000L);
    }

    /** Leaving the splash early cancels the timeout and keeps the ad's retry from opening a screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // timeout runnable.
        handler.removeCallbacksAndMessages(null);
        adRequested = false;
    }

    public static InterstitialAd getInterstitialAd(SplashActivity activity) {
        return activity.interstitialAd;
    }

}
