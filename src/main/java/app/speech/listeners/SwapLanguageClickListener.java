/*
 * Swaps the source and target languages, animates the change, saves it, and translates the
 * previous result back. A click spins the swap icon, slides both language labels, and exchanges
 * the from and to codes held by the service. It then updates the labels and writes both codes to
 * preferences. If there was a result, that result becomes the input and is translated in the new
 * direction, provided a network connection exists.
 */
package app.speech.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

import java.util.Arrays;

public class SwapLanguageClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final ImageView swapIcon;
    public final TextView fromLanguageView;
    public final TextView toLanguageView;
    public final String[] languageCodes;
    public final String[] languageNames;
    public final EditText resultText;
    public final EditText inputText;

    public SwapLanguageClickListener(final CBTranslatorWatcherService service, final ImageView swapIcon, final TextView fromLanguageView, final TextView toLanguageView, final String[] languageCodes, final String[] languageNames, final EditText resultText, final EditText inputText) {
        super();
        this.service = service;
        this.swapIcon = swapIcon;
        this.fromLanguageView = fromLanguageView;
        this.toLanguageView = toLanguageView;
        this.languageCodes = languageCodes;
        this.languageNames = languageNames;
        this.resultText = resultText;
        this.inputText = inputText;
    }

    @Override
    public void onClick(final View view) {
        // One full linear turn around the icon's centre over 700 ms.
        final RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(700L);
        this.swapIcon.startAnimation(rotateAnimation);
        final Animation slideInLeft = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_in_left);
        final Animation slideOutLeft = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_out_left);
        final Animation slideInRight = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_in_right);
        final Animation slideOutRight = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.anim_slide_out_right);
        this.fromLanguageView.startAnimation(slideOutLeft);
        this.fromLanguageView.startAnimation(slideInLeft);
        this.toLanguageView.startAnimation(slideOutRight);
        this.toLanguageView.startAnimation(slideInRight);
        // The old target is saved before being overwritten: from en and to fr become from fr and
        // to en.
        final String toLanguage = CBTranslatorWatcherService.getToLanguage(this.service);
        CBTranslatorWatcherService.setToLanguage(this.service, CBTranslatorWatcherService.getFromLanguage(this.service));
        CBTranslatorWatcherService.setFromLanguage(this.service, toLanguage);
        // Both codes are looked up in the parallel name array; a code that is missing or outside
        // the array leaves its label unchanged.
        final int fromIndex = Arrays.asList(this.languageCodes).indexOf(CBTranslatorWatcherService.getFromLanguage(this.service));
        final int toIndex = Arrays.asList(this.languageCodes).indexOf(CBTranslatorWatcherService.getToLanguage(this.service));
        if (fromIndex >= 0 && fromIndex < this.languageNames.length) {
            this.fromLanguageView.setText(this.languageNames[fromIndex]);
        }
        if (toIndex >= 0 && toIndex < this.languageNames.length) {
            this.toLanguageView.setText(this.languageNames[toIndex]);
        }
        // apply writes in the background; ResetClickListener reads these same keys when the panel
        // is next expanded, so the swap persists.
        final SharedPreferences.Editor edit = CBTranslatorWatcherService.getPreferences(this.service).edit();
        edit.putString("FROM_LANGUAGE", CBTranslatorWatcherService.getFromLanguage(this.service));
        edit.putString("TO_LANGUAGE", CBTranslatorWatcherService.getToLanguage(this.service));
        edit.apply();
        // With a null or empty result only the swap happens and nothing is translated.
        if (this.resultText != null && !"".equals(this.resultText.getText().toString())) {
            // the previous result becomes the new input
            this.inputText.setText(this.resultText.getText());
            // getActiveNetworkInfo gives null when no network exists; then only a toast is shown,
            // and the swap and the copied input remain.
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)this.service.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
                return;
            }
            // Normally true, because the input was just filled from a non-empty result.
            if (!"".equals(this.inputText.getText().toString())) {
                // Arguments are text, from and to, in that order, using the already swapped codes.
                this.service.new TranslateTask().execute(new String[] { this.inputText.getText().toString(), CBTranslatorWatcherService.getFromLanguage(this.service), CBTranslatorWatcherService.getToLanguage(this.service) });
                return;
            }
            Toast.makeText(this.service.getApplicationContext(), this.service.getResources().getString(R.string.prompt_input_empty), Toast.LENGTH_LONG).show();
        }
    }
}
