/*
 * Moves the PDF view one page forward on click and stays put on the last page.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PdfViewerNextPageClickListener implements View.OnClickListener {

    public final Shining_PdfViewer_Activity activity;

    public PdfViewerNextPageClickListener(Shining_PdfViewer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Guard against passing the end: with 5 pages, current page 4 is not below 5 - 1, so
        // nothing happens; from page 2 the view jumps to 3.
        if (Shining_PdfViewer_Activity.getPdfView(activity).getCurrentPage() < Shining_PdfViewer_Activity.getPdfView(activity).getPageCount() - 1) {
            final int newPosition = Shining_PdfViewer_Activity.getPdfView(activity).getCurrentPage() + 1;
            Shining_PdfViewer_Activity.getPdfView(activity).jumpTo(newPosition, true);
        }
    }
}
