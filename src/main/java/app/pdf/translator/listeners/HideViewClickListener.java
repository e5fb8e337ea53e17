/*
 * Hides the history title on click with GONE, so it stops taking layout space;
 * HistorySearchCloseListener makes it visible again when the search box closes.
 */
package app.pdf.translator.listeners;

import static com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity.getHistoryTitle;

import android.view.View;

import com.lorleria.pdf.translator.tools.zone.Shining_HistoryTranslate_Activity;

public class HideViewClickListener implements View.OnClickListener {
  public final Shining_HistoryTranslate_Activity activity;

  public HideViewClickListener(Shining_HistoryTranslate_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    getHistoryTitle(activity).setVisibility(View.GONE);
  }
}
