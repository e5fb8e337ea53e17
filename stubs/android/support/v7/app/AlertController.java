/**
 * Stand-in for the support library's AlertController: the c of an AlertDialog (getButton hands on
 * to android.app.AlertDialog) and, as a_2, the builder's params.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertController {
  public final android.app.AlertDialog dialog;

  public AlertController(android.app.AlertDialog dialog) {
    this.dialog = dialog;
  }

  public Button getButton(int which) {
    return dialog.getButton(which);
  }

  /**
   * The builder's params (AlertParams) under the names callers write: a context, c icon, f title,
   * h message, i/k positive text and listener, l/n negative ones, v items, x item listener, H
   * single choice, I checked item, y layout / z view / E spacing of the custom view. It is also the
   * framework's AlertParams, whose m-named fields Builder.P callers write and whose apply fills
   * the dialog.
   */
  public static class a_2 extends com.android.internal.app.AlertController.AlertParams {
    public final Context a;
    public int c;
    public CharSequence f;
    public CharSequence h;
    public CharSequence i;
    public DialogInterface.OnClickListener k;
    public CharSequence l;
    public DialogInterface.OnClickListener n;
    public CharSequence[] v;
    public DialogInterface.OnClickListener x;
    public boolean H;
    public int I = -1;
    public int y;
    public View z;
    public boolean E;

    public a_2(Context context) {
      super(context);
      a = context;
    }
  }
}
