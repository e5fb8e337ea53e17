/*
 * Keeps the page label in step with the PDF view: each page change writes the current position
 * into the activity's goto-page text.
 */
package app.pdf.translator.listeners;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PdfViewerPageChangeListener implements OnPageChangeListener {

    public final Shining_PdfViewer_Activity activity;

    public PdfViewerPageChangeListener(Shining_PdfViewer_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The page arrives zero-based, so page 0 of 12 is shown as "1 / 12".
        String strPage = "" + (page + 1) + " / " + pageCount;
        Shining_PdfViewer_Activity.getGotoPageText(activity).setText(strPage);
    }
}
