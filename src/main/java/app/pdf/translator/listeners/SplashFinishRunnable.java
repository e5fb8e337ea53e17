/*
 * Delayed task for the splash screen that moves to TaptoStart_Activity only while adRequested is
 * still true. It clears the flag first, so the ad-close and ad-failure paths cannot start a second
 * copy of that screen.
 */
package app.pdf.translator.listeners;

import android.content.Intent;

import com.lorleria.pdf.translator.tools.zone.SplashActivity;
import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

public class SplashFinishRunnable implements Runnable
{
	public final SplashActivity splashActivity;

	public SplashFinishRunnable(SplashActivity splashActivity)
	{
		this.splashActivity = splashActivity;
	}

	@Override
	public void run()
	{
		if (splashActivity.adRequested)
		{
			final Intent intent = new Intent(splashActivity, TaptoStart_Activity.class);
			splashActivity.adRequested = false;
			splashActivity.startActivity(intent);
			splashActivity.finish();
		}
	}
}
