/*
 * Forwards each primary-clip change on the system clipboard to the service's static
 * handleClipboard, passing the service instance given at construction.
 */
package app.speech.listeners;

import android.content.ClipboardManager;

import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

public class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final CBTranslatorWatcherService service;

    public ClipboardChangeListener(final CBTranslatorWatcherService service) {
        super();
        this.service = service;
    }

    @Override
    public void onPrimaryClipChanged() {
        CBTranslatorWatcherService.handleClipboard(this.service);
    }
}
