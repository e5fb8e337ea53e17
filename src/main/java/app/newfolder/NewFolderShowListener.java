package app.newfolder;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegateImpl;
import android.widget.Button;
import android.widget.EditText;

/**
 * Buttons are wired in onShow because an AlertDialog creates its buttons only when shown, so
 * getButton cannot reach them earlier.
 */
public class NewFolderShowListener implements DialogInterface.OnShowListener {
  public final NewFolderDialogFragment fragment;

  public NewFolderShowListener(NewFolderDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShow(DialogInterface dialogInterface) {
    final AlertDialog dialog = (AlertDialog) dialogInterface;

    int edit_text = ViewIds.edit_text;
    AppCompatDelegateImpl dlgController = dialog.getDelegate();

    dlgController.ensureSubDecor();
    EditText input = dlgController.mWindow.findViewById(edit_text);
    // Fails here with a clear message rather than later, where the text watcher is attached to the
    // field.
    if (input == null) {
      String msg = "Could not find an edit text in the dialog";
      throw new NullPointerException(msg);
    }

    //We override the onClickListener for the negative button here
    Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    button.setOnClickListener(new NewFolderNegativeClickListener(this, dialog));

    button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    //disable positive button because text is empty here
    button.setEnabled(false);
    //We override the onClickListener for the positive button here so that the dialog
    //only closes when the entered name is accepted
    button.setOnClickListener(new NewFolderClickListener(NewFolderShowListener.this, input, dialog));

    //after that we watch the input to update the positive button
    input.addTextChangedListener(new NewFolderTextWatcher(NewFolderShowListener.this, button));
  }
}
