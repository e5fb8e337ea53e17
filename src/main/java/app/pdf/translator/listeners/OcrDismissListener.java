/*
 * Dismisses its dialog when a button is pressed; the constructor's CameraClickListener argument is
 * ignored.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

public class OcrDismissListener implements DialogInterface.OnClickListener {
    public OcrDismissListener(CameraClickListener cameraClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
