/*
 * Expands the overlay from its collapsed bubble into the full translation panel. A click acts only
 * while the service reports the overlay as collapsed; otherwise it does nothing. It reloads the
 * from and to codes from preferences and rebuilds text-to-speech for the target language. It then
 * shows the matching language names and reveals the input and result fields.
 */
package app.speech.listeners;

import android.view.View;
import android.widget.TextView;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;
import com.lorleria.pdf.translator.tools.zone.utils.RippleBackground;

import java.util.Arrays;
import java.util.Locale;

public class ResetClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final View collapsedView;
    public final View expandedView;
    public final String[] languageCodes;
    public final String[] languageNames;
    public final TextView fromLanguageView;
    public final TextView toLanguageView;

    public ResetClickListener(final CBTranslatorWatcherService service, final View collapsedView, final View expandedView, final String[] languageCodes, final String[] languageNames, final TextView fromLanguageView, final TextView toLanguageView) {
        super();
        this.service = service;
        this.collapsedView = collapsedView;
        this.expandedView = expandedView;
        this.languageCodes = languageCodes;
        this.languageNames = languageNames;
        this.fromLanguageView = fromLanguageView;
        this.toLanguageView = toLanguageView;
    }

    @Override
    public void onClick(final View view) {
        if (CBTranslatorWatcherService.isCollapsed(this.service)) {
            // Set before anything else so that a HideRunnable still queued skips hiding the panel
            // being opened.
            CBTranslatorWatcherService.setSuppressClip(this.service, true);
            this.collapsedView.setVisibility(View.GONE);
            this.expandedView.setVisibility(View.VISIBLE);
            CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.empty_view).setVisibility(View.GONE);
            // Cancels pending work on the service's handler, in addition to the suppression flag.
            CBTranslatorWatcherService.getHandler(this.service).removeCallbacksAndMessages(null);
            // Missing preferences keep the service's current codes.
            CBTranslatorWatcherService.setFromLanguage(this.service, CBTranslatorWatcherService.getPreferences(this.service).getString("FROM_LANGUAGE", CBTranslatorWatcherService.getFromLanguage(this.service)));
            CBTranslatorWatcherService.setToLanguage(this.service, CBTranslatorWatcherService.getPreferences(this.service).getString("TO_LANGUAGE", CBTranslatorWatcherService.getToLanguage(this.service)));
            // The target code becomes the locale's language, so fr gives a French locale for
            // speech.
            CBTranslatorWatcherService.setLocale(this.service, new Locale(CBTranslatorWatcherService.getToLanguage(this.service)));
            CBTranslatorWatcherService.createTextToSpeech(this.service, CBTranslatorWatcherService.getLocale(this.service));
            // languageCodes and languageNames are parallel: with codes {en, fr} and names
            // {English, French}, code fr gives index 1 and the label French; an unknown code (-1)
            // leaves the label unchanged.
            final int fromIndex = Arrays.asList(this.languageCodes).indexOf(CBTranslatorWatcherService.getFromLanguage(this.service));
            if (fromIndex >= 0 && fromIndex < this.languageNames.length) {
                this.fromLanguageView.setText(this.languageNames[fromIndex]);
            }
            final int toIndex = Arrays.asList(this.languageCodes).indexOf(CBTranslatorWatcherService.getToLanguage(this.service));
            if (toIndex >= 0 && toIndex < this.languageNames.length) {
                this.toLanguageView.setText(this.languageNames[toIndex]);
            }
            ((RippleBackground)CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.content)).stopRipple();
            CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.edt_service_input).setVisibility(View.VISIBLE);
            CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.edt_service_result).setVisibility(View.VISIBLE);
            CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.img_service_speak).requestFocus();
        }
    }
}
