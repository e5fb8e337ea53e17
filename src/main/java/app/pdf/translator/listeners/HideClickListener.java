/*
 * Hides the favorites screen's title on click. GONE also removes it from the layout, and
 * SearchCloseListener makes it visible again.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_FavoriteTranslate_Activity;

public class HideClickListener implements View.OnClickListener {
    public final Shining_FavoriteTranslate_Activity activity;

    public HideClickListener(Shining_FavoriteTranslate_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Shining_FavoriteTranslate_Activity.getFavoriteTitle(activity).setVisibility(View.GONE);
    }
}
