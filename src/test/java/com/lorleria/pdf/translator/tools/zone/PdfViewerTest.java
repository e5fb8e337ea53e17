/*
 * Robolectric tests for the PDF path of the app. makePdf writes real PDFs with PDFBox into
 * external storage, and pick drives the file picker over them. Every activity here is built on its
 * own, so each result is handed back by calling onActivityResult with the shadow's result code and
 * intent. The first test follows one page from the translate screen through the picker, the viewer
 * and the cropper to the recognised input text. The second test opens a different file from inside
 * the viewer.
 */
package com.lorleria.pdf.translator.tools.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.nononsenseapps.filepicker.FilePickerActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Arrays;

/**
 * Native graphics mode draws bitmaps for real, which the last step of the first test needs so it
 * can read text off the rendered page. The media shadow comes from OcrCropTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = OcrCropTest.ShadowImagesMedia.class)
public class PdfViewerTest {

    /** Writes a PDF of the given number of pages; the first one reads HELLO WORLD, page n PAGE n. */
    static File makePdf(String name, int pages) throws Exception {
        // The file is written at the root of external storage, which is where pick expects to find
        // it by its bare name.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 36);
                    // PDF coordinates start at the bottom-left corner in points, so this puts the
                    // line one inch in from the left edge.
                    text.newLineAtOffset(72, 600);
                    // Index 0 gets HELLO WORLD and every other index i gets PAGE i+1, so with five
                    // pages index 4 reads PAGE 5, the text the first test expects to come back.
                    text.showText(i == 0 ? "HELLO WORLD" : "PAGE " + (i + 1));
                    text.endText();
                }
            }
            // The document is saved inside the try block because the try-with-resources closes it
            // right after.
            doc.save(file);
        }
        return file;
    }

    /** Taps the named file in the picker the intent starts and returns the picker's result. */
    static Intent pick(Intent pickerIntent, String name) {
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pickerIntent).setup().get();
        ListView list = picker.list;
        // The position stays -1 when no entry equals the name. When several entries match, the
        // last one wins.
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) if (name.equals(list.getItemAtPosition(i))) position = i;
        list.performItemClick(null, position, position);
        // One tap must be enough for the picker to finish with RESULT_OK. Otherwise the result
        // intent returned below would not be a picked file.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void pdfPageIsPickedViewedCroppedAndRead() throws Exception {
        // AsyncTask background work now runs inline on the calling thread, so PDF loading and OCR
        // need no real threads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        makePdf("five.pdf", 5);
        Shining_Translation_Activity translate = Robolectric.buildActivity(Shining_Translation_Activity.class).setup().get();
        translate.cameraButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // "PDF document"
        IntentForResult picking = shadowOf(translate).getNextStartedActivityForResult();
        translate.onActivityResult(picking.requestCode, Activity.RESULT_OK, pick(picking.intent, "five.pdf"));

        // Handing back the picked file makes the translate screen start the viewer for a result.
        // That intent carries the file to open.
        IntentForResult viewing = shadowOf(translate).getNextStartedActivityForResult();
        Shining_PdfViewer_Activity viewer = Robolectric.buildActivity(Shining_PdfViewer_Activity.class, viewing.intent).setup().get();
        // The label starts at "1 / 5". After each click one more label is appended, so the
        // assertion below records the whole walk.
        StringBuilder labels = new StringBuilder(viewer.gotoPageText.getText());
        // Traced: prev on page 1 stays at 1, four nexts reach 5, a fifth next stays at 5, first
        // goes to 1, last to 5, prev to 4 and next back to 5. Paging is clamped at both ends, and
        // the walk ends on page 5.
        for (View button : Arrays.asList(viewer.prevPageButton, viewer.nextPageButton, viewer.nextPageButton,
                viewer.nextPageButton, viewer.nextPageButton, viewer.nextPageButton, viewer.firstPageButton,
                viewer.lastPageButton, viewer.prevPageButton, viewer.nextPageButton)) {
            button.performClick();
            labels.append(", ").append(viewer.gotoPageText.getText());
        }
        assertEquals("1 / 5, 1 / 5, 2 / 5, 3 / 5, 4 / 5, 5 / 5, 5 / 5, 1 / 5, 5 / 5, 4 / 5, 5 / 5", labels.toString());

        // The snapshot finishes the viewer with the current page as its result. The translate
        // screen then starts the cropper, which must use request code 203.
        viewer.snapshotButton.performClick();
        translate.onActivityResult(viewing.requestCode, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        IntentForResult cropping = shadowOf(translate).getNextStartedActivityForResult();
        assertEquals(203, cropping.requestCode);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropping.intent).setup().get();
        crop.findViewById(android.R.id.button1).performClick();
        // The cropper finishes its work through the main looper, so the result code and intent
        // only exist after idling.
        shadowOf(Looper.getMainLooper()).idle();
        translate.onActivityResult(203, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // A second idle lets the OCR result post to the input field. That text must be the last
        // page viewed, not the first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PAGE 5", translate.inputText.getText().toString());
    }

    @Test
    public void selectButtonOpensAnotherPdf() throws Exception {
        File first = makePdf("three.pdf", 3);
        makePdf("single.pdf", 1);
        // Passing extra_pdf_path opens the viewer directly on a file, without going through the
        // translate screen.
        Intent start = new Intent().putExtra("extra_pdf_path", first.getAbsolutePath());
        Shining_PdfViewer_Activity viewer = Robolectric.buildActivity(Shining_PdfViewer_Activity.class, start).setup().get();
        // The select button starts the picker from the viewer itself. Handing its result back must
        // reload the viewer, so the label shows the one-page file.
        viewer.selectPageButton.performClick();
        IntentForResult picking = shadowOf(viewer).getNextStartedActivityForResult();
        viewer.onActivityResult(picking.requestCode, Activity.RESULT_OK, pick(picking.intent, "single.pdf"));
        assertEquals("1 / 1", viewer.gotoPageText.getText().toString());
    }
}
