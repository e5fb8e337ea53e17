/*
 * Runnable that replaces the translation activity's result text with the
 * language_translate_not_supported string, reaching that activity through the owning
 * TranslateTask's activity field.
 */
package app.pdf.translator.listeners;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class UnsupportedTextRunnable implements Runnable
{
	public final Shining_Translation_Activity.TranslateTask owner;

	public UnsupportedTextRunnable(final Shining_Translation_Activity.TranslateTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		Shining_Translation_Activity.getResultText(owner.activity).setText(owner.activity.getResources().getString(R.string.language_translate_not_supported));
	}
}
