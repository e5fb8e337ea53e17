/*
 * Seeds the history database with three type-1 history rows and three type-2 favourites, each with
 * a created_date from 1 to 3. Each screen is then opened through its home-screen button and driven
 * by exercise. exercise checks the counter, all four sort orders, search and how it combines with
 * sorting, opening a row on the translation screen, and clearing. Each screen test then confirms
 * the other type survived, and the last test queries search rules directly.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import app.history.HistoryDatabase;
import app.history.HistoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The history and favourites screens, and the database rules beneath them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFavoritesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private HistoryDatabase db;

    @Before
    public void setUp() {
        db = new HistoryDatabase(app);
        // history rows (type 1) and favourites (type 2), each with its own created_date
        String[][] rows = {{"banana", "1", "1"}, {"apple", "3", "1"}, {"cherry", "2", "1"},
                {"elderberry", "1", "2"}, {"date palm", "3", "2"}, {"fig", "2", "2"}};
        // Each row stores its input, "[fr] " plus the input as the translation, en into fr, then
        // the created_date and type from the table.
        for (String[] r : rows)
            db.insertHistory(r[0], "[fr] " + r[0], "en", "fr", Long.parseLong(r[1]), Integer.parseInt(r[2]));
    }

    static List<String> shown(ListView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter rather than the drawn rows, so no layout pass is needed.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            names.add(((HistoryItem) list.getAdapter().getItem(i)).inputText);
        return names;
    }

    /** Opens the screen behind a home-screen button. */
    static Activity fromHome(boolean history) {
        Shining_Select_Activity home = Robolectric.buildActivity(Shining_Select_Activity.class).setup().get();
        (history ? home.historyButton : home.favouriteButton).performClick();
        Class<? extends Activity> screen = history ? Shining_HistoryTranslate_Activity.class
                : Shining_FavoriteTranslate_Activity.class;
        // The target screen is built from the intent that home started, so it receives whatever
        // home put in it.
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Drives one screen: the list in each of the four sort orders (date new/old, name A-Z/Z-A),
     * a search, the sort keeping the search, closing the search, tapping a row, clearing.
     */
    void exercise(Activity screen, int listId, int counterId, int titleId, SearchView search, View delete,
                  String query, String match, String[]... orders) {
        ListView list = screen.findViewById(listId);
        TextView counter = screen.findViewById(counterId);
        Spinner sort = screen.findViewById(R.id.spinner_sort_by);
        // The counter text is the count, a space and the counter string, e.g. "3 " plus that
        // string with three rows.
        String items = " " + screen.getString(R.string.counter);
        assertEquals("3" + items, counter.getText().toString());
        assertEquals(Arrays.asList(orders[0]), shown(list));
        // Visits orders 1, 2 and 3 and ends on 0, so later steps see the default order; for
        // history that is apple(3), cherry(2), banana(1), newest first. Each selection is idled
        // because the spinner reports it through the main looper.
        for (int i : new int[]{1, 2, 3, 0}) {
            sort.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("sort " + i, Arrays.asList(orders[i]), shown(list));
        }

        search.setIconified(false);
        assertEquals(View.GONE, screen.findViewById(titleId).getVisibility());
        // Matching ignores case: "AN" finds banana but not apple or cherry, and the counter drops
        // to 1.
        search.setQuery(query, false);
        assertEquals(Arrays.asList(match), shown(list));
        assertEquals("1" + items, counter.getText().toString());
        // Re-sorting while filtered must keep the filter, so the single match stays.
        sort.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(match), shown(list));
        // Clearing the query and closing search restores the title and the full list in default
        // order.
        search.setQuery("", false);
        search.setIconified(true);
        assertEquals(View.VISIBLE, screen.findViewById(titleId).getVisibility());
        assertEquals(Arrays.asList(orders[0]), shown(list));

        // getView builds a detached row for position 0; its click opens the translation screen
        // with that row's texts.
        list.getAdapter().getView(0, null, list).performClick();
        Shining_Translation_Activity translate = Robolectric.buildActivity(Shining_Translation_Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(orders[0][0], translate.inputText.getText().toString());
        assertEquals("[fr] " + orders[0][0], translate.resultText.getText().toString());
        // The stored fr code is shown as the language's name.
        assertEquals("French", translate.toLanguageText.getText().toString());

        // The delete button's dialog is confirmed, and the idle lets the list and counter refresh
        // to empty.
        delete.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("0" + items, counter.getText().toString());
    }

    @Test
    public void historyScreen() {
        Shining_HistoryTranslate_Activity h = (Shining_HistoryTranslate_Activity) fromHome(true);
        exercise(h, R.id.list_history, R.id.txt_history_counter, R.id.txt_history, h.searchView, h.deleteButton,
                "AN", "banana",
                new String[]{"apple", "cherry", "banana"}, new String[]{"banana", "cherry", "apple"},
                new String[]{"apple", "banana", "cherry"}, new String[]{"cherry", "banana", "apple"});
        assertEquals(3, db.searchFavorites("", "created_date", "DESC").size()); // favourites survive
    }

    @Test
    public void favouritesScreen() {
        Shining_FavoriteTranslate_Activity f = (Shining_FavoriteTranslate_Activity) fromHome(false);
        exercise(f, R.id.list_favorite, R.id.txt_favorite_counter, R.id.txt_favorite, f.searchView, f.deleteButton,
                "ER", "elderberry",
                new String[]{"date palm", "fig", "elderberry"}, new String[]{"elderberry", "fig", "date palm"},
                new String[]{"date palm", "elderberry", "fig"}, new String[]{"fig", "elderberry", "date palm"});
        assertEquals(3, db.searchHistory("", "created_date", "DESC").size()); // history survives
    }

    @Test
    public void searchMatchesInputSubstringOfItsOwnType() {
        // A fourth history row with an apostrophe and a percent sign checks that both are matched
        // as plain text.
        db.insertHistory("it's 50% off", "x", "en", "fr", 4, 1);
        List<String> byQuery = new ArrayList<>();
        for (String q : new String[]{"it's", "50%", "[fr]", "e"})
            for (HistoryItem item : db.searchHistory(q, "input_text", "ASC")) byQuery.add(q + ":" + item.inputText);
        // "[fr]" finds nothing, so only input text is searched; "e" finds apple and cherry in ASC
        // order, and no favourite such as elderberry.
        assertEquals(Arrays.asList("it's:it's 50% off", "50%:it's 50% off", "e:apple", "e:cherry"), byQuery);
        // Among favourites, "E" matches elderberry and date palm, and descending order by input
        // puts elderberry first.
        assertEquals("elderberry", db.searchFavorites("E", "input_text", "DESC").get(0).inputText);
    }
}
