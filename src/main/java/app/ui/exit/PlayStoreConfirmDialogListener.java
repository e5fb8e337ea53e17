package app.ui.exit;

import android.support.v7.app.AlertController;
import android.view.View;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.exit.TaptoStart_Activity;

/**
 * Shows the same Yes/No store prompt as PlayStoreConfirmListener for the start screen's list.
 */
public class PlayStoreConfirmDialogListener implements android.view.View.OnClickListener {
	final public TaptoStart_Activity.AppListAdapter owner;

	final public int position;

	public PlayStoreConfirmDialogListener(
			TaptoStart_Activity.AppListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The dialog is set up by writing fields of builder1.a_5 directly rather than through
		// setter calls.
		a.b.h.a.l.a_2 builder1 = new a.b.h.a.l.a_2(owner.activity,
				R.style.CustomDialogTheme);
		builder1.a_5.f = owner.items.get(position).title;
		builder1.a_5.h = new StringBuilder().append("Do you want to open ")
				.append(owner.items.get(position).title).append(
						" in Google Play Store?").toString();
		PlayStoreFallbackAltListener positiveListener = new PlayStoreFallbackAltListener(this);
		// positiveParams and negativeParams are the same builder1.a_5 object. The two buttons
		// differ only in which of its fields are set.
		AlertController.a_2 positiveParams = builder1.a_5;
		positiveParams.i = "Yes";
		positiveParams.k = positiveListener;
		DismissAlertListener negativeListener = new DismissAlertListener(this);
		AlertController.a_2 negativeParams = builder1.a_5;
		negativeParams.l = "No";
		negativeParams.n = negativeListener;
		builder1.b();
	}
}
