/*
 * Opens this app's own store page through a market URI when the thanks dialog's feedback view is
 * tapped. If no installed app handles that URI, the ActivityNotFoundException is caught and a long
 * toast is shown.
 */
package app.ui.exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class OpenPlayStoreListener implements
		View.OnClickListener {

	public final ThanksDialog dialog;

	public OpenPlayStoreListener(ThanksDialog parent) {
		this.dialog = parent;
	}

	@Override
	public void onClick(View v) {

            // The store link uses the host app's package name, not that of a listed app.
            final String appPackageName = dialog.activity.getPackageName();
            try {
            	dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
            	Toast.makeText(dialog.activity, "You don't have Google Play installed",
                        Toast.LENGTH_LONG).show();
            }
        
	}

}
