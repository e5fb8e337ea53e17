package app.pdf.translator.listeners;

import android.content.Intent;

import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

/**
 * Leaves the splash screen after a delay if navigation has not already happened.
 */
public class SplashDelayRunnable implements Runnable
{
	public final SplashAdListener splashAdListener;

	public SplashDelayRunnable(SplashAdListener splashAdListener)
	{
		this.splashAdListener = splashAdListener;
	}

	@Override
	public void run()
	{
		if (splashAdListener.splashActivity.adRequested)
		{
			final Intent intent = new Intent(splashAdListener.splashActivity, TaptoStart_Activity.class);
			// The flag is cleared before navigating. Other paths that check it, such as
			// SplashAdListener.onAdClosed() and SplashFinishRunnable, then stop and won't start a second
			// screen.
			splashAdListener.splashActivity.adRequested = false;
			splashAdListener.splashActivity.startActivity(intent);
			splashAdListener.splashActivity.finish();
		}
	}
}
