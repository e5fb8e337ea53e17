/*
 * Polls the system download manager on a background thread, every 200 ms, for the OCR data
 * download chosen by the pending-request index, and posts its percentage to the progress dialog.
 * When a download succeeds, it copies the file into the tessdata folder and starts loading OCR
 * data if the source language is installed. It then advances the index and enqueues the next URL,
 * with a new progress dialog shown on the UI thread. The ids, index, counter and dialog live on
 * the translation activity and are shared with StartDownloadListener, which must set them up
 * first, and with DownloadCancelListener.
 */
package app.pdf.translator.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.ocr.TessdataManager;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class DownloadPollingTask implements Runnable{

    /**
     * Gives access to the activity through ocrHolder, and to fileIndex, which picks the URL list
     * used for later requests.
     */
    public final StartDownloadListener downloadStarter;

    public DownloadPollingTask(StartDownloadListener downloadStarter) {
        this.downloadStarter = downloadStarter;
    }

    @Override
    public void run() {
        // Loops until the download row is gone, every request is done, or the OCR load throws.
        while (true) {
            try {
                // An interrupt is swallowed, so it does not stop the loop.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.toString();
            }
            // To check the Progress
            DownloadManager.Query query = new DownloadManager.Query();
            // Filters on the id stored at the pending-request index, so once the index advances
            // the loop follows the next download.
            query.setFilterById(Shining_Translation_Activity.getDownloadIds(downloadStarter.ocrHolder.activity)[Shining_Translation_Activity.getPendingRequest(downloadStarter.ocrHolder.activity)]);
            Cursor cursor = Shining_Translation_Activity.getDownloadManager(downloadStarter.ocrHolder.activity).query(query);
            // A download that was removed (cancelled) has no row: polling ends with its dialog.
            if (!cursor.moveToFirst()) {
                cursor.close();
                Shining_Translation_Activity.getProgressDialog(downloadStarter.ocrHolder.activity).dismiss();
                return;
            }
            int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // To check the Downloaded Status
            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                // The dialog for this file closes first; a new one is shown only if another file
                // follows.
                Shining_Translation_Activity.getProgressDialog(downloadStarter.ocrHolder.activity).dismiss();
                // To copy the downloaded file into the tessdata folder
                DownloadManager.Query dMQuery = new DownloadManager.Query();
                dMQuery.setFilterById(Shining_Translation_Activity.getDownloadIds(downloadStarter.ocrHolder.activity)[Shining_Translation_Activity.getPendingRequest(downloadStarter.ocrHolder.activity)]);
                Cursor dMCursor = Shining_Translation_Activity.getDownloadManager(downloadStarter.ocrHolder.activity).query(dMQuery);
                if (dMCursor.moveToFirst()) {
                    if (DownloadManager.STATUS_SUCCESSFUL == dMCursor.getInt(dMCursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        String uriString = dMCursor.getString(dMCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                        // To create the desired folder if it does not exist
                        File folder = new File(TessdataManager.STORAGE_PATH + "/tessdata/");
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        try {
                            // Splits, on commas, the tessdata file-name entry at the source
                            // language's position in the tess language codes. The output file is
                            // then named by the pending-request index, so the file names must line
                            // up with the URLs. A language missing from the codes gives indexOf
                            // -1, and the array access throws into the catch below.
                            String[] tessFiles = Shining_Translation_Activity.getTessdataFiles(downloadStarter.ocrHolder.activity)[Arrays.asList(Shining_Translation_Activity.getTessLanguageCodes(downloadStarter.ocrHolder.activity)).indexOf(Shining_Translation_Activity.getFromLanguage(downloadStarter.ocrHolder.activity))].split(",");

                            // FileOutputStream without append overwrites any existing file of that
                            // name. Both streams are closed when the copy ends or fails.
                            try (InputStream instream = downloadStarter.ocrHolder.activity.getContentResolver().openInputStream(Uri.parse(uriString));
                                 FileOutputStream fOut = new FileOutputStream(TessdataManager.STORAGE_PATH + "/tessdata/" + tessFiles[Shining_Translation_Activity.getPendingRequest(downloadStarter.ocrHolder.activity)])) {
                                // Transfer bytes from the inputfile to the outputfile
                                byte[] buffer = new byte[1024];
                                int l;
                                // Copies in 1024-byte chunks until read returns -1 at the end of
                                // the stream.
                                while ((l = instream.read(buffer)) != -1) {
                                    fOut.write(buffer, 0, l);
                                }
                            }
                        } catch (Exception e)  {
                            // a failed copy is ignored
                        }
                        try {
                            // OCR data loads only if the language checks as installed. An
                            // exception here closes both cursors and ends polling, so no later
                            // file is downloaded.
                            if (Shining_Translation_Activity.getOcrHelper(downloadStarter.ocrHolder.activity).isLanguageInstalled(Shining_Translation_Activity.getFromLanguage(downloadStarter.ocrHolder.activity))) {
                                downloadStarter.ocrHolder.activity.new LoadOcrDataTask().execute(Shining_Translation_Activity.getFromLanguage(downloadStarter.ocrHolder.activity));

                            }
                        }  catch (Exception e) {
                            e.printStackTrace();
                            dMCursor.close();
                            cursor.close();
                            return;
                        }

                    }
                }
                dMCursor.close();
                // Fetches the download manager service again before enqueuing the next request.
                Shining_Translation_Activity.setDownloadManager(downloadStarter.ocrHolder.activity, (DownloadManager)downloadStarter.ocrHolder.activity.getSystemService(Context.DOWNLOAD_SERVICE));

                // Position of the source language in the language codes, used only to pick its
                // display name for titles.
                int language_index = Arrays.asList(Shining_Translation_Activity.getLanguageCodes(downloadStarter.ocrHolder.activity)).indexOf(Shining_Translation_Activity.getFromLanguage(downloadStarter.ocrHolder.activity));
                // The URLs come from the list at fileIndex, while the file names above are indexed
                // by the tess language code position; the two indexes are separate.
                String[] tess_urls_for_a_language = Shining_Translation_Activity.getTessLanguageUris(downloadStarter.ocrHolder.activity)[downloadStarter.fileIndex].split(",");
                // Moves to the next file. With a counter of 3, finishing index 2 sets the index to
                // 3, which meets the counter and ends polling.
                Shining_Translation_Activity.setPendingRequest(downloadStarter.ocrHolder.activity, Shining_Translation_Activity.getPendingRequest(downloadStarter.ocrHolder.activity) + 1);
                // To check if all the requests are completed or not
                if (Shining_Translation_Activity.getPendingRequest(downloadStarter.ocrHolder.activity) >= Shining_Translation_Activity.getCounter(downloadStarter.ocrHolder.activity)) {
                    cursor.close();
                    return;
                }
                DownloadManager.Request request2 = new DownloadManager.Request(Uri.parse(tess_urls_for_a_language[Shining_Translation_Activity.getPendingRequest(downloadStarter.ocrHolder.activity)]));
                request2.setTitle("OCR data for " + Shining_Translation_Activity.getLanguageNames(downloadStarter.ocrHolder.activity)[language_index]);

                // Stores the new id in the slot that the next pass, and the cancel listener, read.
                Shining_Translation_Activity.getDownloadIds(downloadStarter.ocrHolder.activity)[Shining_Translation_Activity.getPendingRequest(downloadStarter.ocrHolder.activity)] = Shining_Translation_Activity.getDownloadManager(downloadStarter.ocrHolder.activity).enqueue(request2);
                // The dialog must be built on the UI thread; the language index is passed for its
                // title.
                downloadStarter.ocrHolder.activity.runOnUiThread(new ShowProgressDialogTask(this, language_index));
            }

            // Uses long arithmetic so large byte counts do not overflow: 512 of 2048 bytes gives
            // 25.
            int mProgress = (int) ((bytes_downloaded * 100l) / bytes_total);
            // Posted through the activity's handler, so ProgressUpdateTask sets the bar on the
            // handler's thread rather than this one.
            Shining_Translation_Activity.getHandler(downloadStarter.ocrHolder.activity).post(new ProgressUpdateTask(this, mProgress));
            cursor.close();
        }
    }
}
