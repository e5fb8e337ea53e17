/*
 * Opens the chosen app's store page, first through a market URI and, when no app can handle that,
 * through the play.google.com web address.
 */
package app.ui.exit;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class PlayStoreFallbackAltListener implements
		DialogInterface.OnClickListener {

	final public PlayStoreConfirmDialogListener parent;

	public PlayStoreFallbackAltListener(PlayStoreConfirmDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		try {
			// The entry comes from parent.owner.items at parent.position, so that index must still
			// be valid.
			parent.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id="
							+ parent.owner.items.get(parent.position).packageName)));
		} catch (ActivityNotFoundException anfe2) {
			parent.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ parent.owner.items.get(parent.position).packageName)));
			// The dialog is dismissed only on this web fallback path.
			dialog.dismiss();
			return;
		}
	}
}
