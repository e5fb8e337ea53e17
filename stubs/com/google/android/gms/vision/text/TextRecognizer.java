/**
 * Stand-in for the vision library's TextRecognizer: recognizer is the native recognizer,
 * detect(frame) reads the frame's bitmap through Tesseract with the system's English data and
 * gives one block for each paragraph.
 */
package com.google.android.gms.vision.text;

import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.internal.client.NativeTextRecognizer;
import com.googlecode.tesseract.android.TessBaseAPI;

public class TextRecognizer {

    public final NativeTextRecognizer recognizer;

    public TextRecognizer(NativeTextRecognizer recognizer) {
        this.recognizer = recognizer;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        TessBaseAPI api = new TessBaseAPI();
        api.init(NativeTextRecognizer.DATA_PATH, "eng");
        api.setImage(frame.bitmap);
        SparseArray<TextBlock> blocks = new SparseArray<>();
        // Tesseract's output is cut at blank lines, so a block here is a paragraph, not the vision
        // library's layout block.
        for (String paragraph : api.getUTF8Text().split("\n\\s*\n")) {
            if (!paragraph.isEmpty()) blocks.put(blocks.size(), new TextBlock(paragraph));
        }
        return blocks;
    }
}
