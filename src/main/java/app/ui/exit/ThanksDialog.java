/*
 * Shows a title-less thank-you dialog stored in activity.thanksDialog. That dialog loads its own
 * banner ad and shows "For using" followed by the app name. It wires the feedback view to
 * OpenPlayStoreListener and the exit view to ExitDialogListener.
 */
package app.ui.exit;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.exit.Shining_Exit_Activity;

/**
 * Builds the exit thank-you dialog when onAdClosed() is called. The other two callbacks do nothing.
 */
public class ThanksDialog extends AdListener {

	public ThanksDialog(Shining_Exit_Activity activity) {
		this.activity = activity;
	}

	public final Shining_Exit_Activity activity;

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdClosed() {

		activity.thanksDialog = new Dialog(activity);
		// Window features must be requested before setContentView, so this call comes first.
		activity.thanksDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.thanksDialog.setContentView(R.layout.shining_thanks_dialog);
		// Back presses and outside taps do not close the dialog.
		activity.thanksDialog.setCancelable(false);
		AdView adView = (AdView) activity.thanksDialog
				.findViewById(R.id.google_ad_banner);
		AdRequest googleadRequests = new AdRequest.Builder().build();
		// The banner inside the dialog gets a fresh request each time the dialog is built.
		adView.loadAd(googleadRequests);
		((TextView) activity.thanksDialog.findViewById(R.id.exit_msg))
				.setText(new StringBuilder().append(
						"For using ").append(activity.getString(R.string.app_name)).toString());
		((TextView) activity.thanksDialog
				.findViewById(R.id.send_feedback))
				.setOnClickListener(new OpenPlayStoreListener(this));
		((TextView) activity.thanksDialog
				.findViewById(R.id.exit_dialog))
				.setOnClickListener(new ExitDialogListener(this));
		activity.thanksDialog.show();
	}

	@Override
	public void onAdLoaded() {
	}

}
