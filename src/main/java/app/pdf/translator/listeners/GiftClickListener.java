/*
 * Click listener on the settings screen's gift button that swaps it for the animated blast button
 * and then asks the activity to refresh the translator service.
 */
package app.pdf.translator.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

/**
 * Swaps the gift button for the blast button, plays its animation, then refreshes the service.
 */
public class GiftClickListener implements View.OnClickListener
{
	public final Shining_Setting_Activity activity;

	public GiftClickListener(Shining_Setting_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.giftButton.setVisibility(View.GONE);
		// The blast button's background must be an AnimationDrawable, or the cast throws
		// ClassCastException.
		activity.giftBlastButton.setVisibility(View.VISIBLE);

		((AnimationDrawable) activity.giftBlastButton.getBackground()).start();

		// start() returns at once, so the refresh begins while the animation is still playing.
		Shining_Setting_Activity.invokeRefreshTranslatorService(activity);
	}
}
