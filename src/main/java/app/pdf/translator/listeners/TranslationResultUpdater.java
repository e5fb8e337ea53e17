/*
 * Runnable that writes the captured StringBuilder's text into the translation activity's result
 * view. The builder is read when run is called, so later appends still show up.
 */
package app.pdf.translator.listeners;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslationResultUpdater implements Runnable
{
	public final Shining_Translation_Activity.TranslateTask owner;
	public final StringBuilder text;

	public TranslationResultUpdater(final Shining_Translation_Activity.TranslateTask owner, final StringBuilder text)
	{
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run()
	{
		Shining_Translation_Activity.getResultText(owner.activity).setText(text.toString());
	}
}
