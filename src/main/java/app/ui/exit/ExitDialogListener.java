/*
 * Click listener for the exit text in the thank-you dialog; it reaches the activity through the
 * dialog's activity field and ends the app from there.
 */
package app.ui.exit;

import android.os.Process;
import android.view.View;

/**
 * Exit text of the thank-you dialog: ends the app the same way ExitConfirmListener does.
 */
public class ExitDialogListener implements View.OnClickListener {

	public final ThanksDialog dialog;

	public ExitDialogListener(ThanksDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The task goes to the background before the process is killed.
		dialog.activity.moveTaskToBack(true);
		Process.killProcess(Process.myPid());
		System.exit(0);
		dialog.activity.finish();
		dialog.activity.thanksDialog.dismiss();
	}
}
