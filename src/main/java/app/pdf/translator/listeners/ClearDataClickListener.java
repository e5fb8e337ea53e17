package app.pdf.translator.listeners;

import android.view.View;
import android.widget.ListView;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

/**
 * Opens a confirmation dialog before deleting the stored favorites.
 */
public class ClearDataClickListener implements View.OnClickListener {
    public final Shining_FavoriteTranslate_Activity activity;
    public final ListView listView;

    public ClearDataClickListener(Shining_FavoriteTranslate_Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        a.b.h.a.l.a_2 clearDataDialogBuilder = new a.b.h.a.l.a_2(activity);
        // set the dialog message
        clearDataDialogBuilder.a_5.h = activity.getResources().getString(R.string.clear_all_data);
        // Only the confirm listener uses this listener's activity and list view. The dismiss
        // listener ignores them.
        clearDataDialogBuilder.b(activity.getResources().getString(R.string.ok_button), new ClearDataConfirmListener(this));
        clearDataDialogBuilder.a(activity.getResources().getString(R.string.cancel_button), new ClearDataDismissListener(this));
        clearDataDialogBuilder.b();
    }
}
