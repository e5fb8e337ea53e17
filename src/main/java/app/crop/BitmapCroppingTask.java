package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

/**
 * Task for cropping given bitmap or image Uri.<br>
 * A given Uri is cropped using {@link ImageCropUtils#cropBitmapFromUri}, otherwise the given bitmap
 * is cropped using {@link ImageCropUtils#cropBitmap}.<br>
 *
 * After cropping the bitmap is resized with the requested width/height and options, then:<br>
 * - If saveUri is supplied it will be saved to it.<br>
 * - Otherwise the cropped bitmap is returned.
 */
public final class BitmapCroppingTask extends AsyncTask {

    // region: Fields
    /** Use a WeakReference to ensure the view can be garbage collected. */
    public final WeakReference<CropImageView> viewRef;

    /** the bitmap to process if not using Uri */
    public final Bitmap bitmap;

    /** The Android context */
    public final Context context;

    /** The Android Uri to load the bitmap to process if provided */
    public final Uri sourceUri;

    /** width of the original image, passed along when cropping from the Uri */
    public final int orgWidth;

    /** height of the original image, passed along when cropping from the Uri */
    public final int orgHeight;

    /** the points to crop in the original image */
    public final float[] cropPoints;

    /** rotation in degrees applied when cropping */
    public final int degreesRotated;

    /** target width to resize the result of cropping to */
    public final int reqWidth;

    /** see {@link #reqWidth} */
    public final int reqHeight;

    /** the resize option used with {@link #reqWidth} and {@link #reqHeight} */
    public final CropImageView.RequestSizeOptions options;

    /** if set, the cropped bitmap is saved to this Uri instead of being returned */
    public final Uri saveUri;

    /**
     * Passed to the crop call, together with the aspect ratio X and Y values.
     */
    public final boolean fixAspectRatio;

    public final int aspectRatioX;

    public final int aspectRatioY;

    /**
     * Format and quality are used only when saveUri is set.
     */
    public final Bitmap.CompressFormat compressFormat;

    public final int compressQuality;
    // endregion

    /**
     * Create a background crop request for bitmap.
     *
     * @param view the crop image view to call back when task is completed
     * @param bitmap the original bitmap to crop
     * @param cropPoints the points to crop on original image
     * @param degreesRotated degrees to rotate the result image
     * @param fixAspectRatio is fixing aspect ratio for crop
     * @param aspectRatioX the X value of aspect ratio for crop
     * @param aspectRatioY the Y value of aspect ratio for crop
     * @param reqWidth the width to resize the cropped bitmap to (see {@link #reqWidth})
     * @param reqHeight the height to resize the cropped bitmap to (see {@link #reqHeight})
     * @param options the resize option for reqWidth/reqHeight
     * @param saveUri optional: if to save the cropped image
     * @param saveCompressFormat the format to use when saving the image
     * @param saveCompressQuality the quality to use when saving the image
     */
    public BitmapCroppingTask(
            CropImageView view,
            Bitmap bitmap,
            float[] cropPoints,
            int degreesRotated,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            CropImageView.RequestSizeOptions options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {

        // The context is read here, while the view is still present. Later the weak reference may
        // return null.
        viewRef = new WeakReference<CropImageView>(view);
        context = view.getContext();
        this.bitmap = bitmap;
        this.cropPoints = cropPoints;
        // A null sourceUri makes doInBackground take the bitmap path. orgWidth and orgHeight stay
        // 0 because that path never reads them.
        this.sourceUri = null;
        this.degreesRotated = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.options = options;
        this.saveUri = saveUri;
        this.compressFormat = saveCompressFormat;
        this.compressQuality = saveCompressQuality;
        this.orgWidth = 0;
        this.orgHeight = 0;
    }

    /**
     * Create a background crop request for Uri.
     *
     * @param view the crop image view to call back when task is completed
     * @param sourceUri the uri of the image to crop
     * @param cropPoints the points to crop on original image
     * @param degreesRotated degrees to rotate the result image
     * @param orgWidth the width of the original image to crop in
     * @param orgHeight the height of the original image to crop in
     * @param fixAspectRatio is fixing aspect ratio for crop
     * @param aspectRatioX the X value of aspect ratio for crop
     * @param aspectRatioY the Y value of aspect ratio for crop
     * @param reqWidth the width to resize the cropped bitmap to (see {@link #reqWidth})
     * @param reqHeight the height to resize the cropped bitmap to (see {@link #reqHeight})
     * @param options the resize option for reqWidth/reqHeight
     * @param saveUri optional: if to save the cropped image
     * @param saveCompressFormat the format to use when saving the image
     * @param saveCompressQuality the quality to use when saving the image
     */
    public BitmapCroppingTask(
            CropImageView view,
            Uri sourceUri,
            float[] cropPoints,
            int degreesRotated,
            int orgWidth,
            int orgHeight,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            CropImageView.RequestSizeOptions options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {

        viewRef = new WeakReference<CropImageView>(view);
        context = view.getContext();
        this.sourceUri = sourceUri;
        this.cropPoints = cropPoints;
        this.degreesRotated = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.orgWidth = orgWidth;
        this.orgHeight = orgHeight;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.options = options;
        this.saveUri = saveUri;
        this.compressFormat = saveCompressFormat;
        this.compressQuality = saveCompressQuality;
        // A non-null sourceUri selects the Uri path. If null is passed here, the task falls back
        // to cropping a null bitmap.
        this.bitmap = null;
    }

    /**
     * Crop the image loaded from {@link #sourceUri}, resize it and either save it to
     * {@link #saveUri} or return it.
     *
     * @return the task result, or null if the task was cancelled
     */
    private Object cropFromUri() {

        Object output;

        try {
            // Cancellation is checked only once, before work starts. A crop already under way runs
            // to the end.
            if (!isCancelled()) {
                ImageCropUtils.CroppedBitmap croppedBitmap = ImageCropUtils.cropBitmapFromUri(context, sourceUri, cropPoints, degreesRotated, orgWidth, orgHeight, fixAspectRatio, aspectRatioX, aspectRatioY, reqWidth, reqHeight);
                // The sample size from decoding the Uri is carried into the result.
                int sampleSize = croppedBitmap.sampleSize;

                Bitmap b = ImageCropUtils.resizeBitmap(croppedBitmap.bitmap, reqWidth, reqHeight, options);

                if (saveUri == null) {
                    output = new TaskResult(b, sampleSize);
                } else {
                    ImageCropUtils.saveBitmap(context, b, saveUri, compressFormat, compressQuality);
                    // After saving, only the Uri is returned, so the bitmap is recycled at once.
                    // Saving must happen before recycling.
                    b.recycle();
                    output = new TaskResult(saveUri, sampleSize);
                }
            } else {
                output = null;
            }
        } catch (Exception e) {
            // Any exception becomes an error result. saved records whether the failed request was
            // a save or a return.
            output = new TaskResult(e, saveUri != null);
        }

        return output;
    }

    /**
     * Crop the supplied {@link #bitmap} (if any), resize the result and either save it to
     * {@link #saveUri} or return it.
     *
     * @return the task result, or null if the task was cancelled
     */
    private Object cropFromBitmap() {

        Object output;

        try {
            if (!isCancelled()) {

                // A bitmap that is already in memory is not downsampled, so the sample size is
                // always 1 on this path.
                int sampleSize = 1;

                Bitmap cropBitmap;
                if (bitmap != null) {
                    cropBitmap = ImageCropUtils.cropBitmap(bitmap, cropPoints, degreesRotated, fixAspectRatio, aspectRatioX, aspectRatioY);
                } else {
                    cropBitmap = null;
                }

                Bitmap b = ImageCropUtils.resizeBitmap(cropBitmap, reqWidth, reqHeight, options);

                if (saveUri == null) {
                    output = new TaskResult(b, sampleSize);
                } else {
                    ImageCropUtils.saveBitmap(context, b, saveUri, compressFormat, compressQuality);
                    b.recycle();
                    output = new TaskResult(saveUri, sampleSize);
                }
            } else {
                output = null;
            }
        } catch (Exception e) {
            output = new TaskResult(e, saveUri != null);
        }

        return output;
    }

    /**
     * Crop the image in the background.<br>
     *
     * The image to crop is taken from the given URI {@link #sourceUri} if provided, otherwise from
     * the given input {@link #bitmap}. The cropped image is resized and optionally saved to the given URI.
     *
     * @param params ignored
     * @return the task result, or null if the task was cancelled
     */
    @Override
    public Object doInBackground(Object... params) {

        // Crop from the Uri if one was given, otherwise from the supplied Bitmap
        return sourceUri != null ? cropFromUri() : cropFromBitmap();

    }

    /**
     * Once the image is processed, hands the result to the crop view
     */
    @Override
    public void onPostExecute(Object result) {
        // A null result means the task was cancelled before cropping, so there is nothing to
        // deliver or free.
        TaskResult taskResult = (TaskResult) result;

        if (taskResult != null) {
            boolean completeCalled = false;
            // The view gets the result only if the task was not cancelled and the view has not
            // been collected.
            if (!isCancelled()) {
                CropImageView view = viewRef.get();
                if (view != null) {
                    completeCalled = true;
                    view.onImageCroppingAsyncComplete(taskResult);
                }
            }
            // Only bitmap results need freeing. Uri and error results hold no bitmap.
            if (!completeCalled && taskResult.bitmap != null) {
                // fast release of unused bitmap
                taskResult.bitmap.recycle();
            }
        }
    }

    /**
     * Result of bitmap cropping: either the Bitmap of the cropped image, the Uri it was saved to,
     * or the error that occurred; along with the sample size.
     */
    public static final class TaskResult {

        /** if no target Uri provided, this is the bitmap of the cropped image */
        public final Bitmap bitmap;

        /** the Android Uri that the cropped image was saved to */
        public final Uri uri;

        /** the error thrown while cropping, if any */
        public final Exception error;

        /** is the cropping request was to save bitmap to Uri or return it as bitmap */
        public final boolean saved;

        /**
         * This comes from Uri decoding. It is always 1 for bitmap crops and for errors.
         */
        public final int sampleSize;

        /**
         * A returned bitmap, with saved set to false.
         */
        public TaskResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.saved = false;
            this.sampleSize = sampleSize;
        }

        /**
         * A saved image, with saved set to true and no bitmap.
         */
        public TaskResult(Uri uri, int sampleSize) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.saved = true;
            this.sampleSize = sampleSize;
        }

        /**
         * A failure. saved reflects which kind of request failed, and the sample size is fixed at
         * 1.
         */
        public TaskResult(Exception error, boolean saved) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.saved = saved;
            this.sampleSize = 1;
        }
    }
}
