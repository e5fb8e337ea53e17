/*
 * Opens the language picker for the translation target. It hands the picker the current target
 * code and waits for a result under a fixed request code, which the activity's result handling
 * must recognise.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_SelectLanguage_Activity;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TargetLanguageTextClickListener implements View.OnClickListener {

    public final Shining_Translation_Activity activity;

    public TargetLanguageTextClickListener(Shining_Translation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent toLangIntent = new Intent(activity, Shining_SelectLanguage_Activity.class);
        // The picker must read this same key string, or the current choice is not passed on.
        toLangIntent.putExtra("EXTRA_SELECTED_LANGUAGE_CODE", Shining_Translation_Activity.getToLanguage(activity));
        // Request code 1893 is also used by the target-language icon's listener, so results from
        // both arrive with the same code.
        activity.startActivityForResult(toLangIntent, 1893);
    }
}
