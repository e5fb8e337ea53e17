/*
 * Launches the language selection screen for a result when the bound view is clicked.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_SelectLanguage_Activity;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class LanguageChooserListener implements View.OnClickListener {

	public final Shining_Translation_Activity activity;

	public LanguageChooserListener(Shining_Translation_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, Shining_SelectLanguage_Activity.class);
		// The current source language goes along as the preselected code, and the reply comes back
		// to the translation activity's onActivityResult under request code 1892.
		intent.putExtra("EXTRA_SELECTED_LANGUAGE_CODE", Shining_Translation_Activity.getFromLanguage(activity));
		activity.startActivityForResult(intent,
				1892);
	}

}
