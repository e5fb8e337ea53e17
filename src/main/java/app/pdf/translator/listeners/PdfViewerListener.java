/*
 * Keeps the PDF viewer activity as the receiver for the PDF library's load-complete callback
 * interface that this class implements.
 */
package app.pdf.translator.listeners;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PdfViewerListener implements OnLoadCompleteListener {
  public final Shining_PdfViewer_Activity activity;

  public PdfViewerListener(Shining_PdfViewer_Activity activity) {
    this.activity = activity;
  }
}
