/*
 * Handles a choice in the input-source dialog by comparing the chosen label with three string
 * resources: camera photo, gallery or PDF document. Camera and gallery first check a runtime
 * permission, then either open the source at once or ask for the permission.
 */
package app.pdf.translator.listeners;

import android.Manifest;
import android.content.DialogInterface;

import com.lorleria.pdf.translator.tools.zone.R;
import com.lorleria.pdf.translator.tools.zone.Shining_Translation_Activity;

public class SourceDialogListener implements
		DialogInterface.OnClickListener {

	public final Shining_Translation_Activity activity;

	public final CharSequence[] sources;

	/**
	 * sources must be the same array the dialog lists, because onClick indexes it with the tapped
	 * position.
	 */
	public SourceDialogListener(Shining_Translation_Activity activity, CharSequence[] sources) {
		this.activity = activity;
		this.sources = sources;
	}

	/**
	 * Request code 8 goes with the camera permission and 9 with storage, so the permission result
	 * can tell the two requests apart. After a request, the source is not opened here.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A label that matches none of the three strings falls through, and nothing happens.
		if (sources[which].equals(activity.getResources().getString(
				R.string.from_camera_photo))) {
			// Camera verification
			if (activity.hasPermission(activity, Manifest.permission.CAMERA)) {
				// Camera already has approval
				Shining_Translation_Activity.doOpenCamera(activity);
			} else {
				// Camera permission not present, request
				// permission
				activity.requestPermission(activity,
						Manifest.permission.CAMERA, 8);
			}

		} else if (sources[which].equals(activity.getResources().getString(
				R.string.from_gallery))) {
			// Gallery verification
			if (activity.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				// Gallery already has approval
				Shining_Translation_Activity.doOpenGallery(activity);
			} else {
				// Gallery permission not present, request
				// permission
				activity.requestPermission(activity,
						Manifest.permission.WRITE_EXTERNAL_STORAGE, 9);
			}
		} else if (sources[which].equals(activity.getResources().getString(
				R.string.from_pdf_document))) {
			// The PDF picker opens without any permission check.
			Shining_Translation_Activity.doOpenFilePicker(activity);
		}
	}

}
