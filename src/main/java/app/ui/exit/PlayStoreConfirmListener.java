/*
 * Asks, through the framework AlertDialog and its setters, whether to open the entry at position
 * in the exit screen's app list on the Play Store.
 */
package app.ui.exit;

import android.app.AlertDialog;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.exit.Shining_Exit_Activity;

public class PlayStoreConfirmListener implements View.OnClickListener {
	final public Shining_Exit_Activity.AppListAdapter owner;

	final public int position;

	public PlayStoreConfirmListener(
			Shining_Exit_Activity.AppListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The message reads "Do you want to open X in Google Play Store?", with X the entry's
		// title. Yes goes to PlayStoreFallbackListener and No to DismissDialogListener.
		new AlertDialog.Builder(owner.activity,
				R.style.CustomDialogTheme)
				.setTitle(owner.items.get(position).title)
				.setMessage(
						new StringBuilder().append("Do you want to open ")
								.append(owner.items.get(position).title)
								.append(" in Google Play Store?").toString())
				.setPositiveButton("Yes", new PlayStoreFallbackListener(this))
				.setNegativeButton("No", new DismissDialogListener(this)).show();
	}
}
