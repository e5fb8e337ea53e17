/*
 * On click, briefly scales the voice button up and starts speech recognition.
 */
package app.pdf.translator.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class PulseClickListener implements View.OnClickListener {

    public final Shining_Translation_Activity translationActivity;

    public PulseClickListener(Shining_Translation_Activity translationActivity) {
        this.translationActivity = translationActivity;
    }

    @Override
    public void onClick(View v) {
        // Grows to 110% on both axes around the button's centre, 0.5 relative to itself, over 200
        // ms. Without setFillAfter, the button returns to normal size when the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1, 1.1f, 1, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(200);
        Shining_Translation_Activity.getVoiceButton(translationActivity).startAnimation(animation);
        Shining_Translation_Activity.doStartSpeechRecognition(translationActivity);
    }
}
