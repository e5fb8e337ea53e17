/*
 * Filters the favorites list as the search text changes or is submitted. Both callbacks run the
 * same steps. They refill the activity's shared list from a database search ordered by
 * created_date, newest first, and wrap it in a new adapter stored in the activity's static field.
 * They then attach that adapter to the list view and show the count.
 */
package app.pdf.translator.listeners;

import android.widget.ListView;
import android.widget.SearchView;

import app.ui.adapter.HistoryAdapter;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

public class FavoriteQueryListener implements SearchView.OnQueryTextListener {
    public final Shining_FavoriteTranslate_Activity activity;
    public final ListView listView;

    public FavoriteQueryListener(Shining_FavoriteTranslate_Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // The list is cleared and refilled in place rather than replaced, so any other holder of
        // this list object sees the new results.
        Shining_FavoriteTranslate_Activity.getFavoriteList(activity).clear();
        Shining_FavoriteTranslate_Activity.getFavoriteList(activity).addAll(Shining_FavoriteTranslate_Activity.getFavoriteDatabase(activity).searchFavorites(s, "created_date", "DESC"));
        Shining_FavoriteTranslate_Activity.favoriteAdapter = new HistoryAdapter(Shining_FavoriteTranslate_Activity.getFavoriteList(activity), activity.getApplicationContext());
        listView.setAdapter(Shining_FavoriteTranslate_Activity.favoriteAdapter);
        // The count comes from the new adapter: five matches show 5 followed by the counter
        // string.
        Shining_FavoriteTranslate_Activity.getFavoriteCounter(activity).setText(Shining_FavoriteTranslate_Activity.favoriteAdapter.getCount()+" "+ activity.getResources().getString(R.string.counter));
        // Returning false leaves the SearchView's default handling of text changes in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        Shining_FavoriteTranslate_Activity.getFavoriteList(activity).clear();
        Shining_FavoriteTranslate_Activity.getFavoriteList(activity).addAll(Shining_FavoriteTranslate_Activity.getFavoriteDatabase(activity).searchFavorites(s, "created_date", "DESC"));
        Shining_FavoriteTranslate_Activity.favoriteAdapter = new HistoryAdapter(Shining_FavoriteTranslate_Activity.getFavoriteList(activity), activity.getApplicationContext());
        listView.setAdapter(Shining_FavoriteTranslate_Activity.favoriteAdapter);
        Shining_FavoriteTranslate_Activity.getFavoriteCounter(activity).setText(Shining_FavoriteTranslate_Activity.favoriteAdapter.getCount()+" "+ activity.getResources().getString(R.string.counter));
        // Returning false lets the SearchView also perform its default submit action.
        return false;
    }
}
