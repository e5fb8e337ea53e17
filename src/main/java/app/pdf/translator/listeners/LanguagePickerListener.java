/*
 * Opens the language list from the translation screen for a result, handing it the source language
 * that is set now.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_SelectLanguage_Activity;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class LanguagePickerListener implements View.OnClickListener {

	public final Shining_Translation_Activity activity;

	public LanguagePickerListener(Shining_Translation_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, Shining_SelectLanguage_Activity.class);
		// The picker receives the current source language code, and its answer returns through
		// onActivityResult with request code 1892.
		intent.putExtra("EXTRA_SELECTED_LANGUAGE_CODE", Shining_Translation_Activity.getFromLanguage(activity));
		activity.startActivityForResult(intent,
				1892);
	}

}
