/*
 * Reopens a history entry on the translation screen, passing its two language codes and both texts
 * as extras, then asks for the primary interstitial ad.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.history.HistoryItem;
import app.pdf.translator.listeners.InterstitialAdActivity;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class HistoryItemClickListener implements View.OnClickListener {

	public final HistoryAdapter adapter;

	public final HistoryItem item;

	@Override
	public void onClick(View view) {
		Intent nextActivity=new Intent(adapter.context,
                Shining_Translation_Activity.class);
		// NEW_TASK is needed because adapter.context may not be an Activity, and starting an
		// activity from a non-Activity context requires it. CLEAR_TOP finishes anything above an
		// existing translation screen.
		nextActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
        nextActivity.putExtra("FROM_LANGUAGE",item.fromLanguage);
        nextActivity.putExtra("TO_LANGUAGE",item.toLanguage);
        nextActivity.putExtra("INPUT_TEXT",item.inputText);
        nextActivity.putExtra("TRANSLATE_TEXT",item.translatedText);
        adapter.context.startActivity(nextActivity);
        InterstitialAdActivity.showPrimaryInterstitial();	}

	public HistoryItemClickListener(HistoryAdapter adapter, HistoryItem item) {
		this.adapter = adapter;
		this.item = item;
	}
}
