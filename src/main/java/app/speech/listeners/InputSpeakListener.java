/*
 * Speaks the overlay's input text aloud through the service's text-to-speech engine when the view
 * is clicked. The service's source language is turned into a Locale and checked against the
 * engine. The text is then spoken at the saved speech rate, or a toast reports that the language
 * is unsupported.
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

public class InputSpeakListener implements View.OnClickListener {

    public final CBTranslatorWatcherService service;

    /**
     * Keeps the service whose static accessors supply the history store, languages, speech engine,
     * preferences and overlay view on every click.
     */
    public InputSpeakListener(CBTranslatorWatcherService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {

        // A stored dialect entry for the source language takes priority over the bare language
        // string.
        DialectEntry dialectEntry = CBTranslatorWatcherService.getHistoryDb(service).getLanguageCode(CBTranslatorWatcherService.getFromLanguage(service));
        Locale locale;
        if (dialectEntry == null) {
            // With no entry, the source language string becomes the Locale's language, with no
            // country.
            locale = new Locale(CBTranslatorWatcherService.getFromLanguage(service));
        } else {
            // Splits the code on underscores, so "de" gives Locale("de") and "pt_BR" gives
            // language "pt" and country "BR"; any parts after the second are ignored.
            if (dialectEntry.languageCode.split("_").length == 1)
                locale = new Locale(dialectEntry.languageCode.split("_")[0]);
            else
                locale = new Locale(dialectEntry.languageCode.split("_")[0], dialectEntry.languageCode.split("_")[1]);
        }

        // Rejects only LANG_MISSING_DATA and LANG_NOT_SUPPORTED, so any other availability result
        // lets speech go ahead.
        if (CBTranslatorWatcherService.getTextToSpeech(service).isLanguageAvailable(locale) != TextToSpeech.LANG_MISSING_DATA && CBTranslatorWatcherService.getTextToSpeech(service).isLanguageAvailable(locale) != TextToSpeech.LANG_NOT_SUPPORTED) {

            // When speech is inactive, the click does nothing and shows no toast.
            if (CBTranslatorWatcherService.isSpeechActive(service)) {

                float speechRate = CBTranslatorWatcherService.getPreferences(service).getFloat("preference_speech_rate", 1.0f);
                // Setting the language and rate before speak makes this utterance use this click's
                // locale, not one left by an earlier click.
                CBTranslatorWatcherService.getTextToSpeech(service).setLanguage(locale);
                CBTranslatorWatcherService.getTextToSpeech(service).setSpeechRate(speechRate);

                // QUEUE_FLUSH drops anything still queued or playing, so a repeat click restarts
                // speech; API 21 and later take the overload with a null Bundle and utterance id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    CBTranslatorWatcherService.getTextToSpeech(service).speak(((EditText) CBTranslatorWatcherService.getOverlayView(service).findViewById(R.id.edt_service_input)).getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                else
                    CBTranslatorWatcherService.getTextToSpeech(service).speak(((EditText) CBTranslatorWatcherService.getOverlayView(service).findViewById(R.id.edt_service_input)).getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

            }

        } else {
            Toast.makeText(service.getApplicationContext(), service.getResources().getString(R.string.language_not_supported), Toast.LENGTH_LONG).show();
        }
    }
}
