/*
 * Opens the privacy policy screen on top of the start screen when the bound view is clicked,
 * leaving the start screen in the back stack.
 */
package app.ui.exit;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.exit.Shining_Privacy_Policy;
import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

public class PrivacyPolicyListener implements View.OnClickListener {

	public final TaptoStart_Activity activity;

	public PrivacyPolicyListener(TaptoStart_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, Shining_Privacy_Policy.class));
	}
}
