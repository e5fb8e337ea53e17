/*
 * Click handler on the select screen that starts the translation-history activity and then calls
 * InterstitialAdActivity.showInterstitialAd. The new screen is launched first, and the ad request
 * follows it.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;
import com.lorleria.pdf.translator.tools.zone.Shining_Select_Activity;

public class HistoryClickListener implements View.OnClickListener
{
	public final Shining_Select_Activity activity;

	public HistoryClickListener(final Shining_Select_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		final Intent intent = new Intent(activity.getApplicationContext(), Shining_HistoryTranslate_Activity.class);
		activity.startActivity(intent);
		InterstitialAdActivity.showInterstitialAd();
	}
}
