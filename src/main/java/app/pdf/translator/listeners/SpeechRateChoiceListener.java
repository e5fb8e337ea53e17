/*
 * Single-choice handler for the speech-rate dialog that saves the tapped rate as a float under
 * preference_speech_rate and then closes the dialog.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

public class SpeechRateChoiceListener implements DialogInterface.OnClickListener
{
	public final SpeechRateDialogClickListener owner;

	public SpeechRateChoiceListener(SpeechRateDialogClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface speechRateDialog, int pos)
	{
		SharedPreferences.Editor editor = Shining_Setting_Activity.getPrefs(owner.activity).edit();
		// pos indexes getSpeechRates, not the labels that were shown. For example, an entry "1.5"
		// is stored as 1.5f, and a non-numeric entry throws NumberFormatException before anything
		// is saved.
		editor.putFloat("preference_speech_rate", Float.parseFloat(Shining_Setting_Activity.getSpeechRates(owner.activity)[pos]));
		editor.apply();
		speechRateDialog.dismiss();
	}
}
