/*
 * Closes the Play Store confirmation dialog when No is pressed; the parent listener passed in is
 * not kept.
 */
package app.ui.exit;

import android.content.DialogInterface;

public class DismissAlertListener implements DialogInterface.OnClickListener {

	public DismissAlertListener(
			PlayStoreConfirmDialogListener parent) {
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

}
