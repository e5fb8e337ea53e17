/*
 * Resets the translation screen: the eraser button pulses, input and result text are emptied, and
 * the buttons return to the empty-input state, with the voice button shown and paste offered when
 * the clipboard holds something.
 */
package app.pdf.translator.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslationClearClickListener implements View.OnClickListener {

    public final Shining_Translation_Activity activity;

    public TranslationClearClickListener(Shining_Translation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Scales from 100% to 110% about the view's centre (0.5 of its own width and height) over
        // 200 ms; with fill-after left unset the view snaps back to normal size when it ends.
        ScaleAnimation growAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        growAnim.setDuration(200);
        final View imageViewForAnim = Shining_Translation_Activity.getEraserButton(activity);
        imageViewForAnim.startAnimation(growAnim);
        Shining_Translation_Activity.getInputText(activity).setText("");
        Shining_Translation_Activity.getResultText(activity).setText("");
        Shining_Translation_Activity.getEraserButton(activity).setVisibility(View.GONE);
        Shining_Translation_Activity.getVoiceButton(activity).setVisibility(View.VISIBLE);
        Shining_Translation_Activity.getSpeakInputButton(activity).setVisibility(View.GONE);
        Shining_Translation_Activity.getCopyButton(activity).setVisibility(View.GONE);
        Shining_Translation_Activity.getShareButton(activity).setVisibility(View.GONE);
        Shining_Translation_Activity.getFavoriteButton(activity).setVisibility(View.GONE);
        Shining_Translation_Activity.getSpeakResultButton(activity).setVisibility(View.GONE);
        // Paste reappears only when a clipboard exists and its primary clip has at least one item;
        // otherwise the paste button keeps its current visibility.
        if (activity.clipboard != null && activity.clipboard.getPrimaryClip() != null && activity.clipboard.getPrimaryClip().getItemCount() != 0) {
            Shining_Translation_Activity.getPasteButton(activity).setVisibility(View.VISIBLE);
        }
    }

}
