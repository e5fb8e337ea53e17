package app.pdf.translator.listeners;

import android.content.DialogInterface;

/**
 * Dismisses whichever dialog it is attached to; the owner argument is not stored.
 */
public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(TranslateClickListener3 owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
