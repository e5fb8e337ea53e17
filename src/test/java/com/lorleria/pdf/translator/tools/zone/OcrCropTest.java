/*
 * Tests the translation screen's image-to-text path: the camera button's source dialog, the camera
 * or gallery result, the crop screen started with code 203, and the recognised text landing in
 * inputText. Images are drawn in code and rendered with native graphics, and ShadowImagesMedia
 * makes MediaStore decode the real file so its text can be read. Failure cases cover a blank photo
 * and a missing gallery file. The last test removes the Finnish data, cancels one download and
 * completes a second through the shadow DownloadManager before reading a photo. Every activity
 * result is fed back by hand, since Robolectric only records started activities.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import app.ocr.TessdataManager;

import com.theartofdev.edmodo.cropper.CropImage;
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
@Config(shadows = OcrCropTest.ShadowImagesMedia.class)
public class OcrCropTest {

    /**
     * The phone's MediaStore.Images.Media.getBitmap: decodes the image at the Uri (Robolectric's
     * own gives a blank 100x100 bitmap under native graphics).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowImagesMedia {
        /**
         * Replaces getBitmap for every test in this class; decodeStream gives null for unreadable
         * data, and the stream is closed even when decoding throws.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private Shining_Translation_Activity activity;

    @Before
    public void setUp() {
        // AsyncTask work runs at once on the thread that starts it
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Granted up front so no permission prompt interrupts the camera or gallery flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(Shining_Translation_Activity.class).setup().get();
    }

    /** A photo of each text area printed large, black on white, the areas far apart. */
    private static Bitmap picture(String... areas) {
        // Each area gets a 300-pixel band with its baseline at 180 + 300 * i, so two areas make a
        // 900x600 image with baselines at 180 and 480; an empty string leaves a plain white
        // 900x300 image.
        Bitmap bitmap = Bitmap.createBitmap(900, 300 * areas.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(80);
        paint.setAntiAlias(true);
        for (int i = 0; i < areas.length; i++) canvas.drawText(areas[i], 40, 180 + 300 * i, paint);
        return bitmap;
    }

    /** Camera button, then entry 1 (camera) or 2 (gallery) of the source dialog. */
    private IntentForResult chooseSource(int item) {
        activity.cameraButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // Returns the intent the chosen source would start, recorded rather than run.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Presses crop on the crop screen the app started and hands its result back. */
    private CropImageActivity crop() {
        IntentForResult cropping = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, cropping.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping.intent).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        // The idle lets the crop screen set its result and finish before either is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(crop.isFinishing());
        // The crop's result is handed to the translation screen by hand, under the same code 203.
        activity.onActivityResult(203, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return crop;
    }

    /** The camera writes the photo to the app's Uri; the app crops it and reads it. */
    private void cameraPhoto(Bitmap photo) throws Exception {
        IntentForResult camera = chooseSource(1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the camera's part by writing a JPEG at quality 95 to the output Uri the app
        // supplied.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The data is null because the photo travels through the output Uri, not the result
        // intent.
        activity.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        crop();
    }

    @Test
    public void cameraPhotoIsCroppedAndRead() throws Exception {
        cameraPhoto(picture("WINTER MARKET", "NIGHT TRAIN"));
        // Two areas come back as two lines joined by a newline.
        assertEquals("WINTER MARKET\nNIGHT TRAIN", activity.inputText.getText().toString());
    }

    @Test
    public void galleryImageIsCroppedAndRead() throws Exception {
        File image = new File(activity.getCacheDir(), "gallery.png");
        try (OutputStream out = new FileOutputStream(image)) {
            picture("GOOD MORNING").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IntentForResult gallery = chooseSource(2);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked image's Uri travels as the result's data.
        activity.onActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        crop();
        assertEquals("GOOD MORNING", activity.inputText.getText().toString());
    }

    @Test
    public void blankPhotoGivesToastAndFailedCropGives204() throws Exception {
        // An all-white image yields no text, so a toast is shown instead.
        cameraPhoto(picture(""));
        assertEquals("Does not recognize text in image!!", ShadowToast.getTextOfLatestToast());

        IntentForResult gallery = chooseSource(2);
        // Pointing at a file that was never written makes the crop fail.
        activity.onActivityResult(gallery.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "missing.png"))));
        CropImageActivity crop = crop();
        // The crop screen returns 204 on this failure, with a FileNotFoundException inside its
        // result extra, and inputText stays empty.
        assertEquals(204, shadowOf(crop).getResultCode());
        CropImage.ActivityResult result = shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        assertTrue(result.mError instanceof FileNotFoundException);
        assertEquals("", activity.inputText.getText().toString());
    }

    @Test
    public void missingOcrDataIsDownloadedAndTesseractReads() throws Exception {
        // Removes the Finnish data so that language counts as not installed.
        new File(TessdataManager.STORAGE_PATH + "/tessdata/fin.traineddata").delete();
        File local = new File(activity.getCacheDir(), "download.traineddata");
        // The host's Tesseract English data, copied into the cache, will serve as the downloaded
        // file.
        Files.copy(new File("/usr/share/tesseract-ocr/5/tessdata/eng.traineddata").toPath(), local.toPath());
        // A result under code 1892 carrying language code fi selects Finnish as the language to
        // read.
        activity.onActivityResult(1892, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_LANGUAGE_CODE", "fi"));
        // A download removed while it runs (cancelled) ends the polling and closes its dialog.
        activity.cameraButton.performClick();
        // Confirming the dialog starts the download, and the progress dialog shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.progressDialog.isShowing());
        activity.downloadManager.remove(activity.downloadIds[0]);
        // Polls up to 50 times at 100 ms, idling the main looper each round, until the dialog
        // closes.
        for (int i = 0; i < 50 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(activity.progressDialog.isShowing());

        activity.cameraButton.performClick();
        // A second attempt starts a new download, tracked again in downloadIds[0].
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the host's download manager finishes the file with a local copy of Tesseract data
        DownloadManager.Request request = shadowOf(activity.downloadManager).getRequest(activity.downloadIds[0]);
        // The file requested for fi is fin.traineddata.
        assertTrue(shadowOf(request).getUri().toString().endsWith("/fin.traineddata"));
        // Size, destination, bytes and status are set together so the download reads as finished
        // with the local file.
        shadowOf(request).setTotalSize(local.length());
        request.setDestinationUri(Uri.fromFile(local));
        shadowOf(request).setBytesSoFar(local.length());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Sleeps without idling, for up to 10 s, until pendingRequest catches up with counter; the
        // idle that follows delivers the main-thread updates.
        for (int i = 0; i < 100 && activity.pendingRequest < activity.counter; i++) Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        // With the data in place Finnish counts as installed, and the photo's English text is read
        // with it.
        assertTrue(activity.ocrHelper.isLanguageInstalled("fi"));
        cameraPhoto(picture("HELLO WORLD"));
        assertEquals("HELLO WORLD", activity.inputText.getText().toString());
    }
}
