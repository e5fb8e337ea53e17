/*
 * Saves the current input and result as a favorite and plays a short icon animation. A click
 * switches the icon to the filled image and starts the show animation. It then schedules
 * HideAnimationRunnable 300 ms later to play the hide animation and make the icon invisible.
 * Finally it inserts a history row using the service's current language codes and the current time
 * in milliseconds.
 */
package app.speech.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.utils.CBTranslatorWatcherService;

public class FavoriteClickListener implements View.OnClickListener {
    public final CBTranslatorWatcherService service;
    public final ImageView favoriteIcon;
    public final EditText inputText;
    public final EditText resultText;

    public FavoriteClickListener(final CBTranslatorWatcherService service, final ImageView favoriteIcon, final EditText inputText, final EditText resultText) {
        super();
        this.service = service;
        this.favoriteIcon = favoriteIcon;
        this.inputText = inputText;
        this.resultText = resultText;
    }

    @Override
    public void onClick(final View view) {
        final Animation showAnimation = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.favorite_animation_show);
        final Animation hideAnimation = AnimationUtils.loadAnimation(this.service.getApplicationContext(), R.anim.favorite_animation_hide);
        this.favoriteIcon.setImageResource(R.drawable.icn_favorite_one);
        this.favoriteIcon.startAnimation(showAnimation);
        // new Handler() binds to the looper of the calling thread, which for a click is the UI
        // thread, so the runnable touches views on that thread.
        new Handler().postDelayed(new HideAnimationRunnable(this, hideAnimation), 300L);
        // history type 2 marks a favorite
        CBTranslatorWatcherService.getHistoryDb(this.service).insertHistory(this.inputText.getText().toString(), this.resultText.getText().toString(), CBTranslatorWatcherService.getFromLanguage(this.service), CBTranslatorWatcherService.getToLanguage(this.service), System.currentTimeMillis(), 2);
    }
}
