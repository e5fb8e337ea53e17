/*
 * Click handler that forwards a view click to the settings activity's onBackPressed, so the
 * on-screen back control matches the system back key.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

public class SettingsBackClickListener implements View.OnClickListener
{
	public final Shining_Setting_Activity activity;

	public SettingsBackClickListener(Shining_Setting_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
