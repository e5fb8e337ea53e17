package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity.getFavoriteOpenImage;

import android.view.View;
import android.view.animation.Animation;

/**
 * Task that plays the hide animation on the favorite image and hides it
 */
public class HideFavoriteAnimationTask implements Runnable {

  public final Animation animation;
  public final TranslationFavoriteClickListener owner;

  public HideFavoriteAnimationTask(TranslationFavoriteClickListener owner, Animation animation) {
    this.owner = owner;
    this.animation = animation;
  }

  @Override
  public void run() {
    // Runs on the main thread from TranslationFavoriteClickListener's Handler, 300 ms after the show
    // animation starts.
    getFavoriteOpenImage(owner.activity).startAnimation(animation);
    // INVISIBLE keeps the image's layout space, unlike GONE.
    getFavoriteOpenImage(owner.activity).setVisibility(View.INVISIBLE);
  }
}
