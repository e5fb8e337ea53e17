package app.pdf.translator.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

import java.util.Arrays;

/**
 * Opens a single-choice dialog for the speech rate.
 */
public class SpeechRateDialogClickListener implements View.OnClickListener
{
	public final Shining_Setting_Activity activity;

	public SpeechRateDialogClickListener(final Shining_Setting_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.P.mTitle = activity.getResources().getString(R.string.speech_rate);

		// The stored float becomes a string; 1.0F becomes "1.0". An option written as "1" would
		// not match, and indexOf would return -1.
		int index = Arrays.asList(Shining_Setting_Activity.getSpeechRates(activity)).indexOf(Shining_Setting_Activity.getPrefs(activity).getFloat("preference_speech_rate", 1.0F) + "");
		// single-choice list of the rates with the stored one checked
		// The labels come from getSpeechRateTexts but the choice handler reads getSpeechRates, so
		// both arrays must stay in the same order.
		builder.P.mItems = Shining_Setting_Activity.getSpeechRateTexts(activity);
		builder.P.mOnClickListener = new SpeechRateChoiceListener(SpeechRateDialogClickListener.this);
		builder.P.mCheckedItem = index;
		builder.P.mIsSingleChoice = true;
		builder.setNegativeButton(R.string.cancel_button_label, new SpeechRateDismissListener(SpeechRateDialogClickListener.this));
		builder.show();
	}
}
