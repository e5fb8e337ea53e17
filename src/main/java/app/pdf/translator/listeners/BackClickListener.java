/*
 * Click handler that forwards a view click to the held select activity's onBackPressed, so tapping
 * that view acts like the system back key.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_Select_Activity;

public class BackClickListener implements View.OnClickListener
{
	public final Shining_Select_Activity activity;

	public BackClickListener(Shining_Select_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.onBackPressed();
	}
}
