/*
 * Ends the app when the exit confirmation is accepted. The task is first moved to the background,
 * then the process is killed and System.exit is called.
 */
package app.ui.exit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;

import com.lorleria.pdf.translator.tools.zone.exit.Shining_Exit_Activity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

	public final Shining_Exit_Activity activity;

	public final AlertDialog dialog;

	public ExitConfirmListener(Shining_Exit_Activity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.moveTaskToBack(true);
		Process.killProcess(Process.myPid());
		System.exit(0);
		activity.finish();
		this.dialog.dismiss();
	}
}
