/*
 * Opens the settings activity from the overlay and closes the panel.
 */
package app.speech.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Setting_Activity;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

public class SettingsClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final View collapsedView;
    public final View expandedView;

    public SettingsClickListener(final CBTranslatorWatcherService service, final View collapsedView, final View expandedView) {
        super();
        this.service = service;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(this.service.getApplicationContext(), Shining_Setting_Activity.class);
        // CLEAR_TOP finishes any activities above an existing settings instance, and NEW_TASK is
        // required because the activity is started from the application context rather than an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.service.getApplicationContext().startActivity(intent);
        // Closes the panel as the close button does: both views are hidden, the empty view is
        // shown and suppression is cleared.
        this.collapsedView.setVisibility(View.GONE);
        this.expandedView.setVisibility(View.GONE);
        CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        CBTranslatorWatcherService.setSuppressClip(this.service, false);
    }
}
