/*
 * Click handler on the select screen that starts the settings activity and then calls
 * InterstitialAdActivity.showPrimaryInterstitial. The favorite and history handlers call
 * showInterstitialAd instead.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_Select_Activity;
import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

public class SettingsClickListener implements View.OnClickListener
{
	public final Shining_Select_Activity activity;

	public SettingsClickListener(final Shining_Select_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		final Intent intent = new Intent(activity.getApplicationContext(), Shining_Setting_Activity.class);
		activity.startActivity(intent);
		InterstitialAdActivity.showPrimaryInterstitial();
	}
}
