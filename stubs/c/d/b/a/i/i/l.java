/**
 * Stand-in for the vision library's handle on its native text recognizer (obfuscated name
 * c.d.b.a.i.i.l). Here the recognizer is Tesseract with the system's English data in DATA_PATH.
 */
package c.d.b.a.i.i;

import android.content.Context;

import java.io.File;

public class l {

    public static final String DATA_PATH = "/usr/share/tesseract-ocr/5";

    public l(Context context, m options) {
    }

    /** isOperational: the recognizer's data is present. */
    public boolean a() {
        return new File(DATA_PATH + "/tessdata/eng.traineddata").exists();
    }
}
