/*
 * Jumps the PDF view to its last page on click.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PdfViewerLastPageClickListener implements View.OnClickListener {

    public final Shining_PdfViewer_Activity activity;

    public PdfViewerLastPageClickListener(Shining_PdfViewer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Pages are counted from zero, so a 10-page document ends at index 9, which is
        // getPageCount() - 1.
        Shining_PdfViewer_Activity.getPdfView(activity).jumpTo(Shining_PdfViewer_Activity.getPdfView(activity).getPageCount() - 1, true);
    }
}
