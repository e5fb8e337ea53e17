/**
 * Stand-in for Android-Image-Cropper's CropImage: activity(Uri) the request to crop an image,
 * whose start(Activity) opens the crop screen, and the crop screen's answer ActivityResult.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * Request to crop the image at mSource: mOptions holds the options, and start(Activity) starts
     * the crop screen, whose answer comes back to that activity for request 203.
     */
    public static final class ActivityBuilder {

        public final Uri mSource;

        public final CropImageOptions mOptions = new CropImageOptions();

        public ActivityBuilder(Uri source) {
            mSource = source;
        }

        public void start(Activity activity) {
            // The options are not validated here, unlike the library, whose start checks them and
            // throws IllegalArgumentException for bad values.
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra("CROP_IMAGE_EXTRA_SOURCE", mSource);
            intent.putExtra("CROP_IMAGE_EXTRA_OPTIONS", mOptions);
            activity.startActivityForResult(intent, 203);
        }
    }

    /**
     * The crop screen's answer, sent back in the extra CROP_IMAGE_EXTRA_RESULT: mUri the cropped
     * image's Uri, mError the error of a failed crop.
     */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult((Uri) in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the Uri and the error travel here; the library's result also carries the
            // original Uri, crop points, rectangle, rotation and sample size.
            dest.writeParcelable(mUri, flags);
            dest.writeSerializable(mError);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
