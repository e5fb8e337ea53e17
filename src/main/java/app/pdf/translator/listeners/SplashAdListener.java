/*
 * Google Mobile Ads interstitial listener for the splash screen that decides when to move on to
 * TaptoStart_Activity. A loaded ad is shown while adRequested is true. Closing the ad navigates,
 * and a load failure schedules SplashDelayRunnable to navigate 3000 ms later. SplashFinishRunnable
 * shares the adRequested flag, and each path clears it before navigating, so only the first path
 * to run starts the next screen.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

import com.lorleria.pdf.translator.tools.zone.SplashActivity;
import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

public class SplashAdListener extends AdListener
{
	public final SplashActivity splashActivity;

	public SplashAdListener(SplashActivity splashActivity)
	{
		this.splashActivity = splashActivity;
	}

	/**
	 * Calls show() only when the ad's isLoaded() returns true and the splash is still waiting on
	 * adRequested.
	 */
	@Override
	public void onAdLoaded()
	{
		if (SplashActivity.getInterstitialAd(splashActivity).isLoaded())
		{
			if (splashActivity.adRequested)
			{
				SplashActivity.getInterstitialAd(splashActivity).show();
			}
		}
	}

	@Override
	public void onAdFailedToLoad(int error)
	{
		final Handler handler = new Handler();
		// The no-argument Handler uses the current thread's Looper, so the delayed check runs on
		// this thread.
		handler.postDelayed(new SplashDelayRunnable(this), 3000);
	}

	@Override
	public void onAdClosed()
	{
		if (splashActivity.adRequested)
		{
			final Intent intent = new Intent(splashActivity, TaptoStart_Activity.class);
			// Cleared before startActivity, so a timer that fires later finds false and does
			// nothing.
			splashActivity.adRequested = false;
			splashActivity.startActivity(intent);
			splashActivity.finish();
		}
	}
}
