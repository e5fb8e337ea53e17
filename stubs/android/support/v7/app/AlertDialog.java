/**
 * Stand-in for the support library's AlertDialog: an android.app.AlertDialog with c (the
 * controller, getButton) and a() (the delegate a.b.h.a.x holding the content view). The Builder's
 * P and a_5 are one params object, applied by the framework's AlertParams.apply.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.Field;

public class AlertDialog extends android.app.AlertDialog {
  public final AlertController c = new AlertController(this);

  protected AlertDialog(Context context, int theme) {
    super(context, theme);
  }

  public a.b.h.a.x a() {
    return new a.b.h.a.x(this);
  }

  public static class Builder {
    public final AlertController.a_2 a_5;
    public final AlertController.a_2 P;
    public final int theme;

    public Builder(Context context) {
      this(context, 0);
    }

    public Builder(Context context, int theme) {
      a_5 = new AlertController.a_2(context);
      P = a_5;
      this.theme = theme;
    }

    public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      P.mPositiveButtonText = text;
      P.mPositiveButtonListener = listener;
      return this;
    }

    public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      P.mNegativeButtonText = text;
      P.mNegativeButtonListener = listener;
      return this;
    }

    /** Negative button. */
    public Builder a(int textId, DialogInterface.OnClickListener listener) {
      a_5.l = a_5.a.getText(textId);
      a_5.n = listener;
      return this;
    }

    /** Creates the dialog from the params, whichever names they were written under. */
    public AlertDialog a() {
      AlertController.a_2 p = a_5;
      if (p.c != 0) p.mIconId = p.c;
      if (p.f != null) p.mTitle = p.f;
      if (p.h != null) p.mMessage = p.h;
      if (p.i != null) {
        p.mPositiveButtonText = p.i;
        p.mPositiveButtonListener = p.k;
      }
      if (p.l != null) {
        p.mNegativeButtonText = p.l;
        p.mNegativeButtonListener = p.n;
      }
      if (p.v != null) {
        p.mItems = p.v;
        p.mOnClickListener = p.x;
        p.mIsSingleChoice = p.H;
        p.mCheckedItem = p.I;
      }
      if (p.z != null || p.y != 0) {
        p.mView = p.z;
        p.mViewLayoutResId = p.y;
        p.mViewSpacingSpecified = p.E;
      }
      AlertDialog dialog = new AlertDialog(p.a, theme);
      try {
        Field alert = android.app.AlertDialog.class.getDeclaredField("mAlert");
        alert.setAccessible(true);
        p.apply((com.android.internal.app.AlertController) alert.get(dialog));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      return dialog;
    }

    public AlertDialog create() {
      return a();
    }

    public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
