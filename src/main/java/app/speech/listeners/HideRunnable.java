/*
 * Hides the overlay's root container and collapse view when run, unless clip suppression is set.
 * ResetClickListener sets that flag while the expanded panel is open, which keeps the panel on
 * screen.
 */
package app.speech.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

public class HideRunnable implements Runnable {
    public final CBTranslatorWatcherService service;

    public HideRunnable(final CBTranslatorWatcherService service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        if (!CBTranslatorWatcherService.isSuppressClip(this.service)) {
            CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.root_container).setVisibility(View.GONE);
            CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.collapse_view).setVisibility(View.GONE);
        }
    }
}
