/*
 * Back-arrow listener for the history screen; it holds the activity so that a click can call its
 * onBackPressed.
 */
package app.pdf.translator.listeners;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;

/**
 * Sends a click to the activity's onBackPressed, so it acts like the system back key.
 */
public class HistoryBackClickListener implements View.OnClickListener {
  public final Shining_HistoryTranslate_Activity activity;

  public HistoryBackClickListener(Shining_HistoryTranslate_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Going through onBackPressed keeps any override the activity defines.
    activity.onBackPressed();
  }
}
