package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import app.crop.g;
import app.ocr.TessdataManager;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = H6DebugTest.ShadowImagesMedia.class)
public class H6DebugTest {

    /**
     * The phone's MediaStore.Images.Media.getBitmap: decodes the image at the Uri (Robolectric's
     * own gives a blank 100x100 bitmap under native graphics).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowImagesMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    Shining_Translation_Activity activity;

    @Before
    public void setUp() {
        // AsyncTask work runs at once on the thread that starts it
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(Shining_Translation_Activity.class).setup().get();
    }

    /** A photo of the words printed large, black on white. */
    static Bitmap picture(String words) {
        Bitmap bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(80);
        paint.setAntiAlias(true);
        canvas.drawText(words, 40, 180, paint);
        return bitmap;
    }

    /** Camera button, then entry 1 (camera) or 2 (gallery) of the source dialog. */
    IntentForResult chooseSource(int item) {
        activity.cameraButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Presses crop on the crop screen the app started and hands its result back. */
    CropImageActivity crop() {
        IntentForResult cropping = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, cropping.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping.intent).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        activity.onActivityResult(203, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return crop;
    }

    /** The camera writes the photo to the app's Uri; the app crops it and reads it. */
    void cameraPhoto(Bitmap photo) throws Exception {
        IntentForResult camera = chooseSource(1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        activity.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        crop();
    }

    @Test
    public void debug() throws Exception {
        IntentForResult camera = chooseSource(1);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            picture("HELLO WORLD").compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        activity.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        IntentForResult cropping = shadowOf(activity).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping.intent).setup().get();
        android.view.View root = crop.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        crop.view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 470, 200, 0));
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        shot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/h6shot.png"));
        System.err.println("H6 window " + crop.view.window);
    }
}
