/*
 * Handles the confirm button of the clear-data dialog. It deletes stored favorites, reloads the
 * shared list, builds a new adapter, then updates the counter text. It reaches the activity and
 * list view through the ClearDataClickListener that created it.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

import app.ui.adapter.HistoryAdapter;

public class ClearDataConfirmListener implements DialogInterface.OnClickListener{

    public final ClearDataClickListener clearDataListener;

    public ClearDataConfirmListener(ClearDataClickListener clearDataClickListener) {
        clearDataListener = clearDataClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletes, on the writable database, every history row whose history_type column equals
        // "2".
        Shining_FavoriteTranslate_Activity.getFavoriteDatabase(clearDataListener.activity).getWritableDatabase().delete("history", "history_type = ?",
                new String[] {"2"});
        // Reloads favorites with an empty query, newest first, so the list shows whatever remain.
        Shining_FavoriteTranslate_Activity.setFavoriteList(clearDataListener.activity, Shining_FavoriteTranslate_Activity.getFavoriteDatabase(clearDataListener.activity).searchFavorites("", "created_date", "DESC"));
        // The new adapter is stored in the activity's static field, which the search listeners
        // also overwrite.
        Shining_FavoriteTranslate_Activity.favoriteAdapter = new HistoryAdapter(Shining_FavoriteTranslate_Activity.getFavoriteList(clearDataListener.activity), clearDataListener.activity.getApplicationContext());
        clearDataListener.listView.setAdapter(Shining_FavoriteTranslate_Activity.favoriteAdapter);
        // The counter shows the list size followed by the counter string, for example 0 and that
        // text when nothing remains.
        Shining_FavoriteTranslate_Activity.getFavoriteCounter(clearDataListener.activity).setText(Shining_FavoriteTranslate_Activity.getFavoriteList(clearDataListener.activity).size()+" "+clearDataListener.activity.getResources().getString(R.string.counter));
        dialog.dismiss();
    }
}
