/*
 * Click handler on the select screen that opens the translation activity, with the activity itself
 * as the Intent context, and then calls InterstitialAdActivity.showPrimaryInterstitial.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_Select_Activity;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslateClickListener implements View.OnClickListener
{
	public final Shining_Select_Activity activity;

	public TranslateClickListener(Shining_Select_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, Shining_Translation_Activity.class));
		InterstitialAdActivity.showPrimaryInterstitial();
	}
}
