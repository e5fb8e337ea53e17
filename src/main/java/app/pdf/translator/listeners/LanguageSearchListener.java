/*
 * Search box listener for the language picker that filters the static LanguageAdapter on every
 * text change. Both callbacks return false, so the SearchView keeps its default handling.
 */
package app.pdf.translator.listeners;

import android.widget.SearchView;

import app.ui.adapter.LanguageAdapter;

import com.lorleria.pdf.translator.tools.zone.Shining_SelectLanguage_Activity;

public class LanguageSearchListener implements SearchView.OnQueryTextListener
{
	public LanguageSearchListener(Shining_SelectLanguage_Activity activity)
	{
	}

	@Override
	public boolean onQueryTextSubmit(final String query)
	{
		return false;
	}

	@Override
	public boolean onQueryTextChange(final String searchText)
	{
		LanguageAdapter languageAdapter = Shining_SelectLanguage_Activity.languageAdapter;

		// The filter is created on the first keystroke and reused after that. languageAdapter must
		// already be set, or reading its filter throws NullPointerException.
		if (languageAdapter.filter == null)
		{
			languageAdapter.filter = languageAdapter.new LanguageFilter();
		}

		languageAdapter.filter.filter(searchText);

		return false;
	}
}
