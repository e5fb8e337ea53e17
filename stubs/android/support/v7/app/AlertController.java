/**
 * Stand-in for the support library's AlertController: its AlertParams, the builder's params, is the
 * framework's AlertParams: callers write its m-named fields and its apply fills the dialog.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertController {

  public static class AlertParams extends com.android.internal.app.AlertController.AlertParams {

    public AlertParams(Context context) {
      super(context);
    }
  }
}
