/*
 * Tests the new-folder dialog from NewFolderExample.show against a Robolectric activity's files
 * directory. OK stays disabled until a name is typed. A valid name creates the folder, closes the
 * dialog and passes the name to the callback. A name that already exists leaves the dialog open
 * with the typed text intact.
 */
package app.newfolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewFolderDialogTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final File parent = activity.getFilesDir();

  @Test
  public void typingEnablesOkAndOkMakesTheFolderAndCloses() {
    List<String> told = new ArrayList<>();
    AlertDialog dialog = NewFolderExample.show(activity, parent, told::add);
    Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    assertFalse(ok.isEnabled());

    ((EditText) dialog.findViewById(ViewIds.edit_text)).setText("Reports");
    assertTrue(ok.isEnabled());
    ok.performClick();

    assertTrue(new File(parent, "Reports").isDirectory());
    assertFalse(dialog.isShowing());
    assertEquals(List.of("Reports"), told);
  }

  @Test
  public void nameThatCannotBeMadeLeavesTheDialogOpen() {
    // Making the folder first means the dialog's own attempt to create it fails.
    new File(parent, "Reports").mkdir();
    // The callback is null; this test checks only the dialog and its field.
    AlertDialog dialog = NewFolderExample.show(activity, parent, null);
    EditText name = dialog.findViewById(ViewIds.edit_text);

    name.setText("Reports");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

    assertTrue(dialog.isShowing());
    assertEquals("Reports", name.getText().toString());
  }
}
