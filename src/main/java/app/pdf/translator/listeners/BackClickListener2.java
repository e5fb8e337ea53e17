package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

/**
 * Routes through onBackPressed so the activity's own back handling runs.
 */
public class BackClickListener2 implements View.OnClickListener {
    public final Shining_FavoriteTranslate_Activity activity;

    public BackClickListener2(Shining_FavoriteTranslate_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
