/*
 * Lists the supported translation languages and the recently used ones as two filterable lists,
 * marking the language passed in "EXTRA_SELECTED_LANGUAGE_CODE" as selected in both. Each item of
 * the google_supported__language_codes array is split at a comma into a name and a code. The
 * recent list is rebuilt from a comma-joined code string in shared preferences and keeps only
 * codes found in the full list. Clicks and searches are handled by listener objects that receive
 * this activity, and both adapters sit in static fields.
 */
package com.lorleria.pdf.translator.tools.zone;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.history.LanguageEntry;
import app.pdf.translator.listeners.InterstitialAdActivity;
import app.pdf.translator.listeners.LanguageSearchListener;
import app.pdf.translator.listeners.LanguageSelectClickListener;
import app.pdf.translator.listeners.RecentLanguageClickListener;
import app.pdf.translator.listeners.SelectLanguageBackClickListener;
import app.ui.adapter.LanguageAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorleria.pdf.translator.tools.zone.utils.CustomSearchView;

import java.util.ArrayList;
import java.util.Arrays;

public class Shining_SelectLanguage_Activity extends InterstitialAdActivity {

    /**
     * Static, so each onCreate replaces them and other classes can reach them without holding an
     * activity instance.
     */
    public static LanguageAdapter languageAdapter;
    public static LanguageAdapter recentLanguageAdapter;
    public ArrayList<LanguageEntry> languages;
    public ArrayList<LanguageEntry> recentLanguages;
    public View backButton;
    public CustomSearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shining_activity_select_language);

        AdView mAdView = findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setVisibility(View.VISIBLE);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new SelectLanguageBackClickListener(this));

        searchView = findViewById(R.id.sv_filter_language);

        String[] tempLanguageCodes = getResources().getStringArray(R.array.google_supported__language_codes);
        String[] languageNames = new String[tempLanguageCodes.length];
        String[] languageCodes = new String[tempLanguageCodes.length];

        // Stays at its default when the extra is absent or holds null.
        String selectedLanguageCode = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("EXTRA_SELECTED_LANGUAGE_CODE") != null)
                selectedLanguageCode = extras.getString("EXTRA_SELECTED_LANGUAGE_CODE");
        }

        languages = new ArrayList<>();
        recentLanguages = new ArrayList<>();

        for (int i = 0; i < tempLanguageCodes.length; ++i) {
            // Each array item must contain a comma: "French,fr" gives the name "French" and the
            // code "fr"; an item without a comma throws ArrayIndexOutOfBoundsException.
            languageNames[i] = tempLanguageCodes[i].split(",")[0];
            languageCodes[i] = tempLanguageCodes[i].split(",")[1];

            LanguageEntry lang = new LanguageEntry();
            lang.code = languageCodes[i];
            lang.name = languageNames[i];

            if (languageCodes[i].equals(selectedLanguageCode))
                lang.selected = true;
            else
                lang.selected = false;

            languages.add(lang);
        }

        SharedPreferences prefs = getSharedPreferences("preference_translator_key", 0);
        String recentLanguagesString = prefs.getString("preference_recent_languages_key", "");

        // The stored string holds codes joined by commas, such as "fr,de" giving ["fr","de"]; the
        // recent list keeps this stored order.
        String[] recentLanguageCodes = recentLanguagesString.split(",");

        for (String code : recentLanguageCodes) {
            // A linear search of the code array for each recent entry; indexOf gives -1 for a code
            // that is no longer in the array.
            int indexOfLanguage = Arrays.asList(languageCodes).indexOf(code);
            // Unknown codes are skipped, so stale preferences never add blank rows.
            if (indexOfLanguage < 0 || indexOfLanguage >= tempLanguageCodes.length) continue;

            // Builds a separate LanguageEntry, so the recent list and the full list share no entry
            // objects.
            LanguageEntry lang = new LanguageEntry();
            lang.code = languageCodes[indexOfLanguage];
            lang.name = languageNames[indexOfLanguage];

            if (languageCodes[indexOfLanguage].equals(selectedLanguageCode))
                lang.selected = true;
            else
                lang.selected = false;

            recentLanguages.add(lang);
        }

        languageAdapter = new LanguageAdapter(languages, getApplicationContext());
        recentLanguageAdapter = new LanguageAdapter(recentLanguages, getApplicationContext());
        ListView languageListView = findViewById(R.id.list_language);
        languageListView.setAdapter(languageAdapter);
        languageListView.setTextFilterEnabled(true);

        ListView recentLanguagesListView = findViewById(R.id.list_recent_language);
        recentLanguagesListView.setAdapter(recentLanguageAdapter);
        recentLanguagesListView.setTextFilterEnabled(true);


        // Clicks on the full list go to RecentLanguageClickListener, which is given the prefs and
        // the recent codes in parsed and raw form as read during this onCreate.
        languageListView.setOnItemClickListener(new RecentLanguageClickListener(this, prefs, recentLanguageCodes, recentLanguagesString));

        // Clicks on the recent list go to a different listener than clicks on the full list.
        recentLanguagesListView.setOnItemClickListener(new LanguageSelectClickListener(this));

        searchView.setOnQueryTextListener(new LanguageSearchListener(this));
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested after the default back handling, and finish follows it.
        super.onBackPressed();
        InterstitialAdActivity.showInterstitialAd();
        finish();
    }
}
