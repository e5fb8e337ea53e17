/*
 * Closes the floating overlay when its close control is clicked. It cancels pending handler work,
 * hides both the collapsed and expanded views, shows the empty view, stops the ripple effect and
 * any speech in progress, then clears clip suppression.
 */
package app.speech.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;
import com.lorleria.pdf.translator.tools.zone.utils.RippleBackground;

public class CollapseClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final View collapsedView;
    public final View expandedView;

    public CollapseClickListener(final CBTranslatorWatcherService service, final View collapsedView, final View expandedView) {
        super();
        this.service = service;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
    }

    @Override
    public void onClick(final View view) {
        // Removes every pending callback and message on the service's handler, so nothing queued
        // earlier runs after the overlay is closed.
        CBTranslatorWatcherService.getHandler(this.service).removeCallbacksAndMessages(null);
        this.collapsedView.setVisibility(View.GONE);
        this.expandedView.setVisibility(View.GONE);
        CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        ((RippleBackground)CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.content)).stopRipple();
        if (CBTranslatorWatcherService.getTextToSpeech(this.service).isSpeaking()) {
            CBTranslatorWatcherService.getTextToSpeech(this.service).stop();
        }
        // With suppression cleared, later clipboard changes and HideRunnable act on the overlay
        // again.
        CBTranslatorWatcherService.setSuppressClip(this.service, false);
    }
}
