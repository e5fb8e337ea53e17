/*
 * Reads the input text aloud in the source language using the activity's shared TextToSpeech
 * engine. The steps match SpeakResultClickListener: pulse the button, stop on empty input or an
 * engine not yet marked ready, build a Locale, check availability, apply the language and saved
 * speech rate, then speak unless the device is silent.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getFromLanguage;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getHistoryDb;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getInputText;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getSpeakInputButton;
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

public class SpeakSourceClickListener implements View.OnClickListener {
  public final Shining_Translation_Activity activity;

  public SpeakSourceClickListener(Shining_Translation_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    final ScaleAnimation anim = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(200);
    getSpeakInputButton(activity).startAnimation(anim);

    // Empty input skips speaking, and so does a click made before TtsInitListener has set the busy
    // flag after a successful engine init.
    if ("".equals(getInputText(activity).getText().toString()) || !isBusy(activity)) {
      return;
    }
    // A dialect entry's languageCode is split on "_" and a plain language code on "-". For example,
    // "en_US" gives Locale("en", "US"), and "zh-TW" gives Locale("zh", "TW"). Only the first two
    // parts are ever used.
    DialectEntry dialect = getHistoryDb(activity).getLanguageCode(getFromLanguage(activity));
    Locale locale;
    if (dialect == null) { // no dialect entry: build the locale from the language code
      if(getFromLanguage(activity).contains("-")) {
        locale = new Locale(getFromLanguage(activity).split("-")[0], getFromLanguage(activity).split("-")[1]);
      } else {
        locale = new Locale(getFromLanguage(activity));
      }
    } else {
      // A dialect code without "_" gives a Locale with the language only: for example, "fr" gives
      // Locale("fr").
      if(dialect.languageCode.split("_").length == 1) {
        locale = new Locale(dialect.languageCode.split("_")[0]);
      } else {
        locale = new Locale(dialect.languageCode.split("_")[0], dialect.languageCode.split("_")[1]);
      }
    }
    // Either failure result ends the click after a toast and a request for the engine to install
    // voice data, so the user must click again afterwards.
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
    // The rate is read from shared preferences on each click, so a changed setting applies to the
    // next utterance; 1.0 is normal speed.
    float speechRate = activity.prefs.getFloat("preference_speech_rate", 1.0f);
    activity.tts.setLanguage(locale);
    activity.tts.setSpeechRate(speechRate);

    // Check whether volume is zero.
    if (isSilentMode(activity)) {
      // Silent mode is checked only after the language and rate are applied, so those settings
      // stay on the engine even when nothing plays.
      Toast.makeText(activity, activity.getString(R.string.volume_is_off), Toast.LENGTH_SHORT).show();
      return;
    }

    // Version 21 and above use the speak overload with a params Bundle and an utterance id, and
    // earlier versions use the older HashMap overload. In both cases QUEUE_FLUSH replaces whatever
    // is already playing.
    if (Build.VERSION.SDK_INT >= 21) {
      activity.tts.speak(getInputText(activity).getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
    } else {
      activity.tts.speak(getInputText(activity).getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
    }
  }
}
