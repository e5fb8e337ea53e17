/*
 * Runs when a dialog tied to an OcrImageTask is cancelled, and cancels that task.
 */
package app.pdf.translator.listeners;

import android.content.DialogInterface;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslationCancelListener implements DialogInterface.OnCancelListener {

    public final Shining_Translation_Activity.OcrImageTask task;

    public TranslationCancelListener(Shining_Translation_Activity.OcrImageTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The helper's tessBaseApi is stopped only when checkOcrSupported returns false and a
        // helper exists; the task's cancel(true) runs in every case.
        if(!Shining_Translation_Activity.checkOcrSupported(task.activity) && Shining_Translation_Activity.getOcrHelper(task.activity) !=null) {
            Shining_Translation_Activity.getOcrHelper(task.activity).tessBaseApi.stop();
        }
        task.cancel(true);
    }
}
