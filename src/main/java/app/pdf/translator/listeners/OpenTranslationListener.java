/*
 * Moves from the PDF viewer to the translation screen when the bound view is clicked.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_PdfViewer_Activity;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class OpenTranslationListener implements View.OnClickListener {

	public final Shining_PdfViewer_Activity activity;

	public OpenTranslationListener(Shining_PdfViewer_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent nextActivity=new Intent(activity.getApplicationContext(), Shining_Translation_Activity.class);
		// With CLEAR_TOP, if a translation screen already sits in the back stack, the activities
		// above it are finished instead of a second copy being stacked on top.
		nextActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(nextActivity);
	}
	
}
