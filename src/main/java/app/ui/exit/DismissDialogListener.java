/*
 * Dismisses the clicked dialog; the PlayStoreConfirmListener passed in is accepted but not stored.
 */
package app.ui.exit;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

	public DismissDialogListener(
			PlayStoreConfirmListener parent) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
