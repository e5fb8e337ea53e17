/*
 * Activity that, when created, starts loading three interstitial ads: one from the
 * com.facebook.ads library and two from the Google Mobile Ads library. It keeps them in static
 * fields. The static show methods display an ad only once it has loaded. They need onCreate to
 * have run first, because the fields stay null until then.
 */
package app.pdf.translator.listeners;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.lorleria.pdf.translator.tools.zone.R;

public class InterstitialAdActivity extends AppCompatActivity {
    /**
     * Static, so each new instance of this activity replaces the ads stored by the last one.
     */
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd primaryInterstitial;

    public static com.google.android.gms.ads.InterstitialAd secondaryInterstitial;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        interstitialAd = new InterstitialAd(InterstitialAdActivity.this, this.getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialAdEventListener(InterstitialAdActivity.this));
        primaryInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        primaryInterstitial.setAdUnitId(getString(R.string.Intrestial));
        // hand the built request straight to the ad's loader
        AdRequest primaryRequest = new AdRequest.Builder().build();
        primaryInterstitial.loadAd(primaryRequest);
        primaryInterstitial.setAdListener(new PlainAdCallback(this));
        secondaryInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // Both Google ads use the same unit id string, but each gets its own request and its own
        // listener.
        secondaryInterstitial.setAdUnitId(getString(R.string.Intrestial));
        AdRequest secondaryRequest = new AdRequest.Builder().build();
        secondaryInterstitial.loadAd(secondaryRequest);
        secondaryInterstitial.setAdListener(new EmptyAdCallback(this));

    }

    public static void showPrimaryInterstitial() {
        // If the ad has not loaded yet, the call does nothing.
        if(primaryInterstitial.isLoaded()) {
            primaryInterstitial.show();
        }
    }

    public static void showInterstitialAd() {
        if(interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }


}
