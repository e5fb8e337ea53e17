/*
 * Shows a PDF one page at a time with horizontal swiping, and can replace it with another file
 * chosen in a file picker. onCreate loads the path given in the "extra_pdf_path" extra and gives
 * each toolbar button its own listener object built with this activity; those listeners can reach
 * the view and page label through the public fields and the static accessors at the end.
 * openFilePicker starts the picker with request code 1890, and onActivityResult reloads the same
 * view with the chosen file. saveBitmapToTempFile writes a bitmap as a JPEG into a temp folder
 * under the OCR storage path and returns its file Uri, or null on failure.
 */
package com.lorleria.pdf.translator.tools.zone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.pdf.translator.listeners.OpenTranslationListener;
import app.pdf.translator.listeners.PageChangeListener;
import app.pdf.translator.listeners.PdfViewerActionClickListener;
import app.pdf.translator.listeners.PdfViewerDoneClickListener;
import app.pdf.translator.listeners.PdfViewerFirstPageClickListener;
import app.pdf.translator.listeners.PdfViewerLastPageClickListener;
import app.pdf.translator.listeners.PdfViewerListener;
import app.pdf.translator.listeners.PdfViewerNextPageClickListener;
import app.pdf.translator.listeners.PdfViewerPageChangeListener;
import app.pdf.translator.listeners.PdfViewerPreviousPageClickListener;
import app.ocr.TessdataManager;

import com.github.barteksc.pdfviewer.PDFView;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.nononsenseapps.filepicker.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class Shining_PdfViewer_Activity extends AppCompatActivity {

    /**
     * Stays "" unless the intent extra sets it; a file chosen in the picker changes only pdfFile,
     * not this path.
     */
    public String pdfPath = "";
    /**
     * The document currently loaded; replaced on each pick that returns exactly one file.
     */
    public File pdfFile;
    public PDFView pdfView;

    /**
     * Built during construction with this activity, before onCreate runs; onCreate then attaches
     * it to backButton.
     */
    public View.OnClickListener backClickListener = new OpenTranslationListener(this);
    public View backButton;
    public ImageView selectPageButton;
    public TextView gotoPageText;
    public ImageView firstPageButton;
    public ImageView prevPageButton;
    public ImageView nextPageButton;
    public ImageView lastPageButton;
    public ImageView snapshotButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only 1890, the code openFilePicker starts the picker with, is handled; other results
        // stop after the super call.
        switch (requestCode) {
            case 1890: {
                // A cancelled pick or a null result leaves the current document on screen.
                if (resultCode == RESULT_OK && data != null) {

                    List<Uri> files = Utils.getSelectedFilesFromResult(data);
                    // Exactly one file is required; the picker is opened with multiple selection
                    // off, and a list of any other size is ignored.
                    if (files.size() == 1) {
                        // Turns the picker's Uri into a File through its absolute path.
                        pdfFile = new File(Utils.getFileForUri(files.get(0)).getAbsolutePath());
                        // These settings match the ones in onCreate, so keep both in step. Here the
                        // page-change listener is PageChangeListener rather than
                        // PdfViewerPageChangeListener, and no load listener is assigned.
                        PDFView.Configurator configurator = pdfView.fromFile(pdfFile);

                        configurator.enableSwipe = true;
                        configurator.swipeHorizontal = true;
                        configurator.enableDoubletap = true;
                        // Each reload opens at page 0, not the page that was showing before.
                        configurator.defaultPage = 0;
                        configurator.scrollHandle = null;
                        configurator.antialiasing = true;
                        configurator.spacing = 0;
                        configurator.onPageChangeListener = new PageChangeListener(this);
                        configurator.load();

                        pdfView.e(true);
                        // Enables the view's drawing cache at auto quality, so getDrawingCache can
                        // return a bitmap of what the view has drawn.
                        pdfView.setDrawingCacheEnabled(true);
                        pdfView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

                        pdfView.e();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id looked up below; findViewById returns null for a missing
        // one and the next setOnClickListener call would throw.
        setContentView(R.layout.shining_activity_pdf_viewer);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(backClickListener);
        selectPageButton = findViewById(R.id.iv_select_page);
        pdfView = findViewById(R.id.pdfView);
        gotoPageText = findViewById(R.id.tv_select_goto_page);
        firstPageButton = findViewById(R.id.iv_first_page);
        prevPageButton = findViewById(R.id.iv_prev_page);
        nextPageButton = findViewById(R.id.iv_next_page);
        lastPageButton = findViewById(R.id.iv_last_page);
        snapshotButton = findViewById(R.id.iv_snapshot);
        // Each button gets its own listener object built with this activity.
        selectPageButton.setOnClickListener(new PdfViewerActionClickListener(this));
        snapshotButton.setOnClickListener(new PdfViewerDoneClickListener(this));
        firstPageButton.setOnClickListener(new PdfViewerFirstPageClickListener(this));
        prevPageButton.setOnClickListener(new PdfViewerPreviousPageClickListener(this));
        nextPageButton.setOnClickListener(new PdfViewerNextPageClickListener(this));
        lastPageButton.setOnClickListener(new PdfViewerLastPageClickListener(this));
        Bundle extras = getIntent().getExtras();
        // With no extras nothing is loaded, and the view stays empty until a file is picked.
        if (extras != null) {
            // The extras must carry "extra_pdf_path"; the path is used as given, with no check
            // that the file exists.
            pdfPath = extras.getString("extra_pdf_path");
            pdfFile = new File(pdfPath);
            PDFView.Configurator configurator = pdfView.fromFile(pdfFile);
            configurator.enableSwipe = true;
            configurator.swipeHorizontal = true;
            configurator.enableDoubletap = true;
            configurator.defaultPage = 0;
            configurator.scrollHandle = null;
            configurator.antialiasing = true;
            configurator.spacing = 0;
            configurator.onLoadCompleteListener = new PdfViewerListener(this);
            configurator.onPageChangeListener = new PdfViewerPageChangeListener(this);
            configurator.load();

            pdfView.e(true);
            pdfView.setDrawingCacheEnabled(true);
            pdfView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

        }

    }

    public Uri saveBitmapToTempFile(Bitmap image) {

        try {
            // mkdir creates only the last folder level, so the storage path must already exist;
            // its result is ignored, which is harmless when the folder is already there.
            File dir = new File(TessdataManager.STORAGE_PATH + "/temp/");
            dir.mkdir();

            // clear direcory
            for (File file : dir.listFiles()) {
                if (!file.isDirectory())
                    file.delete();
            }

            // createTempFile inserts a generated unique part between the prefix and ".jpg", so
            // names do not clash.
            File tempFile = File.createTempFile("Temp page", ".jpg", dir);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Encodes the whole JPEG at quality 100 into memory first, then writes it to the file
            // in one call.
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            byte[] byteArray = bytes.toByteArray();
            // try-with-resources closes the stream even when the write throws.
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                fos.write(byteArray);
                fos.flush();
            }
            Uri tempUri = Uri.fromFile(tempFile);
            return tempUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void openFilePicker() {

        Intent i = new Intent(getApplicationContext(), FilePickerActivity.class);
        // Single selection and no new folders; onActivityResult depends on single selection.
        i.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
        i.putExtra("nononsense.intent.MODE", 0);
        // Set the initial directory to be the sdcard
        i.putExtra("nononsense.intent.START_PATH", Environment.getExternalStorageDirectory().getPath());
        // The result comes back to onActivityResult under this same request code.
        startActivityForResult(i, 1890);
    }

    // Static accessors used by the listener classes
    public static PDFView getPdfView(Shining_PdfViewer_Activity activity) {
        return activity.pdfView;
    }

    public static TextView getGotoPageText(Shining_PdfViewer_Activity activity) {
        return activity.gotoPageText;
    }

    public static void invokeOpenFilePicker(Shining_PdfViewer_Activity activity) {
        activity.openFilePicker();
    }

}
