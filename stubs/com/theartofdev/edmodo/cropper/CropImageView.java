/**
 * Stand-in for Android-Image-Cropper's CropImageView: shows a picture with its crop window (the
 * corner nearest a touch follows it; guidelines as Guidelines says) and takes the result of the app's
 * BitmapCroppingTask in onImageCroppingAsyncComplete(...), handing it to the crop screen it lives in.
 */
package com.theartofdev.edmodo.cropper;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import app.crop.BitmapCroppingTask;

import java.io.IOException;
import java.io.InputStream;

/**
 * Extends View here, whereas the library's CropImageView is a FrameLayout.
 */
public class CropImageView extends View {

    /** Guidelines over the crop window: never, while touched, always. */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** How the cropped image is resized to the requested size. */
    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }

    /** Result of a crop: mUri the cropped image's Uri, mError the error. */
    public static class CropResult {
        public final Uri mUri;
        public final Exception mError;

        public CropResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }
    }

    public Guidelines guidelines = Guidelines.ON_TOUCH;
    public int orgWidth;
    public int orgHeight;
    /** The crop window, in pixels of the original image. */
    public final RectF window = new RectF();
    private Bitmap bitmap;
    private int sampleSize = 1;
    private boolean touched;
    private final Matrix toView = new Matrix();
    private final Paint paint = new Paint();

    public CropImageView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    /** Shows the image at the Uri, sampled to at most 2048 pixels a side; the window takes it all. */
    public void setImageUri(Uri uri) throws IOException {
        // Decodes synchronously on the calling thread, unlike the library's setImageUriAsync,
        // which loads on a background task and reports through a listener.
        ContentResolver resolver = getContext().getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        orgWidth = Math.max(options.outWidth, 0);
        orgHeight = Math.max(options.outHeight, 0);
        while (orgWidth / sampleSize > 2048 || orgHeight / sampleSize > 2048) sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        window.set(0, 0, orgWidth, orgHeight);
        invalidate();
    }

    /** The corners of the crop window, clockwise from the top left. */
    public float[] getCropPoints() {
        return new float[]{window.left, window.top, window.right, window.top,
                window.right, window.bottom, window.left, window.bottom};
    }

    /** The cropping task is done: the crop screen returns its result. */
    public void onImageCroppingAsyncComplete(BitmapCroppingTask.TaskResult result) {
        ((CropImageActivity) getContext()).onCropImageComplete(result);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        fitImage();
        canvas.save();
        canvas.concat(toView);
        canvas.scale(sampleSize, sampleSize);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.restore();
        RectF w = new RectF();
        toView.mapRect(w, window);
        canvas.save();
        canvas.clipOutRect(w);
        canvas.drawColor(0x88000000);
        canvas.restore();
        canvas.drawRect(w, paint);
        if (guidelines == Guidelines.ON || guidelines == Guidelines.ON_TOUCH && touched) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(w.left + w.width() * i / 3, w.top, w.left + w.width() * i / 3, w.bottom, paint);
                canvas.drawLine(w.left, w.top + w.height() * i / 3, w.right, w.top + w.height() * i / 3, paint);
            }
        }
    }

    /** The image fills the view as far as it fits, centred. */
    private void fitImage() {
        float scale = Math.min(getWidth() / (float) orgWidth, getHeight() / (float) orgHeight);
        toView.setScale(scale, scale);
        toView.postTranslate((getWidth() - orgWidth * scale) / 2, (getHeight() - orgHeight * scale) / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fitImage();
        float[] p = {event.getX(), event.getY()};
        Matrix toImage = new Matrix();
        toView.invert(toImage);
        toImage.mapPoints(p);
        float x = Math.max(0, Math.min(orgWidth, p[0]));
        float y = Math.max(0, Math.min(orgHeight, p[1]));
        // Only the corner nearest the touch follows it, while the library's view drags edges and
        // corners by their handles and moves the whole window when touched inside it.
        if (x < window.centerX()) window.left = Math.min(x, window.right - 1);
        else window.right = Math.max(x, window.left + 1);
        if (y < window.centerY()) window.top = Math.min(y, window.bottom - 1);
        else window.bottom = Math.max(y, window.top + 1);
        touched = event.getAction() != MotionEvent.ACTION_UP;
        invalidate();
        return true;
    }
}
