/*
 * Handles a tap on the camera button of the translation screen. It animates the button, then does
 * one of four things: opens the source dialog, asks about points, offers an OCR data download for
 * the source language, or shows a toast. The choice depends on OCR support, installed data, stored
 * points and the translating flag. Activity state is read through static getters on
 * Shining_Translation_Activity. Each dialog button gets its own listener object, which is handed
 * this listener.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.checkOcrSupported;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getCameraButton;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getFromLanguage;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getOcrHelper;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getTessLanguageCodes;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.isTranslating;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.doShowSourceDialog;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

import java.util.Arrays;

/**
 * Holds only the activity; each click reads all state again, so nothing is carried over between
 * taps.
 */
public class CameraClickListener implements View.OnClickListener {
  public final Shining_Translation_Activity activity;

  public CameraClickListener(Shining_Translation_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The icon grows 10% about its own centre over 200 ms.
    final ScaleAnimation anim = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(200);
    // The animation plays on the button the activity reports, not on the clicked view passed in.
    getCameraButton(activity).startAnimation(anim);
    // The dialogs open only when OCR is supported or trained data for the source language is
    // already present; otherwise the user is offered a download.
    if (checkOcrSupported(activity) || getOcrHelper(activity).isLanguageInstalled(getFromLanguage(activity))) {
      // A missing points preference reads as 0, so with no stored points the source dialog opens
      // only while isTranslating is false.
      if (activity.prefs.getInt("preference_rewarded_point_key", 0) > 0 || !isTranslating(activity)) {
        doShowSourceDialog(activity);
      } else {
        // not enough points: offer to watch ads for points
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // The builder's params are filled in directly; each listener runs only when its button is
        // pressed.
        dialog.P.mTitle = "Confirm";
        dialog.P.mMessage = "You don't have enough points to use this feature. Please see our ads to earn points. Wanna see it?";
        // YES and NO each get a fresh listener object built for this dialog, which is handed this
        // listener as its owner.
        OcrCancelDismissListener ocrCancelDismissListener = new OcrCancelDismissListener(this);
        dialog.P.mPositiveButtonText = "YES";
        dialog.P.mPositiveButtonListener = ocrCancelDismissListener;
        PointsDialogDismissListener pointsDialogDismissListener = new PointsDialogDismissListener(this);
        dialog.P.mNegativeButtonText = "NO";
        dialog.P.mNegativeButtonListener = pointsDialogDismissListener;
        // create() builds the dialog from the filled params, and show() puts it up at once over
        // the activity.
        dialog.create().show();
      }
    } else {
      // Need OCR data for the source language.
      int tessIndex = Arrays.asList(getTessLanguageCodes(activity)).indexOf(getFromLanguage(activity));
      // Check that OCR for this language is supported.
      if (tessIndex != -1) {
        // Display an AlertDialog to ask what to do.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // tessIndex is the first position of the source code in the Tess code list; indexOf
        // compares with equals, so only an exact match counts.
        dialog.P.mTitle = "Confirm";
        dialog.P.mMessage = "Wanna download optical character recognition data for this language?";
        // tessIndex is never -1 here; it tells the download listener which entry of the Tess code
        // array the source language matched.
        StartDownloadListener startDownloadListener = new StartDownloadListener(this, tessIndex);
        dialog.P.mPositiveButtonText = "YES";
        dialog.P.mPositiveButtonListener = startDownloadListener;
        OcrDismissListener ocrDismissListener = new OcrDismissListener(this);
        dialog.P.mNegativeButtonText = "NO";
        dialog.P.mNegativeButtonListener = ocrDismissListener;
        dialog.create().show();

      } else {
        // Just inform the user that OCR is not supported.
        Toast.makeText(activity, "This language is not supported OCR yet. We will support it for the future. Sorry for your inconvenience.!!!", Toast.LENGTH_LONG).show();
      }
    }
  }
}
