package app.newfolder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertController;
import android.support.v7.app.AlertDialog;

/**
 * Fragment to be used for creating new directories in the file picker
 */
public abstract class NewFolderDialogFragment extends DialogFragment {

  @Override
  public void onAttach(Activity activity) {
    I = true;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //Build the dialog and set up the button click handlers
    AlertDialog.Builder builder = new AlertDialog.Builder(e());

    int inflated_view = LayoutIds.nnf_dialog_folder_name;
    AlertController.a_2 params = builder.a_5;
    params.z = null;
    params.y = inflated_view;
    params.E = false;

    int diag_title = StringIds.nnf_new_folder;
    params.f = params.a.getText(diag_title);

    builder.a(android.R.string.cancel, null);

    AlertController.a_2 positiveParams = builder.a_5;
    positiveParams.i = positiveParams.a.getText(android.R.string.ok);
    builder.a_5.k = null;

    Dialog dialog = builder.a();
    // The real button handlers are installed by the show listener once the dialog is on screen.
    dialog.setOnShowListener(new NewFolderShowListener(this));

    return dialog;
  }

  /**
   * Called when the user enters a folder name; returning true closes the dialog
   *
   * @param folderName The name of the folder the user entered
   */
  public abstract boolean onFolderNameEntered(String folderName);

  /**
   * Returns null until a caller assigns listener; callers must check before casting or calling it.
   */
  public static FolderNameListener getListener(NewFolderDialogFragment fragment) {
    return fragment.listener;
  }

  /**
   * Receiver of the entered folder name.
   */
  public interface FolderNameListener {

  }

  /**
   * Stays null unless set from outside; the click listener then skips notification but still
   * dismisses.
   */
  public FolderNameListener listener = null;
}
