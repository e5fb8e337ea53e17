/**
 * Stand-in for Android-Image-Cropper's crop screen (CropImageActivity): shows the picture of
 * CROP_IMAGE_EXTRA_SOURCE in a CropImageView; its crop button (id android.R.id.button1) runs the
 * app's BitmapCroppingTask on the crop window and returns the saved image as a
 * CropImage.ActivityResult in CROP_IMAGE_EXTRA_RESULT: RESULT_OK, or 204 with the error.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.crop.BitmapCroppingTask;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends Activity {

    public CropImageView view;
    public Uri source;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        source = getIntent().getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE");
        view = new CropImageView(this);
        view.guidelines = ((CropImageOptions) getIntent().getSerializableExtra("CROP_IMAGE_EXTRA_OPTIONS")).guidelines;
        try {
            view.setImageUri(source);
        } catch (IOException ex) {
            // nothing to show; the crop then fails and returns the error
            ex.printStackTrace();
        }
        Button crop = new Button(this);
        crop.setId(android.R.id.button1);
        crop.setText("Crop");
        // Unlike the library's crop screen, every option but guidelines is ignored here: the crop
        // always uses rotation 0, no fixed aspect ratio and no requested output size, and is
        // always written as JPEG at quality 90 to cropped.jpg in the cache directory.
        crop.setOnClickListener(v -> new BitmapCroppingTask(view, source, view.getCropPoints(), 0,
                view.orgWidth, view.orgHeight, false, 1, 1, 0, 0, CropImageView.RequestSizeOptions.NONE,
                Uri.fromFile(new File(getCacheDir(), "cropped.jpg")), Bitmap.CompressFormat.JPEG, 90)
                .execute());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(crop);
        setContentView(layout);
    }

    /** Returns the crop's result to the screen that asked for it. */
    public void onCropImageComplete(BitmapCroppingTask.TaskResult result) {
        Intent data = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(result.uri, result.error));
        setResult(result.error == null ? RESULT_OK : 204, data);
        finish();
    }
}
