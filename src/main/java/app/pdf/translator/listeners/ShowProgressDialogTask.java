/*
 * Builds and shows a fresh horizontal progress dialog for the next OCR data file.
 * DownloadPollingTask posts it to the UI thread after enqueuing that file.
 */
package app.pdf.translator.listeners;

import android.app.ProgressDialog;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class ShowProgressDialogTask implements Runnable {

    /**
     * Index into the language names, used only for the title. The polling task passes the source
     * language's position here.
     */
    public final int fileIndex;

    public final DownloadPollingTask downloadTask;

    public ShowProgressDialogTask(DownloadPollingTask downloadTask, int fileIndex) {
        this.downloadTask = downloadTask;
        this.fileIndex = fileIndex;
    }

    @Override
    public void run() {
        // Replaces the activity's dialog, so later progress updates and dismissals from the
        // polling task act on this one.
        Shining_Translation_Activity.setProgressDialog(downloadTask.downloadStarter.ocrHolder.activity,new ProgressDialog(downloadTask.downloadStarter.ocrHolder.activity));
        Shining_Translation_Activity.getProgressDialog(downloadTask.downloadStarter.ocrHolder.activity).setMax(100);
        Shining_Translation_Activity.getProgressDialog(downloadTask.downloadStarter.ocrHolder.activity).setMessage("Downloading....");
        // The title counts from 1: with pending request 1 and a counter of 3, it reads 2/3.
        Shining_Translation_Activity.getProgressDialog(downloadTask.downloadStarter.ocrHolder.activity).setTitle("Download OCR data for " + Shining_Translation_Activity.getLanguageNames(downloadTask.downloadStarter.ocrHolder.activity)[fileIndex] + " " + (Shining_Translation_Activity.getPendingRequest(downloadTask.downloadStarter.ocrHolder.activity) + 1) + "/" + Shining_Translation_Activity.getCounter(downloadTask.downloadStarter.ocrHolder.activity));
        Shining_Translation_Activity.getProgressDialog(downloadTask.downloadStarter.ocrHolder.activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back press cannot cancel it, and no cancel listener is set on this dialog, unlike the
        // first one.
        Shining_Translation_Activity.getProgressDialog(downloadTask.downloadStarter.ocrHolder.activity).setCancelable(false);
        Shining_Translation_Activity.getProgressDialog(downloadTask.downloadStarter.ocrHolder.activity).setIndeterminate(false);
        Shining_Translation_Activity.getProgressDialog(downloadTask.downloadStarter.ocrHolder.activity).show();
    }
}
