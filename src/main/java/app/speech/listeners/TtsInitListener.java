/*
 * Handles text-to-speech engine startup. On success it marks speech active, applies the locale
 * captured at construction, and shows both speak buttons. On failure it hides both buttons.
 */
package app.speech.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final CBTranslatorWatcherService service;
    public final Locale locale;

    public TtsInitListener(final CBTranslatorWatcherService service, final Locale locale) {
        super();
        this.service = service;
        this.locale = locale;
    }

    @Override
    public void onInit(final int status) {
        View view;
        int visibility;
        // Any status other than ERROR is handled as success.
        if (status != TextToSpeech.ERROR) {
            CBTranslatorWatcherService.setSpeechActive(this.service, true);
            // The locale is fixed at construction, so a new target language needs a new listener
            // with the new locale.
            CBTranslatorWatcherService.getTextToSpeech(this.service).setLanguage(this.locale);
            view = CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.img_service_speak);
            visibility = View.VISIBLE;
        } else {
            view = CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.img_service_speak);
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        // The input's speak button always follows the result's speak button, shown or hidden
        // together.
        CBTranslatorWatcherService.getOverlayView(this.service).findViewById(R.id.img_service_speak_input).setVisibility(visibility);
    }
}
