/*
 * Asks the user to confirm clearing history. Each click builds a new confirmation dialog whose OK
 * button runs ClearHistoryConfirmListener and whose Cancel button runs CancelDialogListener. Both
 * receive this listener, which gives the confirm step the activity and list view it must refresh.
 */
package app.pdf.translator.listeners;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;

public class ClearHistoryClickListener implements View.OnClickListener {
  public final Shining_HistoryTranslate_Activity activity;
  public final ListView listView;

  public ClearHistoryClickListener(Shining_HistoryTranslate_Activity activity, ListView listView) {
    this.activity = activity;
    this.listView = listView;
  }

  @Override
  public void onClick(View view) {

    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
    String message = activity.getResources().getString(R.string.clear_all_data);
    // Writes the message straight into the builder's parameters, which has the same effect as
    // calling setMessage.
    dialog.P.mMessage = message;
    ClearHistoryConfirmListener clearHistoryConfirmListener = new ClearHistoryConfirmListener(this);
    dialog.setPositiveButton(activity.getResources().getString(R.string.ok_button), clearHistoryConfirmListener);
    CancelDialogListener cancelDialogListener = new CancelDialogListener(this);
    dialog.setNegativeButton(activity.getResources().getString(R.string.cancel_button), cancelDialogListener);
    dialog.show();
  }
}
