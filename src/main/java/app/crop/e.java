package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.Serializable;

/**
 * Request to crop the image at a: b holds the options, and a(Activity) starts the crop screen,
 * whose answer comes back to that activity for request 203.
 */
public final class e {

    public final Uri a;

    public final Options b = new Options();

    public e(Uri a) {
        this.a = a;
    }

    public void a(Activity activity) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("CROP_IMAGE_EXTRA_SOURCE", a);
        intent.putExtra("CROP_IMAGE_EXTRA_OPTIONS", b);
        activity.startActivityForResult(intent, 203);
    }

    /** Options of the crop screen: d the guidelines over the crop window. */
    public static final class Options implements Serializable {
        public CropImageView.c_2 d = CropImageView.c_2.ON_TOUCH;
    }
}
