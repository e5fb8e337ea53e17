/*
 * Passes a click on the bound view to the start screen's startMainFlow and keeps no state of its
 * own.
 */
package app.ui.exit;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

public class TaptoStartClickListener implements android.view.View.OnClickListener {

	public final TaptoStart_Activity activity;

	public TaptoStartClickListener(TaptoStart_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startMainFlow();
	}
}
