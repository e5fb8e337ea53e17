/**
 * Stand-in for tess-two's TessBaseAPI (Tesseract on Android): init, page mode, image, text and
 * stop, handed on to the tesseract command line, which reads the image from a temporary PNG.
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class TessBaseAPI {

    private String dataDir;
    private String language;
    private int pageMode = 3;
    private Bitmap image;
    private Process process;

    /** The data of the language lies in dataPath/tessdata. */
    public boolean init(String dataPath, String lang) {
        dataDir = dataPath + "/tessdata";
        language = lang;
        return new File(dataDir, lang + ".traineddata").exists();
    }

    /**
     * The command line prints only the layout for mode 2 (automatic, no OSD),
     * where the library's text call reads the text, so 2 runs as 3 there.
     */
    public void setPageSegMode(int mode) {
        pageMode = mode == 2 ? 3 : mode;
    }

    /** The image to read. */
    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    /** The recognized text, "" when there is none. */
    public String getUTF8Text() {
        try {
            File png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", language,
                    "--tessdata-dir", dataDir, "--psm", String.valueOf(pageMode))
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(process.getInputStream().readAllBytes(), "UTF-8");
            process.waitFor();
            png.delete();
            return text.trim();
        } catch (Exception e) {
            return "";
        }
    }

    /** Ends a recognition under way. */
    public void stop() {
        if (process != null) process.destroy();
    }
}
