/*
 * Shows a confirmation dialog for clearing the favorites screen's data when a view is clicked. The
 * activity and list view it holds are read by the two button listeners it creates: one deletes and
 * refreshes, the other only closes the dialog.
 */
package app.pdf.translator.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

public class ClearDataClickListener implements View.OnClickListener {
    public final Shining_FavoriteTranslate_Activity activity;
    public final ListView listView;

    public ClearDataClickListener(Shining_FavoriteTranslate_Activity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder clearDataDialogBuilder = new AlertDialog.Builder(activity);
        // set the dialog message
        clearDataDialogBuilder.P.mMessage = activity.getResources().getString(R.string.clear_all_data);
        // The confirm listener gets this object so it can reach the activity and the list view.
        // The cancel listener is passed it too but does not keep it.
        clearDataDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.ok_button), new ClearDataConfirmListener(this));
        clearDataDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.cancel_button), new ClearDataDismissListener(this));
        clearDataDialogBuilder.show();
    }
}
