/*
 * Filters the history list as the user types or submits a search. Both callbacks run the same
 * steps: they empty the activity's shared list, refill it from a database search on the text
 * ordered by created_date descending, put a new adapter on the list view and show the count.
 * Because the list is changed in place, any other holder of that same list object sees the
 * filtered entries.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryCounter;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryDatabase;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryList;

import android.widget.ListView;
import android.widget.SearchView;

import app.ui.adapter.HistoryAdapter;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;

public class HistorySearchQueryListener implements SearchView.OnQueryTextListener {
  public final Shining_HistoryTranslate_Activity activity;
  public final ListView listView;

  public HistorySearchQueryListener(Shining_HistoryTranslate_Activity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }

  @Override
  public boolean onQueryTextChange(String text) {
    // This runs on every text change, so each keystroke queries the database again; clearing the
    // list first keeps results from the previous query out.
    getHistoryList(activity).clear();
    getHistoryList(activity).addAll(getHistoryDatabase(activity).searchHistory(text, "created_date", "DESC"));
    Shining_HistoryTranslate_Activity.historyAdapter = new HistoryAdapter(getHistoryList(activity), activity.getApplicationContext());
    listView.setAdapter(Shining_HistoryTranslate_Activity.historyAdapter);
    getHistoryCounter(activity).setText(Shining_HistoryTranslate_Activity.historyAdapter.getCount() + " " + activity.getResources().getString(R.string.counter));
    // Returning false in both callbacks leaves SearchView's default handling in place.
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String text) {
    getHistoryList(activity).clear();
    getHistoryList(activity).addAll(getHistoryDatabase(activity).searchHistory(text, "created_date", "DESC"));
    Shining_HistoryTranslate_Activity.historyAdapter = new HistoryAdapter(getHistoryList(activity), activity.getApplicationContext());
    listView.setAdapter(Shining_HistoryTranslate_Activity.historyAdapter);
    getHistoryCounter(activity).setText(Shining_HistoryTranslate_Activity.historyAdapter.getCount() + " " + activity.getResources().getString(R.string.counter));
    return false;
  }
}
