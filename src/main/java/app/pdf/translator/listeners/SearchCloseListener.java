/*
 * When the favorites search closes, shows the title again and reloads the favorites newest first,
 * with a fresh adapter and an updated counter.
 */
package app.pdf.translator.listeners;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import app.ui.adapter.HistoryAdapter;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

public class SearchCloseListener implements SearchView.OnCloseListener {
    public final Shining_FavoriteTranslate_Activity activity;
    public final ListView listView;

    public SearchCloseListener(Shining_FavoriteTranslate_Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public boolean onClose() {
        Shining_FavoriteTranslate_Activity.getFavoriteTitle(activity).setVisibility(View.VISIBLE);
        // Reloads with an empty query. Unlike the text listener, this replaces the shared list
        // object rather than refilling it.
        Shining_FavoriteTranslate_Activity.setFavoriteList(activity, Shining_FavoriteTranslate_Activity.getFavoriteDatabase(activity).searchFavorites("", "created_date", "DESC"));
        Shining_FavoriteTranslate_Activity.favoriteAdapter = new HistoryAdapter(Shining_FavoriteTranslate_Activity.getFavoriteList(activity), activity.getApplicationContext());
        listView.setAdapter(Shining_FavoriteTranslate_Activity.favoriteAdapter);
        Shining_FavoriteTranslate_Activity.getFavoriteCounter(activity).setText(Shining_FavoriteTranslate_Activity.favoriteAdapter.getCount()+" "+ activity.getResources().getString(R.string.counter));
        // Returning false lets the SearchView clear and close itself as usual.
        return false;
    }
}
