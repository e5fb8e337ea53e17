/*
 * Moves the PDF view one page back on click and does nothing on the first page.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PdfViewerPreviousPageClickListener implements View.OnClickListener {

    public final Shining_PdfViewer_Activity activity;

    public PdfViewerPreviousPageClickListener(Shining_PdfViewer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Index 0 is the first page, so this guard keeps the target from reaching -1; from page 3
        // the view jumps to 2.
        if (Shining_PdfViewer_Activity.getPdfView(activity).getCurrentPage() > 0) {
            final int newPosition = Shining_PdfViewer_Activity.getPdfView(activity).getCurrentPage() - 1;
            Shining_PdfViewer_Activity.getPdfView(activity).jumpTo(newPosition, true);
        }
    }
}
