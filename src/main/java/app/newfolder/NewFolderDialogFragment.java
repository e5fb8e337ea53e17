package app.newfolder;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Fragment to be used for creating new directories in the file picker
 */
public abstract class NewFolderDialogFragment extends DialogFragment {

  @Override
  public void onAttach(Activity activity) {
    mCalled = true;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    //Build the dialog and set up the button click handlers
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    int inflated_view = LayoutIds.nnf_dialog_folder_name;
    builder.P.mView = null;
    builder.P.mViewLayoutResId = inflated_view;
    builder.P.mViewSpacingSpecified = false;

    int diag_title = StringIds.nnf_new_folder;
    builder.P.mTitle = builder.P.mContext.getText(diag_title);

    builder.setNegativeButton(android.R.string.cancel, null);

    builder.P.mPositiveButtonText = builder.P.mContext.getText(android.R.string.ok);
    builder.P.mPositiveButtonListener = null;

    Dialog dialog = builder.create();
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
