/**
 * Stand-in for the support library's AppCompatDelegate of a dialog (obfuscated name a.b.h.a.x):
 * f() makes the dialog's content, f_3 is the view that holds it.
 */
package a.b.h.a;

import android.app.Dialog;
import android.view.View;

public class x {
  public final Dialog dialog;
  public View f_3;

  public x(Dialog dialog) {
    this.dialog = dialog;
  }

  public void f() {
    dialog.create();
    f_3 = dialog.getWindow().getDecorView();
  }
}
