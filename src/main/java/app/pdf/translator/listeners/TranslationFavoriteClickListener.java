/*
 * Click listener for the favorite button of the translation screen. It pulses the button, shows a
 * favorite icon with a show animation, and posts a task that plays the hide animation 300 ms
 * later. It also saves the current input, result and language pair as a history row of type 2.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getFavoriteButton;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getFavoriteOpenImage;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getFromLanguage;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getHistoryDb;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getInputText;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getResultText;
import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getToLanguage;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

/**
 * listener to show and hide favorite animation
 */
public class TranslationFavoriteClickListener implements View.OnClickListener {

  /**
   * Read on every click through static getters; no view is kept here.
   */
  public final Shining_Translation_Activity activity;

  public TranslationFavoriteClickListener(Shining_Translation_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Same pulse as the camera button: the button grows 10% about its centre over 200 ms.
    final ScaleAnimation anim = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    anim.setDuration(200);
    getFavoriteButton(activity).startAnimation(anim);
    // Both animations are loaded on every click. The show animation starts now and the hide
    // animation is handed to the delayed task.
    Animation showFavoriteAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.favorite_animation_show);
    Animation hideFavoriteAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.favorite_animation_hide);
    // The icon is set before the show animation starts, so the animated image is the favorite
    // icon.
    getFavoriteOpenImage(activity).setImageResource(R.drawable.icn_favorite_one);
    getFavoriteOpenImage(activity).startAnimation(showFavoriteAnimation);
    // A Handler created here binds to this thread's looper, so the hide task runs on the UI thread
    // 300 ms later.
    Handler handler = new Handler();
    // Each click posts its own task, so quick repeated taps leave several hides pending; the
    // insert below runs at once and does not wait for them.
    handler.postDelayed(new HideFavoriteAnimationTask(this, hideFavoriteAnimation), 300);

    // Saves the current input and result with type 2, which the clear-history delete of type 1
    // leaves in place. The timestamp is milliseconds since the epoch.
    getHistoryDb(activity).insertHistory(getInputText(activity).getText().toString(),
        getResultText(activity).getText().toString(),
        getFromLanguage(activity),
        getToLanguage(activity),
        System.currentTimeMillis(),
        2);
  }
}
