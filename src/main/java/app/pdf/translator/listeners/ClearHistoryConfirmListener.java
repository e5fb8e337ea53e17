/*
 * Clears history after the user confirms. It deletes rows from the history table, reloads the list
 * from the database, puts a new adapter on the owner's list view and updates the counter text. It
 * reaches the activity and list view through the ClearHistoryClickListener that created it, and it
 * shares the activity's static adapter field with the search listeners.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryCounter;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryDatabase;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryList;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.historyAdapter;
import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.setHistoryList;

import android.content.DialogInterface;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;

import app.ui.adapter.HistoryAdapter;

/**
 * Listener to Ok button of AlertDialog
 */
public class ClearHistoryConfirmListener implements DialogInterface.OnClickListener {

  public final ClearHistoryClickListener owner;

  public ClearHistoryConfirmListener(ClearHistoryClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Only rows whose history_type is "1" are deleted, so entries saved with type 2 by
    // TranslationFavoriteClickListener survive. id receives the number of rows deleted.
    Integer id = getHistoryDatabase(owner.activity).getWritableDatabase().delete(
        "history", "history_type = ?", new String[]{"1"});
      // The list is reloaded from the database with an empty query, ordered by created_date
      // descending, rather than emptied in memory.
      setHistoryList(owner.activity, getHistoryDatabase(owner.activity).searchHistory("", "created_date", "DESC"));
      Shining_HistoryTranslate_Activity.historyAdapter = new HistoryAdapter(getHistoryList(owner.activity), owner.activity.getApplicationContext());
      owner.listView.setAdapter(historyAdapter);
      // The counter shows the size of the reloaded list: for example, a list of 2 entries gives "2
      // " followed by the counter string.
      getHistoryCounter(owner.activity).setText(getHistoryList(owner.activity).size() + " " + owner.activity.getResources().getString(R.string.counter));
    dialog.dismiss();
  }
}
