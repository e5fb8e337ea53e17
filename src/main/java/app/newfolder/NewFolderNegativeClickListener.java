/*
 * Button listener for the new-folder dialog that dismisses the dialog it was built with on every
 * click, whatever the name field holds.
 */
package app.newfolder;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Cancel-button handler: closes the dialog without making a folder.
 */
public class NewFolderNegativeClickListener implements View.OnClickListener {

  public final NewFolderShowListener showListener;
  public final AlertDialog dialog;

  public NewFolderNegativeClickListener(NewFolderShowListener showListener, AlertDialog dialog) {
    this.showListener = showListener;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
