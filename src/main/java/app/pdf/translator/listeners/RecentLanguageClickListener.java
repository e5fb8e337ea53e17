/*
 * Item-click handler for the recent-languages list that records the tapped code in a
 * comma-separated preference and then returns it as the activity result, like
 * LanguageSelectClickListener does. When the list holds four or more entries, a new code is pushed
 * to the front of recentLanguages and the last one drops off. The string is then rebuilt from the
 * array. A shorter list either stores the code alone or appends it to currentLanguage.
 */
package app.pdf.translator.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.history.LanguageEntry;

import com.lorleria.pdf.translator.tools.zone.Shining_SelectLanguage_Activity;

import java.util.Arrays;

public class RecentLanguageClickListener implements AdapterView.OnItemClickListener
{
	public final Shining_SelectLanguage_Activity languageActivity;
	public final SharedPreferences preferences;
	/**
	 * Codes parsed from the preference. This array is changed in place when it is full, and the
	 * preference holds the persisted copy.
	 */
	public final String[] recentLanguages;
	/**
	 * Used only as the prefix when a code is appended to a list of one to three entries.
	 */
	public final String currentLanguage;

	public RecentLanguageClickListener(Shining_SelectLanguage_Activity activity, SharedPreferences preferences, String[] recentLanguages, String currentLanguage)
	{
		this.languageActivity = activity;
		this.preferences = preferences;
		this.recentLanguages = recentLanguages;
		this.currentLanguage = currentLanguage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int posn, long idNum)
	{
		// The adapter must hold LanguageEntry items, or this cast throws ClassCastException.
		LanguageEntry item = (LanguageEntry) parent.getItemAtPosition(posn);

		SharedPreferences.Editor editor = preferences.edit();

		// Example: with [en,fr,de,es] and a tap on it, the array becomes [it,en,fr,de] and is
		// stored as "it,en,fr,de".
		if (recentLanguages.length >= 4)
		{
			// A code that is already present leaves both the array and the preference unchanged;
			// it is not moved to the front.
			if (Arrays.asList(recentLanguages).indexOf(item.code) == -1)
			{
				// shift the elements towards the end, dropping the last one
				for (int shiftIndex = recentLanguages.length - 1; shiftIndex > 0; shiftIndex--)
				{
					// The loop runs from the end downward, so each slot is copied before it is
					// overwritten.
					recentLanguages[shiftIndex] = recentLanguages[shiftIndex - 1];
				}
				// put the selected language first
				recentLanguages[0] = item.code;
				// persist to the preferences
				StringBuffer buffer = new StringBuffer();
				for (int strIndex = 0; strIndex < recentLanguages.length; strIndex++)
				{
					// A comma goes before every entry except the first, so the string has no
					// leading or trailing separator.
					buffer.append(strIndex == 0 ? recentLanguages[strIndex] : "," + recentLanguages[strIndex]);
				}

				editor.putString("preference_recent_languages_key", buffer.toString());
				editor.apply();
			}
		}
		else if (recentLanguages.length == 0)
		{
			// An empty list becomes a single code with no comma.
			editor.putString("preference_recent_languages_key", item.code);
			editor.apply();
		}
		else
		{
			// For one to three entries the array is not changed; the stored value becomes
			// currentLanguage plus the new code, for example "en" and "it" give "en,it".
			if (Arrays.asList(recentLanguages).indexOf(item.code) == -1)
			{
				// simply append
				editor.putString("preference_recent_languages_key", this.currentLanguage + "," + item.code);
				editor.apply();
			}
		}

		Intent languageIntent = new Intent();
		languageIntent.putExtra("EXTRA_SELECTED_LANGUAGE_CODE", item.code);
		languageActivity.setResult(Activity.RESULT_OK, languageIntent);
		// Taps on the recent list use showPrimaryInterstitial, while taps on the full list use
		// showInterstitialAd.
		InterstitialAdActivity.showPrimaryInterstitial();
		languageActivity.finish();
	}
}
