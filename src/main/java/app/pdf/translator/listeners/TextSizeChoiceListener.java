/*
 * Single-choice handler for the text-size dialog that saves the tapped size as an int under
 * preference_textsize_key, shows it in the settings text view, and closes the dialog.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

public class TextSizeChoiceListener implements DialogInterface.OnClickListener
{
	public final TextSizeDialogClickListener owner;

	public TextSizeChoiceListener(TextSizeDialogClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface textSizeDialog, int which)
	{
		SharedPreferences.Editor editor = Shining_Setting_Activity.getPrefs(owner.activity).edit();
		// Options must be integer strings. For example, "18" is stored as 18, and any other text
		// throws NumberFormatException before the save.
		editor.putInt("preference_textsize_key", Integer.parseInt(Shining_Setting_Activity.getTextSizeOptions(owner.activity)[which]));
		editor.apply();
		Shining_Setting_Activity.getTextSizeText(owner.activity).setText(Shining_Setting_Activity.getTextSizeOptions(owner.activity)[which]);
		textSizeDialog.dismiss();
	}
}
