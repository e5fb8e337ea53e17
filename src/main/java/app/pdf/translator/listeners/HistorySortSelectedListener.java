/*
 * Listener on the history sort spinner. It rebuilds the history list with the current search query
 * and the chosen sort, then swaps in a new adapter and refreshes the count. It reads and writes
 * the activity's list through the static helpers imported above, and the adapter through a static
 * field.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryCounter;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryDatabase;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryList;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getSearchView;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.setHistoryList;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.history.SortOption;
import app.ui.adapter.HistoryAdapter;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;

/**
 * The list view is passed in rather than looked up, so it must be the view that shows the history.
 */
public class HistorySortSelectedListener implements AdapterView.OnItemSelectedListener {
  public final Shining_HistoryTranslate_Activity activity;
  public final ListView listView;

  public HistorySortSelectedListener(Shining_HistoryTranslate_Activity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
    // The position indexes sortOptions, and each entry supplies the sort column and order.
    SortOption record = activity.sortOptions.get(position);
    // The current search query is passed along so that changing the sort keeps the filter.
    setHistoryList(activity, getHistoryDatabase(activity).searchHistory(getSearchView(activity).getQuery().toString(),
        record.column,
        record.order));
    // Must follow setHistoryList so the adapter wraps the new list; because the field is static,
    // every instance sees the last adapter built.
    Shining_HistoryTranslate_Activity.historyAdapter = new HistoryAdapter(getHistoryList(activity), activity.getApplicationContext());
    // Replacing the adapter is how the new order reaches the screen.
    listView.setAdapter(Shining_HistoryTranslate_Activity.historyAdapter);
    // The counter uses the list size, which matches the adapter's count.
    getHistoryCounter(activity).setText(getHistoryList(activity).size() + " " + activity.getResources().getString(R.string.counter));
  }

  /**
   * With no selection the list keeps its last order.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
