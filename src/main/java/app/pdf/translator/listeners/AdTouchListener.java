/*
 * Touch listener for a native ad that looks only at ACTION_DOWN and always returns false, so every
 * touch still reaches the view's normal click handling.
 */
package app.pdf.translator.listeners;

import android.view.MotionEvent;
import android.view.View;

public class AdTouchListener implements View.OnTouchListener
{
	public AdTouchListener(SelectNativeAdListener adListener)
	{

	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if ((event.getAction() == MotionEvent.ACTION_DOWN))
		{
			int id = v.getId();
		}
		return (false);
	}
}
