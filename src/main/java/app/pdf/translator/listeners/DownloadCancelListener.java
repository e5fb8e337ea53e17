/*
 * Cancels the OCR data download in progress when the progress dialog is cancelled.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class DownloadCancelListener implements DialogInterface.OnCancelListener {

    public final StartDownloadListener downloadDialog;

    public DownloadCancelListener(StartDownloadListener downloadDialog) {
        this.downloadDialog = downloadDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Takes the download id at the pending-request index and removes that download. The
        // polling task then finds no row for it and ends.
        Shining_Translation_Activity.getDownloadManager(downloadDialog.ocrHolder.activity).remove(Shining_Translation_Activity.getDownloadIds(downloadDialog.ocrHolder.activity)[Shining_Translation_Activity.getPendingRequest(downloadDialog.ocrHolder.activity)]);
    }
}
