/*
 * Dialog button listener set as the NO button of the points prompt.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

/**
 * Dismisses whichever dialog it is attached to; the owner argument is not stored.
 */
public class PointsDialogDismissListener implements DialogInterface.OnClickListener {
    public PointsDialogDismissListener(CameraClickListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so every button this is set on just closes the dialog.
        dialog.dismiss();
    }
}
