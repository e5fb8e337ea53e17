/*
 * Cancel button of the clear-data dialog. It ignores the listener passed in and only dismisses the
 * dialog.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

public class ClearDataDismissListener implements DialogInterface.OnClickListener{
    public ClearDataDismissListener(ClearDataClickListener clearDataClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
