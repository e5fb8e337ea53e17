/*
 * Click handler that asks the PDF viewer activity to open its file picker, through the activity's
 * static invokeOpenFilePicker and the activity instance held from construction.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PdfViewerActionClickListener implements View.OnClickListener {

    public final Shining_PdfViewer_Activity activity;

    public PdfViewerActionClickListener(Shining_PdfViewer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Shining_PdfViewer_Activity.invokeOpenFilePicker(activity);
    }
}
