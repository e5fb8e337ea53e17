/*
 * Asks, in a support-library dialog, whether to open the app at position in owner.items on the
 * Play Store. Yes hands off to PlayStoreFallbackAltListener, which reads the same owner and
 * position through this object, and No only dismisses.
 */
package app.ui.exit;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

public class PlayStoreConfirmDialogListener implements android.view.View.OnClickListener {
	final public TaptoStart_Activity.AppListAdapter owner;

	final public int position;

	public PlayStoreConfirmDialogListener(
			TaptoStart_Activity.AppListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The dialog is set up by writing fields of builder.P directly rather than through
		// setter calls.
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity,
				R.style.CustomDialogTheme);
		// position must still be a valid index into owner.items when the click arrives. The
		// entry's title serves as the dialog title and also appears inside the question.
		builder.P.mTitle = owner.items.get(position).title;
		builder.P.mMessage = new StringBuilder().append("Do you want to open ")
				.append(owner.items.get(position).title).append(
						" in Google Play Store?").toString();
		PlayStoreFallbackAltListener positiveListener = new PlayStoreFallbackAltListener(this);
		builder.P.mPositiveButtonText = "Yes";
		builder.P.mPositiveButtonListener = positiveListener;
		DismissAlertListener negativeListener = new DismissAlertListener(this);
		builder.P.mNegativeButtonText = "No";
		builder.P.mNegativeButtonListener = negativeListener;
		builder.show();
	}
}
