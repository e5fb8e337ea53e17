/*
 * Listener on the favorites sort spinner. Each selection runs a fresh favorites search with the
 * typed query and the chosen option's column and order. It stores the result in the activity,
 * builds a new adapter over it and updates the counter. The list, adapter and counter all live on
 * the activity, partly as static state, so the steps must run in this order.
 */
package app.pdf.translator.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.history.SortOption;
import app.ui.adapter.HistoryAdapter;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

/**
 * Reloads favorites for the current search text, using the sort chosen in the spinner.
 */
public class FavoriteSortSelectedListener implements android.widget.AdapterView.OnItemSelectedListener{

    public final Shining_FavoriteTranslate_Activity activity;
    /**
     * The list view that receives each new adapter; it is passed in, not taken from the activity.
     */
    public final ListView listView;

    public FavoriteSortSelectedListener(Shining_FavoriteTranslate_Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position must be valid in sortOptions. The option's column and order are passed to the
        // search, matching the created_date and DESC arguments used elsewhere.
        SortOption sortSelected = activity.sortOptions.get(position);
        Shining_FavoriteTranslate_Activity.setFavoriteList(activity, Shining_FavoriteTranslate_Activity.getFavoriteDatabase(activity).searchFavorites(Shining_FavoriteTranslate_Activity.getSearchView(activity).getQuery().toString(),
                sortSelected.column, sortSelected.order));
        // The adapter sits in a static field, so every activity instance shares it, and each
        // selection replaces it rather than updating it.
        Shining_FavoriteTranslate_Activity.favoriteAdapter = new HistoryAdapter(Shining_FavoriteTranslate_Activity.getFavoriteList(activity), activity.getApplicationContext());
        listView.setAdapter(Shining_FavoriteTranslate_Activity.favoriteAdapter);
        // The size read here is from the list just stored, so the count matches the adapter; for 3
        // favorites it shows "3 " followed by the counter string.
        Shining_FavoriteTranslate_Activity.getFavoriteCounter(activity).setText(Shining_FavoriteTranslate_Activity.getFavoriteList(activity).size()+" "+activity.getResources().getString(R.string.counter));
    }

    /**
     * With no selection, the current list stays as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
