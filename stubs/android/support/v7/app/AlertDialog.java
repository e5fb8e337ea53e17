/**
 * Stand-in for the support library's AlertDialog: an android.app.AlertDialog with getDelegate()
 * (the AppCompatDelegateImpl holding the content view). The Builder's P is applied by the
 * framework's AlertParams.apply.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.Field;

public class AlertDialog extends android.app.AlertDialog {
  protected AlertDialog(Context context, int theme) {
    super(context, theme);
  }

  public AppCompatDelegateImpl getDelegate() {
    // A new delegate is made on every call, unlike the library's dialog, which creates one and
    // keeps it.
    return new AppCompatDelegateImpl(this);
  }

  public static class Builder {
    public final AlertController.AlertParams P;
    public final int theme;

    public Builder(Context context) {
      this(context, 0);
    }

    public Builder(Context context, int theme) {
      P = new AlertController.AlertParams(context);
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

    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      return setNegativeButton(P.mContext.getText(textId), listener);
    }

    /** Creates the dialog from the params. */
    public AlertDialog create() {
      AlertDialog dialog = new AlertDialog(P.mContext, theme);
      try {
        Field alert = android.app.AlertDialog.class.getDeclaredField("mAlert");
        alert.setAccessible(true);
        P.apply((com.android.internal.app.AlertController) alert.get(dialog));
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      // Cancelable and the cancel, dismiss and key listeners are not set on the dialog here,
      // unlike the library's create.
      return dialog;
    }

    public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
