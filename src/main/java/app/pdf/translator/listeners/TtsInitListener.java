/*
 * Marks the translation activity's speech engine as ready by setting its busy flag when
 * TextToSpeech finishes initialising successfully.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.setBusy;

import android.speech.tts.TextToSpeech;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TtsInitListener implements TextToSpeech.OnInitListener {
  public final Shining_Translation_Activity activity;

  public TtsInitListener(Shining_Translation_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onInit(int status) {
    // Any other status leaves the flag untouched, so the speak listeners keep returning early.
    if (status == TextToSpeech.SUCCESS) {
      setBusy(activity, true);
    }
  }
}
