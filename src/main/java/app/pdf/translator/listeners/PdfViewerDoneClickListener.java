/*
 * Finishes the PDF viewer with a result: the view's drawing cache is saved through
 * saveBitmapToTempFile, and the returned Uri goes back to the caller as the result intent's data
 * with RESULT_OK.
 */
package app.pdf.translator.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PdfViewerDoneClickListener implements View.OnClickListener {

    public final Shining_PdfViewer_Activity activity;

    public PdfViewerDoneClickListener(Shining_PdfViewer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Uri outputImageUri = activity.saveBitmapToTempFile(Shining_PdfViewer_Activity.getPdfView(activity).getDrawingCache());
        Intent returnIntent = new Intent();
        returnIntent.setData(outputImageUri);
        // setResult has to come before finish for the caller to receive this result.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
