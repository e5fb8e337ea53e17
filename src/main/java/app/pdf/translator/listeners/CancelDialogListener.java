/*
 * Closes the dialog it is attached to, as the Cancel button of the clear-history confirmation
 * dialog.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

/**
 * Listener to cancel AlertDialog
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
  public CancelDialogListener(ClearHistoryClickListener owner) {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
