/*
 * Speaks the translated result aloud with the activity's shared TextToSpeech engine. After pulsing
 * the button, it returns early on empty text or when the engine has not been marked ready through
 * setBusy. Otherwise it builds a Locale for the target language, checks that the engine can voice
 * it, applies the language and the saved speech rate, and speaks unless the device is silent.
 * SpeakSourceClickListener does the same for the input text and the source language.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getHistoryDb;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getResultText;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getSpeakResultButton;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getToLanguage;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.isBusy;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.isSilentMode;

import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import app.history.DialectEntry;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

import java.util.Locale;

// speak: Result -> Translate
public class SpeakResultClickListener implements View.OnClickListener {
  public final Shining_Translation_Activity activity;

  public SpeakResultClickListener(Shining_Translation_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    final ScaleAnimation anim = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(200);
    getSpeakResultButton(activity).startAnimation(anim);

    // isBusy becomes true when TtsInitListener sees a successful engine init; until then, a click
    // does nothing beyond the animation.
    if ("".equals(getResultText(activity).getText().toString()) || !isBusy(activity)) {
      return;
    }
    Locale locale;
    // The target locale comes from the dialect's languageCode split on "_", else from the code split
    // on "-". For example, "pt-BR" gives Locale("pt", "BR"). Any third part is dropped.
    DialectEntry dialect = getHistoryDb(activity).getLanguageCode(getToLanguage(activity));
    if (dialect == null) { // no dialect entry: build the locale from the language code
      if(getToLanguage(activity).contains("-")) {
        locale = new Locale(getToLanguage(activity).split("-")[0], getToLanguage(activity).split("-")[1]);
      } else {
        locale = new Locale(getToLanguage(activity));
      }
    } else {
      if(dialect.languageCode.split("_").length == 1) {
        locale = new Locale(dialect.languageCode.split("_")[0]);
      } else {
        locale = new Locale(dialect.languageCode.split("_")[0], dialect.languageCode.split("_")[1]);
      }
    }
    // Missing data or no support ends the click here: a toast explains the problem and the
    // engine's install-data screen opens. Any other result, including a match on the language
    // alone without the country, goes on to speak.
    if (activity.tts.isLanguageAvailable(locale) == TextToSpeech.LANG_MISSING_DATA ||
        activity.tts.isLanguageAvailable(locale) == TextToSpeech.LANG_NOT_SUPPORTED) {
      Toast.makeText(activity.getApplicationContext(),
          activity.getResources().getString(R.string.language_not_supported),
          Toast.LENGTH_LONG).show();

      Intent installIntent = new Intent();
      installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
      activity.startActivity(installIntent);
      return;
    }
    // The rate defaults to 1.0, normal speed, when the preference is unset; a value of 2.0 would
    // speak twice as fast.
    float speechRate = activity.prefs.getFloat("preference_speech_rate", 1.0f);
    activity.tts.setLanguage(locale);
    activity.tts.setSpeechRate(speechRate);

    // Check whether volume is zero.
    if (isSilentMode(activity)) {
      // The language and rate are already set on the engine even when silent mode stops playback
      // here.
      Toast.makeText(activity, activity.getString(R.string.volume_is_off), Toast.LENGTH_SHORT).show();
      return;
    }
    // API 21 added the speak overload that takes a Bundle and an utterance id, and older releases
    // only have the HashMap form. QUEUE_FLUSH cuts off anything already being spoken.
    if (Build.VERSION.SDK_INT >= 21) {
      activity.tts.speak(getResultText(activity).getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
    } else {
      activity.tts.speak(getResultText(activity).getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
    }
  }
}
