/*
 * Click handler that swaps the languages by calling the translation activity's static
 * doSwapLanguages with the activity held from construction.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslationSwapClickListener implements View.OnClickListener {

    public final Shining_Translation_Activity activity;

    public TranslationSwapClickListener(Shining_Translation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Shining_Translation_Activity.doSwapLanguages(activity);
    }
}
