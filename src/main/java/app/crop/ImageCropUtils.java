/*
 * Helpers for cropping an image. cropBitmapFromUri turns the crop points into a bounding rectangle
 * and picks a power-of-two sample size. It then decodes the image from the content resolver at
 * that size and crops the result with cropBitmap. resizeBitmap and saveBitmap shape and write the
 * output afterwards. Points are flat x,y pairs, and getRect is the one place that turns them into
 * bounds, clamped to the image and optionally trimmed to an aspect ratio. Bitmaps that a new
 * bitmap replaces are recycled, so callers keep only the returned one.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap work of {@link BitmapCroppingTask}: decode, crop, rotate, resize and save.
 */
public final class ImageCropUtils {

    /** A cropped bitmap and the sample size its image was decoded with. */
    public static final class CroppedBitmap {
        /**
         * Owned by the caller; the decoded image it was cut from has already been recycled when
         * the two differ.
         */
        public final Bitmap bitmap;
        /**
         * Dividing original-image coordinates by this maps them onto the decoded image, as
         * cropBitmapFromUri does with the points.
         */
        public final int sampleSize;

        CroppedBitmap(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /**
     * Decode the image at the Uri, sampled down as far as the crop stays at least reqWidth x
     * reqHeight, and crop it to the points (given in pixels of the original image).
     */
    public static CroppedBitmap cropBitmapFromUri(Context context, Uri uri, float[] points, int degreesRotated, int orgWidth, int orgHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, int reqWidth, int reqHeight) throws IOException {
        // The rect is in original-size coordinates, so the sample size below is chosen against the
        // crop's full-resolution size.
        Rect rect = getRect(points, orgWidth, orgHeight, fixAspectRatio, aspectRatioX, aspectRatioY);
        int sampleSize = 1;
        // Doubles the sample size while the crop, halved once more, still covers the request. For
        // a 4000x3000 crop and a 900x700 request, 2 gives 2000x1500 and 4 gives 1000x750, but 8
        // would give 500x375, so sampleSize ends at 4. A zero or negative request keeps 1, a
        // full-size decode.
        if (reqWidth > 0 && reqHeight > 0) {
            while (rect.width() / (sampleSize * 2) >= reqWidth && rect.height() / (sampleSize * 2) >= reqHeight) sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap full;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            full = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null when the stream can't be decoded; that case is reported here
        // as an IOException.
        if (full == null) throw new IOException("Failed to load sampled bitmap: " + uri);
        float[] scaled = new float[points.length];
        // The points shrink by the same factor as the decoded image, so they address the same
        // pixels.
        for (int i = 0; i < points.length; i++) scaled[i] = points[i] / sampleSize;
        Bitmap cropped = cropBitmap(full, scaled, degreesRotated, fixAspectRatio, aspectRatioX, aspectRatioY);
        // createBitmap may return its source unchanged; in that case full is the result and must
        // not be recycled.
        if (cropped != full) full.recycle();
        return new CroppedBitmap(cropped, sampleSize);
    }

    /** Crop the bitmap to the bounds of the points and rotate it by the degrees. */
    public static Bitmap cropBitmap(Bitmap bitmap, float[] points, int degreesRotated, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        // Bounds are clamped to this bitmap's own size, which matters when rounding after sampling
        // lands past an edge.
        Rect rect = getRect(points, bitmap.getWidth(), bitmap.getHeight(), fixAspectRatio, aspectRatioX, aspectRatioY);
        Matrix matrix = new Matrix();
        // Rotates about the centre with filtering on; createBitmap applies the matrix to the cut
        // region, so width and height swap for 90 or 270 degrees.
        matrix.setRotate(degreesRotated, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
    }

    /**
     * Resize the bitmap for reqWidth x reqHeight: RESIZE_EXACT to that size, RESIZE_FIT to fit it,
     * RESIZE_INSIDE to fit it only if larger; other options leave the bitmap as it is.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int reqWidth, int reqHeight, CropImageView.RequestSizeOptions options) {
        // Without a positive request, or with an option other than these three, the input is
        // returned untouched and is not recycled.
        if (reqWidth > 0 && reqHeight > 0 && (options == CropImageView.RequestSizeOptions.RESIZE_FIT
                || options == CropImageView.RequestSizeOptions.RESIZE_INSIDE || options == CropImageView.RequestSizeOptions.RESIZE_EXACT)) {
            Bitmap resized = null;
            if (options == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
                resized = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, false);
            } else {
                // scale is the larger shrink ratio: for 2000x1000 into 500x500 it is max(4, 2) =
                // 4, giving 500x250.
                float scale = Math.max(bitmap.getWidth() / (float) reqWidth, bitmap.getHeight() / (float) reqHeight);
                // RESIZE_INSIDE leaves a bitmap that already fits (scale at most 1). RESIZE_FIT
                // also scales up, so 300x200 into 500x500 has scale 0.6 and becomes 500x333.
                if (scale > 1 || options == CropImageView.RequestSizeOptions.RESIZE_FIT) {
                    resized = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / scale), (int) (bitmap.getHeight() / scale), false);
                }
            }
            if (resized != null) {
                // The input is recycled once it is replaced, so callers must use only the returned
                // bitmap.
                if (resized != bitmap) bitmap.recycle();
                return resized;
            }
        }
        return bitmap;
    }

    /** Write the bitmap to the Uri in the format and quality given. */
    public static void saveBitmap(Context context, Bitmap bitmap, Uri uri, Bitmap.CompressFormat format, int quality) throws IOException {
        // try-with-resources closes the stream even if compress throws.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(format, quality, out);
        }
    }

    /** The bounds of the points within width x height, cut to the aspect ratio if it is fixed. */
    private static Rect getRect(float[] points, int width, int height, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        // right and bottom start at 0, so the bounds never go below zero; points must hold an even
        // count of values, x then y.
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
        for (int i = 0; i < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        Rect rect = new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(width, Math.round(right)), Math.min(height, Math.round(bottom)));
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            // Trims the longer side evenly on both ends. A 400x200 rect at 1:1 has 400 > 200, so
            // each side is inset by (400 - 200) / 2 = 100, leaving 200x200. Integer division can
            // leave the ratio off by a pixel.
            if (rect.width() * aspectRatioY > rect.height() * aspectRatioX) {
                rect.inset((rect.width() - rect.height() * aspectRatioX / aspectRatioY) / 2, 0);
            } else {
                rect.inset(0, (rect.height() - rect.width() * aspectRatioY / aspectRatioX) / 2);
            }
        }
        return rect;
    }
}
