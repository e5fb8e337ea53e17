/*
 * Shares the translated result through the system share chooser, pulsing the share button first.
 * The shared text is the result, then a newline, then the app name and a store link built from the
 * package name.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getResultText;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getShareButton;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class ShareClickListener implements View.OnClickListener {

  public final Shining_Translation_Activity activity;

  public ShareClickListener(Shining_Translation_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The link's id is read from the running package each time the button is clicked rather than
    // being fixed in the code.
    String shareBody =activity.getString(R.string.app_name)+ " Create By Northwind Apps :  https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    final ScaleAnimation anim = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(200);
    getShareButton(activity).startAnimation(anim);

    //share with another application
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    // The result is sent even when it is empty; in that case the text starts with the newline and
    // holds only the app line.
    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResultText(activity).getText().toString() + "\n" + shareBody);
    activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.choose_one)));
  }
}
