/*
 * Handles presses of the new-folder dialog's positive button; NewFolderShowListener installs it in
 * place of the default handler, so the dialog closes only when this code dismisses it.
 */
package app.newfolder;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

public class NewFolderClickListener implements View.OnClickListener {

  public final NewFolderShowListener showListener;
  public final EditText input;
  public final AlertDialog dialog;

  public NewFolderClickListener(NewFolderShowListener showListener, EditText input, AlertDialog dialog) {
    this.showListener = showListener;
    this.input = input;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {

    String name = input.getText().toString();

    // A rejected name does nothing and the dialog stays open; an accepted name reaches the
    // fragment's listener, if one is set, before the dialog is dismissed.
    if (showListener.fragment.onFolderNameEntered(name)) {
      //name accepted, so dismiss the dialog
      if (NewFolderDialogFragment.getListener(showListener.fragment) != null) {
        ((NewFolderReceiver) NewFolderDialogFragment.getListener(showListener.fragment)).onNewFolder(name);
      }
      dialog.dismiss();
    }
  }
}
