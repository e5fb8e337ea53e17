/*
 * Restores the full history view when the search box closes: it shows the title again, reloads the
 * list with an empty query newest first, rebuilds the adapter and refreshes the counter. It
 * replaces the activity's list object through setHistoryList, whereas HistorySearchQueryListener
 * refills the existing list in place.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryCounter;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryDatabase;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryList;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryTitle;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.setHistoryList;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import app.ui.adapter.HistoryAdapter;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;

/**
 * Listen on clicking the button on the right of the SearchBox.
 */
public class HistorySearchCloseListener implements SearchView.OnCloseListener {
  public final Shining_HistoryTranslate_Activity activity;
  public final ListView listView;

  public HistorySearchCloseListener(Shining_HistoryTranslate_Activity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }

  @Override
  public boolean onClose() {
    getHistoryTitle(activity).setVisibility(View.VISIBLE);
    setHistoryList(activity, getHistoryDatabase(activity).searchHistory("", "created_date", "DESC"));
    Shining_HistoryTranslate_Activity.historyAdapter = new HistoryAdapter(getHistoryList(activity), activity.getApplicationContext());
    listView.setAdapter(Shining_HistoryTranslate_Activity.historyAdapter);
    // The counter text uses the new adapter's count: for example, 5 entries give "5 " followed by
    // the counter string.
    getHistoryCounter(activity).setText(Shining_HistoryTranslate_Activity.historyAdapter.getCount() + " " + activity.getResources().getString(R.string.counter));
    // Returning false keeps SearchView's default close behaviour, which clears the query and
    // collapses the field.
    return false;
  }
}
