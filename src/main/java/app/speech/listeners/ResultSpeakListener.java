/*
 * Reads the overlay's translated result aloud with the service's text-to-speech engine on click.
 * The target language is mapped to a Locale, checked for engine support, and spoken at the
 * preferred rate. An unsupported or missing language produces a long toast instead.
 */
package app.speech.listeners;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.history.DialectEntry;
import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

import java.util.Locale;

public class ResultSpeakListener implements View.OnClickListener {

    public final CBTranslatorWatcherService service;

    /**
     * Stores the service that every click reads its speech engine, target language, preferences
     * and overlay from.
     */
    public ResultSpeakListener(CBTranslatorWatcherService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {

        // Looks up a dialect code for the target language; a hit replaces the plain language
        // string.
        DialectEntry dialectEntry = CBTranslatorWatcherService.getHistoryDb(service).getLanguageCode(CBTranslatorWatcherService.getToLanguage(service));
        Locale locale;
        if (dialectEntry == null) {
            locale = new Locale(CBTranslatorWatcherService.getToLanguage(service));
        } else {
            // A code such as "en_GB" becomes language "en" and country "GB", while a single-part
            // code sets only the language.
            if (dialectEntry.languageCode.split("_").length == 1)
                locale = new Locale(dialectEntry.languageCode.split("_")[0]);
            else
                locale = new Locale(dialectEntry.languageCode.split("_")[0], dialectEntry.languageCode.split("_")[1]);
        }

        // Both rejected values are tested, so speech proceeds unless data is missing or the
        // language is not supported.
        if (CBTranslatorWatcherService.getTextToSpeech(service).isLanguageAvailable(locale) != TextToSpeech.LANG_MISSING_DATA && CBTranslatorWatcherService.getTextToSpeech(service).isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED) {

            if (CBTranslatorWatcherService.isSpeechActive(service)) {

                // The saved rate is 1.0 by default, which is the engine's normal speed.
                float speechRate = CBTranslatorWatcherService.getPreferences(service).getFloat("preference_speech_rate", 1.0f);
                CBTranslatorWatcherService.getTextToSpeech(service).setLanguage(locale);
                CBTranslatorWatcherService.getTextToSpeech(service).setSpeechRate(speechRate);

                // Flushing the queue interrupts earlier speech; older platforms fall back to the
                // three-argument speak with a null parameter map.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    CBTranslatorWatcherService.getTextToSpeech(service).speak(((EditText) CBTranslatorWatcherService.getOverlayView(service).findViewById(R.id.edt_service_result)).getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                else
                    CBTranslatorWatcherService.getTextToSpeech(service).speak(((EditText) CBTranslatorWatcherService.getOverlayView(service).findViewById(R.id.edt_service_result)).getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

            }

        } else {
            Toast.makeText(service.getApplicationContext(), service.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
        }
    }
}
