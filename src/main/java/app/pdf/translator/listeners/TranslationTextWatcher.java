/*
 * Keeps the input-side buttons in step with the input text: after each change, empty text hides
 * eraser and speak-input and may offer paste, while any text shows them and hides paste. The other
 * two callbacks stay empty because only the final text matters.
 */
package app.pdf.translator.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslationTextWatcher implements TextWatcher {

    public final Shining_Translation_Activity activity;

    public TranslationTextWatcher(Shining_Translation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Checks the whole text after the edit, so deleting the last character counts as empty.
        if ("".equals(editable.toString())) {
            Shining_Translation_Activity.getEraserButton(activity).setVisibility(View.GONE);
            Shining_Translation_Activity.getSpeakInputButton(activity).setVisibility(View.GONE);
            // Paste is offered only when the clipboard holds at least one item; otherwise it keeps
            // whatever visibility it had.
            if (activity.clipboard != null && activity.clipboard.getPrimaryClip() != null && activity.clipboard.getPrimaryClip().getItemCount() != 0) {
                Shining_Translation_Activity.getPasteButton(activity).setVisibility(View.VISIBLE);
            }
        } else {
            Shining_Translation_Activity.getEraserButton(activity).setVisibility(View.VISIBLE);
            Shining_Translation_Activity.getSpeakInputButton(activity).setVisibility(View.VISIBLE);
            Shining_Translation_Activity.getPasteButton(activity).setVisibility(View.GONE);
        }
    }
}
