/**
 * Stand-in for the PDF viewer library's PDFView: a View showing one page of a PDF, handing on to
 * Apache PDFBox for the page count and the page picture. fromFile(File) gives the Configurator,
 * whose load() loads the document; the page shown is the picture getDrawingCache returns.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.stream.IntStream;

public class PDFView extends View {

    private PDDocument document;
    private int[] pages = new int[0];
    private int current;
    private Bitmap picture;
    private OnPageChangeListener pageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Display setting of the library; the stand-in has nothing to set. */
    public void e(boolean value) {
    }

    /** Display refresh of the library; the stand-in draws on demand. */
    public void e() {
    }

    public void jumpTo(int page, boolean animate) {
        // The move is never animated here, whatever animate says, unlike the library.
        if (page < 0 || page >= pages.length) return;
        current = page;
        picture = null;
        invalidate();
        if (pageChangeListener != null) pageChangeListener.onPageChanged(page, pages.length);
    }

    public int getPageCount() {
        return pages.length;
    }

    public int getCurrentPage() {
        return current;
    }

    /** The picture of the page shown, rendered at 150 dpi. */
    @Override
    public Bitmap getDrawingCache() {
        if (pages.length == 0) return super.getDrawingCache();
        if (picture == null) {
            try {
                BufferedImage image = new PDFRenderer(document).renderImageWithDPI(pages[current], 150, ImageType.RGB);
                int w = image.getWidth(), h = image.getHeight();
                picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                picture.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
            } catch (IOException x) {
                throw new UncheckedIOException(x);
            }
        }
        return picture;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pages.length == 0) return;
        Bitmap page = getDrawingCache();
        int height = getWidth() * page.getHeight() / page.getWidth();
        canvas.drawBitmap(page, null, new Rect(0, 0, getWidth(), height), null);
    }

    /**
     * Configurator: every page is shown in order; the listener of page changes is called, the
     * other settings are kept unused.
     */
    public class Configurator {
        private final File file;
        public boolean enableSwipe;
        public boolean enableDoubletap;
        public OnPageChangeListener onPageChangeListener;
        public OnLoadCompleteListener onLoadCompleteListener;
        public int defaultPage;
        public boolean swipeHorizontal;
        public Object scrollHandle;
        public boolean antialiasing;
        public int spacing;

        Configurator(File file) {
            this.file = file;
        }

        /** Loads the document and shows its first page. */
        public void load() {
            pageChangeListener = onPageChangeListener;
            try {
                if (document != null) document.close();
                document = Loader.loadPDF(file);
                int count = document.getNumberOfPages();
                pages = IntStream.range(0, count).toArray();
            } catch (IOException x) {
                // A failed load only logs here and leaves no pages, unlike the library, which
                // reports it to an error listener.
                Log.e("PDFView", "cannot load " + file, x);
                document = null;
                pages = new int[0];
            }
            // Loading here is synchronous, always starts at page 0 and never calls
            // onLoadCompleteListener, unlike the library, which decodes in the background, shows
            // defaultPage and reports completion.
            jumpTo(0, false);
        }
    }
}
