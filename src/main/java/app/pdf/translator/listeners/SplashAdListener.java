package app.pdf.translator.listeners;

import android.content.Intent;
import android.os.Handler;

import c.d.b.a.a.b_2;

import com.lorleria.pdf.translator.tools.zone.SplashActivity;
import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

public class SplashAdListener extends b_2
{
	public final SplashActivity splashActivity;

	public SplashAdListener(SplashActivity splashActivity)
	{
		this.splashActivity = splashActivity;
	}

	/**
	 * Calls a_5.c() only when the ad's a() returns true and the splash is still waiting on
	 * adRequested.
	 */
	@Override
	public void d()
	{
		if (SplashActivity.getInterstitialAd(splashActivity).a())
		{
			if (splashActivity.adRequested)
			{
				SplashActivity.getInterstitialAd(splashActivity).a_5.c();
			}
		}
	}

	@Override
	public void a(int error)
	{
		final Handler handler = new Handler();
		// A Handler built with no arguments posts to the current thread's looper. Navigation is
		// retried after 3000 ms.
		handler.postDelayed(new SplashDelayRunnable(this), 3000);
	}

	@Override
	public void a()
	{
		// The same adRequested guard as in the runnables keeps the next screen from opening twice.
		if (splashActivity.adRequested)
		{
			final Intent intent = new Intent(splashActivity, TaptoStart_Activity.class);
			splashActivity.adRequested = false;
			splashActivity.startActivity(intent);
			splashActivity.finish();
		}
	}
}
