/*
 * Keeps the viewer's page counter label in step with the page that the PDF view reports.
 */
package app.pdf.translator.listeners;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;

public class PageChangeListener implements OnPageChangeListener {

	public final Shining_PdfViewer_Activity activity;

	public PageChangeListener(Shining_PdfViewer_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageChanged(int page, int total) {

		// The reported page is zero-based, so it is shown plus one: page 0 of 12 reads "1 / 12".
		Shining_PdfViewer_Activity.getGotoPageText(activity).setText(
				new StringBuilder().append("").append(page + 1)
						.append(" / ").append(total).toString());
	}
}
