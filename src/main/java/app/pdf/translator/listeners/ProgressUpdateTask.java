/*
 * Carries one percentage from DownloadPollingTask. When run, it sets that value on the translation
 * activity's current progress dialog, on the thread the activity's handler posts to.
 */
package app.pdf.translator.listeners;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class ProgressUpdateTask implements Runnable {
    public final DownloadPollingTask downloadTask;
    public final int progress;

    public ProgressUpdateTask(DownloadPollingTask downloadTask, int progress) {
        this.downloadTask = downloadTask;
        this.progress = progress;
    }

    @Override
    public void run() {
        Shining_Translation_Activity.getProgressDialog(downloadTask.downloadStarter.ocrHolder.activity).setProgress(progress);

    }
}
