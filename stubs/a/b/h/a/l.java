/**
 * Stand-in for the support library's AlertDialog (obfuscated name a.b.h.a.l): callers use only its
 * builder a_2, which is android.support.v7.app.AlertDialog.Builder with the obfuscated setters.
 */
package a.b.h.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class l {

  public static class a_2 extends AlertDialog.Builder {

    public a_2(Context context) {
      super(context);
    }

    public a_2(Context context, int theme) {
      super(context, theme);
    }

    /** Negative button. */
    public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
      a_5.l = text;
      a_5.n = listener;
      return this;
    }

    /** Positive button. */
    public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
      a_5.i = text;
      a_5.k = listener;
      return this;
    }

    /** Creates and shows the dialog. */
    public AlertDialog b() {
      AlertDialog dialog = a();
      dialog.show();
      return dialog;
    }
  }
}
