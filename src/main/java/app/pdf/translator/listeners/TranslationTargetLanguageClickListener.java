/*
 * Opens Shining_SelectLanguage_Activity for a result, handing it the current target language from
 * getToLanguage; the answer arrives in the translation activity's onActivityResult, which tells
 * this request apart by its code.
 */
package app.pdf.translator.listeners;

import android.content.Intent;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_SelectLanguage_Activity;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslationTargetLanguageClickListener implements View.OnClickListener {

    public final Shining_Translation_Activity activity;

    public TranslationTargetLanguageClickListener(Shining_Translation_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent toLangIntent = new Intent(activity, Shining_SelectLanguage_Activity.class);
        // Same extra key and request code 1893 as the target-language text's listener.
        toLangIntent.putExtra("EXTRA_SELECTED_LANGUAGE_CODE", Shining_Translation_Activity.getToLanguage(activity));
        // startActivityForResult is used rather than startActivity so the chosen language can be
        // returned.
        activity.startActivityForResult(toLangIntent, 1893);
    }
}
