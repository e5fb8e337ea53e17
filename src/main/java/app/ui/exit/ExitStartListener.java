/*
 * Goes from the exit screen to the start screen and finishes the exit activity, so pressing back
 * from the start screen does not land on it again.
 */
package app.ui.exit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.exit.Shining_Exit_Activity;
import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

public class ExitStartListener implements View.OnClickListener {

	public final Shining_Exit_Activity activity;

	public ExitStartListener(Shining_Exit_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(activity, TaptoStart_Activity.class);
		activity.startActivity(i);
		activity.finish();
	}
}
