/*
 * Cancel-button handler for the speech-rate dialog that only dismisses the dialog and keeps no
 * reference to its owner.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

public class SpeechRateDismissListener implements DialogInterface.OnClickListener
{
	public SpeechRateDismissListener(SpeechRateDialogClickListener speechRateDialogClickListener)
	{

	}

	@Override
	public void onClick(DialogInterface speechRateDialog, int which)
	{
		speechRateDialog.dismiss();
	}
}
