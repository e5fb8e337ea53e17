/*
 * Starts downloading OCR data when its dialog button is pressed. It splits the URL list at
 * fileIndex on commas and records the count. It makes one download id slot per URL, enqueues only
 * the first, and shows a progress dialog. It then starts DownloadPollingTask on a new thread,
 * which fetches the remaining files one at a time. All of this state is stored on the translation
 * activity, so this setup must run before the polling task reads it.
 */
package app.pdf.translator.listeners;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

import java.util.Arrays;

public class StartDownloadListener implements DialogInterface.OnClickListener {

    /**
     * Supplies the activity; the cancel, polling and dialog tasks reach it through this field.
     */
    public final CameraClickListener ocrHolder;
    /**
     * Selects which comma-separated URL list to download.
     */
    public final int fileIndex;

    public StartDownloadListener(CameraClickListener ocrHolder, int fileIndex) {
        this.ocrHolder = ocrHolder;
        this.fileIndex = fileIndex;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final int finalFileIndex = fileIndex;

        // create the download manager instance
        Shining_Translation_Activity.setDownloadManager(ocrHolder.activity, (DownloadManager)ocrHolder.activity.getSystemService(Context.DOWNLOAD_SERVICE));

        // Source language position, used only to name the language in titles.
        int language_index = Arrays.asList(Shining_Translation_Activity.getLanguageCodes(ocrHolder.activity)).indexOf(Shining_Translation_Activity.getFromLanguage(ocrHolder.activity));
        String[] tess_urls_for_a_language = Shining_Translation_Activity.getTessLanguageUris(ocrHolder.activity)[finalFileIndex].split(",");
        // A list of two URLs gives a counter of 2 and two id slots.
        Shining_Translation_Activity.setCounter(ocrHolder.activity, tess_urls_for_a_language.length);
        Shining_Translation_Activity.setDownloadIds(ocrHolder.activity, new long[Shining_Translation_Activity.getCounter(ocrHolder.activity)]);
        // Reset to 0 so every run starts at the first file, even after an earlier run.
        Shining_Translation_Activity.setPendingRequest(ocrHolder.activity, 0);
        DownloadManager.Request request1 = new DownloadManager.Request(Uri.parse(tess_urls_for_a_language[Shining_Translation_Activity.getPendingRequest(ocrHolder.activity)]));
        request1.setTitle("OCR data for " + Shining_Translation_Activity.getLanguageNames(ocrHolder.activity)[language_index]);
        // Stores the first id in slot 0, which the polling and cancel listeners read.
        Shining_Translation_Activity.getDownloadIds(ocrHolder.activity)[Shining_Translation_Activity.getPendingRequest(ocrHolder.activity)] = Shining_Translation_Activity.getDownloadManager(ocrHolder.activity).enqueue(request1);
        // Progress Bar

        Shining_Translation_Activity.setProgressDialog(ocrHolder.activity,new ProgressDialog(ocrHolder.activity));
        Shining_Translation_Activity.getProgressDialog(ocrHolder.activity).setMax(100);
        Shining_Translation_Activity.getProgressDialog(ocrHolder.activity).setMessage("Downloading....");
        // The title starts at 1/N, for example 1/2 when there are two files.
        Shining_Translation_Activity.getProgressDialog(ocrHolder.activity).setTitle("Download OCR data for " + Shining_Translation_Activity.getLanguageNames(ocrHolder.activity)[language_index] + " " + (Shining_Translation_Activity.getPendingRequest(ocrHolder.activity) + 1) + "/" + Shining_Translation_Activity.getCounter(ocrHolder.activity));
        Shining_Translation_Activity.getProgressDialog(ocrHolder.activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        Shining_Translation_Activity.getProgressDialog(ocrHolder.activity).setCancelable(false);
        Shining_Translation_Activity.getProgressDialog(ocrHolder.activity).setIndeterminate(false);
        // Cancelling removes the download in progress; polling then sees its row gone and stops.
        Shining_Translation_Activity.getProgressDialog(ocrHolder.activity).setOnCancelListener(new DownloadCancelListener(this));
        Shining_Translation_Activity.getProgressDialog(ocrHolder.activity).show();

        // To check the Progress
        Thread background = new Thread(new DownloadPollingTask (StartDownloadListener.this));// Background work here
        // Polling sleeps in a loop, so it runs on its own thread instead of the UI thread.
        background.start();

    }
}
