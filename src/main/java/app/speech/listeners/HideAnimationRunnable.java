/*
 * Runs after the favorite click delay: starts the hide animation on the listener's favorite icon,
 * then marks the icon invisible.
 */
package app.speech.listeners;

import android.view.View;
import android.view.animation.Animation;

public class HideAnimationRunnable implements Runnable {
    public final FavoriteClickListener listener;
    public final Animation hideAnimation;

    public HideAnimationRunnable(final FavoriteClickListener listener, final Animation hideAnimation) {
        super();
        this.listener = listener;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void run() {
        this.listener.favoriteIcon.startAnimation(this.hideAnimation);
        this.listener.favoriteIcon.setVisibility(View.INVISIBLE);
    }
}
