/*
 * Shares a given text through the system chooser, then returns the overlay to its collapsed
 * bubble.
 */
package app.speech.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

public class ShareClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final EditText sharedText;
    public final View expandedView;
    public final View collapsedView;

    public ShareClickListener(final CBTranslatorWatcherService service, final EditText sharedText, final View expandedView, final View collapsedView) {
        super();
        this.service = service;
        this.sharedText = sharedText;
        this.expandedView = expandedView;
        this.collapsedView = collapsedView;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.sharedText.getText().toString());
        final Intent chooser = Intent.createChooser(intent, this.service.getResources().getString(R.string.choose_one));
        // setFlags replaces the whole flag set with NEW_TASK, which is needed to start the chooser
        // from the application context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.getApplicationContext().startActivity(chooser);
        // Unlike close and settings, the collapsed bubble stays visible and the empty view is
        // hidden.
        this.expandedView.setVisibility(View.GONE);
        this.collapsedView.setVisibility(View.VISIBLE);
        CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.empty_view).setVisibility(View.GONE);
        CBTranslatorWatcherService.setSuppressClip(this.service, false);
    }
}
