/*
 * Drives the new-folder dialog under Robolectric. show() creates a FolderDialog, gives it a parent
 * directory and a receiver, commits it to the activity's fragment manager, then flushes the
 * transaction and the main looper so that the AlertDialog exists. run() then types into the
 * dialog's field, presses its buttons and prints what happens. FolderDialog accepts a name only
 * when mkdir succeeds, so the first "Reports" is made and the second, which already exists, is
 * turned down. Both dialogs in one run share the same parent directory and receiver.
 */
package app.newfolder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example of the new-folder dialog: a subclass that makes the typed folder under a directory,
 * shown from an activity. Run with
 * mvn -q test -Dtest=NewFolderExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class NewFolderExample {

  /** Makes the named folder under parent; the name is accepted only when the folder was made. */
  public static class FolderDialog extends NewFolderDialogFragment {
    /**
     * Must be set before a name is entered; with null, File(null, name) resolves the name against
     * the working directory.
     */
    public File parent;

    @Override
    public boolean onFolderNameEntered(String folderName) {
      // mkdir returns false when the folder already exists or its parent is missing, so such names
      // are not accepted.
      return new File(parent, folderName).mkdir();
    }
  }

  /** Shows the dialog from the activity and returns it once it is on screen. */
  public static AlertDialog show(Activity activity, File parent, NewFolderReceiver receiver) {
    FolderDialog fragment = new FolderDialog();
    fragment.parent = parent;
    fragment.listener = receiver;
    // show() only queues a transaction; executePendingTransactions runs it now so the dialog gets
    // created, and idling the main looper runs the tasks that posted, so getDialog returns the
    // built dialog.
    fragment.show(activity.getFragmentManager(), "new_folder");
    activity.getFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();
    return (AlertDialog) fragment.getDialog();
  }

  @Test
  public void run() {
    // setup() takes the activity through create, start and resume, so its fragment manager can
    // show dialogs.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The app's private files directory, so the test folder is made inside the test's own storage.
    File parent = activity.getFilesDir();
    NewFolderReceiver receiver = name -> System.out.println("  receiver told of folder " + name);

    AlertDialog dialog = show(activity, parent, receiver);
    Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    EditText name = dialog.findViewById(ViewIds.edit_text);
    System.out.println("Dialog \"" + shadowOf(dialog).getTitle() + "\" open over " + parent
        + "; OK enabled: " + ok.isEnabled());
    // The enabled state printed next is read after setText, so any text watcher on the field has
    // already run.
    name.setText("Reports");
    System.out.println("Typed \"Reports\"; OK enabled: " + ok.isEnabled());
    ok.performClick();
    System.out.println("OK pressed; folder made: " + new File(parent, "Reports").isDirectory()
        + "; dialog open: " + dialog.isShowing());

    // A fresh dialog is shown, so the field is looked up again; the old reference belongs to the
    // first dialog.
    dialog = show(activity, parent, receiver);
    name = dialog.findViewById(ViewIds.edit_text);
    name.setText("Reports");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    System.out.println("Again \"Reports\", which exists, so it can't be made; dialog open: "
        + dialog.isShowing() + ", name kept: " + name.getText());
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    System.out.println("Cancel pressed; dialog open: " + dialog.isShowing());
  }
}
