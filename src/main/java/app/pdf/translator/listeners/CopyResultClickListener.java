/*
 * Copies the translated result to the clipboard when the copy button is clicked, pulsing the
 * button first. The text view and the button come from the translation activity's static getters,
 * and the clipboard manager comes from its public field.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getCopyButton;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getResultText;

import android.content.ClipData;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

// copy: Result -> Translate
public class CopyResultClickListener implements View.OnClickListener {
  public final Shining_Translation_Activity activity;

  public CopyResultClickListener(Shining_Translation_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Scales the button from 100% to 110% around its centre over 200 ms; with no fill-after set,
    // it snaps back to normal size when the animation ends.
    final ScaleAnimation anim = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(200);
    getCopyButton(activity).startAnimation(anim);
    // An empty result copies nothing and shows no toast.
    if (!"".equals(getResultText(activity).getText().toString())) {
      ClipData clipData = ClipData.newPlainText("TRANSLATE_RESULT", getResultText(activity).getText().toString());
      activity.clipboard.setPrimaryClip(clipData);
      Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
    }
  }
}
