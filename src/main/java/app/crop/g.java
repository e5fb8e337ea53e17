package app.crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The crop screen's answer, sent back in the extra CROP_IMAGE_EXTRA_RESULT: a the cropped image's
 * Uri, b the error of a failed crop.
 */
public final class g extends CropImageView.a_2 implements Parcelable {

    public static final Creator<g> CREATOR = new Creator<g>() {
        @Override
        public g createFromParcel(Parcel in) {
            return new g((Uri) in.readParcelable(Uri.class.getClassLoader()), (Exception) in.readSerializable());
        }

        @Override
        public g[] newArray(int size) {
            return new g[size];
        }
    };

    public g(Uri uri, Exception error) {
        super(uri, error);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeSerializable(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
