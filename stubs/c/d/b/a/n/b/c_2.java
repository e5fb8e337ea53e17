/**
 * Stand-in for the vision library's TextRecognizer (obfuscated name c.d.b.a.n.b.c_2): a is the
 * native recognizer, a(frame) reads the frame's bitmap through Tesseract with the system's English
 * data and gives one block for each paragraph.
 */
package c.d.b.a.n.b;

import android.util.SparseArray;

import c.d.b.a.i.i.l;

import com.googlecode.tesseract.android.TessBaseAPI;

public class c_2 {

    public final l a;

    public c_2(l recognizer, Object unused) {
        a = recognizer;
    }

    public SparseArray<b_2> a(c.d.b.a.n.b_2 frame) {
        TessBaseAPI api = new TessBaseAPI();
        api.a(l.DATA_PATH, "eng");
        api.a(frame.c);
        SparseArray<b_2> blocks = new SparseArray<>();
        for (String paragraph : api.a().split("\n\\s*\n")) {
            if (!paragraph.isEmpty()) blocks.put(blocks.size(), new b_2(paragraph));
        }
        return blocks;
    }
}
