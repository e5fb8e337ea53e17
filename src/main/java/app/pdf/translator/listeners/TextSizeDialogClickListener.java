/*
 * Click handler for the settings text-size row that opens a single-choice dialog of the
 * getTextSizeOptions entries, with the saved size checked. Picking an item goes to
 * TextSizeChoiceListener, which saves it and updates the row. The cancel button goes to
 * DismissDialogListener.
 */
package app.pdf.translator.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;

import java.util.Arrays;

public class TextSizeDialogClickListener implements View.OnClickListener
{
	public final Shining_Setting_Activity activity;
	/**
	 * Fallback size used when preference_textsize_key has never been saved.
	 */
	public final int defaultTextSize;

	public TextSizeDialogClickListener(Shining_Setting_Activity activity, int defaultTextSize)
	{
		this.activity = activity;
		this.defaultTextSize = defaultTextSize;
	}

	@Override
	public void onClick(View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.P.mTitle = activity.getResources().getString(R.string.text_size);

		// The saved int is turned into a string so it can match an option; for example, 18 becomes
		// "18". A value that is not in the list gives -1.
		int index = Arrays.asList(Shining_Setting_Activity.getTextSizeOptions(activity)).indexOf(Shining_Setting_Activity.getPrefs(activity).getInt("preference_textsize_key", defaultTextSize) + "");

		// single-choice list of the sizes with the stored one checked
		// Here the labels and the values come from the same array, so positions always match.
		builder.P.mItems = Shining_Setting_Activity.getTextSizeOptions(activity);
		builder.P.mOnClickListener = new TextSizeChoiceListener(TextSizeDialogClickListener.this);
		// With an index of -1, no item shows as checked.
		builder.P.mCheckedItem = index;
		builder.P.mIsSingleChoice = true;

		builder.setNegativeButton(R.string.cancel_button_label, new DismissDialogListener(TextSizeDialogClickListener.this));

		builder.show();
	}
}
