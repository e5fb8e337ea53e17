/*
 * Back-arrow listener for the favorites screen. It keeps only the activity and calls its
 * onBackPressed on a click, so any override there applies just as it does for the hardware back
 * key.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

/**
 * Routes through onBackPressed so the activity's own back handling runs.
 */
public class FavoritesBackClickListener implements View.OnClickListener {
    public final Shining_FavoriteTranslate_Activity activity;

    public FavoritesBackClickListener(Shining_FavoriteTranslate_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
