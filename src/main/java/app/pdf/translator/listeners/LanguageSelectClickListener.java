/*
 * Item-click handler for the full language list that returns the tapped LanguageEntry's code as
 * the activity result, then shows an interstitial and closes the picker.
 */
package app.pdf.translator.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.history.LanguageEntry;

import com.lorleria.pdf.translator.tools.zone.Shining_SelectLanguage_Activity;

public class LanguageSelectClickListener implements AdapterView.OnItemClickListener
{
	public final Shining_SelectLanguage_Activity activity;

	public LanguageSelectClickListener(Shining_SelectLanguage_Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int posn, long idNum)
	{
		LanguageEntry item = (LanguageEntry) parent.getItemAtPosition(posn);
		Intent languageIntent = new Intent();
		// A caller that started this picker for a result reads the code under this key.
		// RecentLanguageClickListener uses the same key.
		languageIntent.putExtra("EXTRA_SELECTED_LANGUAGE_CODE", item.code);
		// The result is set before finish so that it is delivered with the closing activity.
		activity.setResult(Activity.RESULT_OK, languageIntent);
		InterstitialAdActivity.showInterstitialAd();
		activity.finish();
	}
}
