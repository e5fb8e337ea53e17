/*
 * Dialog button handler that dismisses whichever dialog calls it; the text-size dialog uses it as
 * its cancel button.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener
{
	public DismissDialogListener(TextSizeDialogClickListener textSizeDialogClickListener)
	{

	}

	@Override
	public void onClick(DialogInterface textSizeDialog, int which)
	{
		textSizeDialog.dismiss();
	}
}
