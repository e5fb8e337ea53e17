/*
 * Implements every callback of the com.facebook.ads InterstitialAdListener with an empty body, so
 * displays, dismissals, errors, loads, clicks and impressions get no reaction. The
 * InterstitialAdActivity passed to the constructor is not stored.
 */
package app.pdf.translator.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdEventListener implements InterstitialAdListener
{

	public InterstitialAdEventListener(InterstitialAdActivity interstitialAdActivity)
	{

	}

	@Override
	public void onInterstitialDisplayed(Ad ad)
	{

	}

	@Override
	public void onInterstitialDismissed(Ad ad)
	{

	}

	@Override
	public void onError(Ad ad, AdError adError)
	{

	}

	@Override
	public void onAdLoaded(Ad ad)
	{

	}

	@Override
	public void onAdClicked(Ad ad)
	{

	}

	@Override
	public void onLoggingImpression(Ad ad)
	{

	}
}
