/*
 * Applies an OCR result for an OcrImageTask: it takes one rewarded point from the activity's
 * shared preferences, then either warns that no text was found or places the text in the input
 * field.
 */
package app.pdf.translator.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class TranslationResultRunnable implements Runnable {

    public final Shining_Translation_Activity.OcrImageTask task;
    public final String text;

    public TranslationResultRunnable(Shining_Translation_Activity.OcrImageTask task, String text) {
        this.task = task;
        this.text = text;


    }

    @Override
    public void run() {
        // Reduce point after result
        int point = task.activity.prefs.getInt("preference_rewarded_point_key", 0);
        int newPoint;
        // A stored 3 becomes 2, while 0 or less is written back unchanged.
        if (point > 0) {
            newPoint = point - 1;
        } else {
            newPoint = point;
        }
        SharedPreferences.Editor editor = task.activity.prefs.edit();
        editor.putInt("preference_rewarded_point_key", newPoint);
        editor.apply();


        // An empty text shows the toast and leaves the input untouched; the point update above
        // runs in both cases.
        if ("".equals(text)) {
            Toast.makeText(task.activity, "Does not recognize text in image!!", Toast.LENGTH_LONG).show();
        } else {
            Shining_Translation_Activity.getInputText(task.activity).setText("");
            Shining_Translation_Activity.getInputText(task.activity).append(text);
        }
    }
}
