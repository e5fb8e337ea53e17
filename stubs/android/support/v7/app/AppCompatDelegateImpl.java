/**
 * Stand-in for the support library's AppCompatDelegateImpl of a dialog: ensureSubDecor() makes the
 * dialog's content, mWindow is the window that holds it.
 */
package android.support.v7.app;

import android.app.Dialog;
import android.view.Window;

public class AppCompatDelegateImpl {
  public final Dialog dialog;
  public final Window mWindow;

  public AppCompatDelegateImpl(Dialog dialog) {
    this.dialog = dialog;
    mWindow = dialog.getWindow();
  }

  public void ensureSubDecor() {
    dialog.create();
  }
}
