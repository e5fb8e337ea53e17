/*
 * Jumps the PDF view to its first page on click; pages are indexed from zero, as the last-page and
 * page-change listeners also assume.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PdfViewerFirstPageClickListener implements View.OnClickListener {

    public final Shining_PdfViewer_Activity activity;

    public PdfViewerFirstPageClickListener(Shining_PdfViewer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Shining_PdfViewer_Activity.getPdfView(activity).jumpTo(0, true);
    }
}
