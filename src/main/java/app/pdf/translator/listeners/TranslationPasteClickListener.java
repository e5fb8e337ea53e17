/*
 * Pastes the clipboard into the translation input and translates it at once: the paste button
 * pulses, every primary-clip item is joined into the input, the buttons switch to the filled-input
 * state, and a TranslateTask starts with the text and the current source and target languages.
 */
package app.pdf.translator.listeners;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslationPasteClickListener implements View.OnClickListener {

    public final Shining_Translation_Activity activity;

    public TranslationPasteClickListener(Shining_Translation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScaleAnimation growAnim = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        growAnim.setDuration(200);
        final View imageViewForAnim = Shining_Translation_Activity.getPasteButton(activity);
        imageViewForAnim.startAnimation(growAnim);
        StringBuilder pasteContents = new StringBuilder();
        // Joins the text of every clip item with no separator: items "ab" and "cd" give "abcd". An
        // item without text (a link or an intent) gives its text form.
        for (int n = 0; n < activity.clipboard.getPrimaryClip().getItemCount(); n++)
            pasteContents.append(activity.clipboard.getPrimaryClip().getItemAt(n).coerceToText(activity).toString());
        // Clearing and then appending replaces any earlier input with exactly the pasted text.
        Shining_Translation_Activity.getInputText(activity).setText("");
        Shining_Translation_Activity.getInputText(activity).append(pasteContents.toString());
        // Paste hides itself once used; eraser and speak-input appear because the input is no
        // longer empty.
        Shining_Translation_Activity.getPasteButton(activity).setVisibility(View.GONE);
        Shining_Translation_Activity.getVoiceButton(activity).setVisibility(View.VISIBLE);
        Shining_Translation_Activity.getEraserButton(activity).setVisibility(View.VISIBLE);
        Shining_Translation_Activity.getSpeakInputButton(activity).setVisibility(View.VISIBLE);
        // The toast only warns: the translation task is started below whether or not a network is
        // available.
        if (!activity.isNetworkAvailable((Context) activity))
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
        // TranslateTask is an inner class, so it is created through this activity instance; the
        // text is read back from the input field, so the task gets what the field holds after the
        // paste.
        activity.new TranslateTask().execute(
                                                    Shining_Translation_Activity.getInputText(activity).getText().toString(),
                                                    Shining_Translation_Activity.getFromLanguage(activity),
                                                    Shining_Translation_Activity.getToLanguage(activity));
    }
}
