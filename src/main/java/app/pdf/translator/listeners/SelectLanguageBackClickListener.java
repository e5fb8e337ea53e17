/*
 * Makes a clicked view act like the system back key by calling the language-selection activity's
 * onBackPressed, so it takes the same exit path.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_SelectLanguage_Activity;

public class SelectLanguageBackClickListener implements View.OnClickListener {

    public final Shining_SelectLanguage_Activity activity;

    public SelectLanguageBackClickListener(Shining_SelectLanguage_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
