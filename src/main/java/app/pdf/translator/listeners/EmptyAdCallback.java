/*
 * Google Mobile Ads listener whose close, load and load-failure callbacks all have empty bodies,
 * so these ad events trigger nothing.
 */
package app.pdf.translator.listeners;

import com.google.android.gms.ads.AdListener;

public class EmptyAdCallback extends AdListener
{
	public EmptyAdCallback(InterstitialAdActivity interstitialAdActivity)
	{

	}

	@Override
	public void onAdClosed()
	{

	}

	@Override
	public void onAdLoaded()
	{

	}

	@Override
	public void onAdFailedToLoad(int i)
	{

	}
}
