/*
 * Click listener for the translate button. With a network and non-empty input, it starts the
 * activity's TranslateTask on the input text and the chosen languages; otherwise it shows one of
 * two toasts.
 */
package app.pdf.translator.listeners;

import android.view.View;
import android.widget.Toast;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

/**
 * Starts a translation of the input field, after checking the network and that the input is not
 * empty.
 */
public class TranslateTextClickListener implements View.OnClickListener {

    /**
     * The activity is both the context for the toasts and the outer instance needed to create
     * TranslateTask.
     */
    public final Shining_Translation_Activity translationActivity;

    public TranslateTextClickListener(Shining_Translation_Activity translationActivity) {
        this.translationActivity = translationActivity;
    }

    @Override
    public void onClick(View v) {

        // With no network, only a toast is shown and no task starts.
        if (!translationActivity.isNetworkAvailable(translationActivity)) {
            Toast.makeText(translationActivity.getApplicationContext(), translationActivity.getResources().getString(R.string.internet_not_connected), Toast.LENGTH_LONG).show();
        }
        else {
            String text = Shining_Translation_Activity.getInputText(translationActivity).getText().toString();

            // Only an exactly empty string is rejected, so whitespace-only input still starts a
            // task. The text is read again for the task argument.
            if (!"".equals(text)) {
                //start translate task
                translationActivity.new TranslateTask().execute(Shining_Translation_Activity.getInputText(translationActivity).getText().toString(),
                        Shining_Translation_Activity.getFromLanguage(translationActivity),
                        Shining_Translation_Activity.getToLanguage(translationActivity));

            } else {
                // Empty input gets its own prompt, separate from the no-network message.
                Toast.makeText(translationActivity.getApplicationContext(), translationActivity.getResources().getString(R.string.prompt_input_empty), Toast.LENGTH_LONG).show();
            }
        }
    }
}
