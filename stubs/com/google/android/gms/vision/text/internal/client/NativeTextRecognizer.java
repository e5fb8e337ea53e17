/**
 * Stand-in for the vision library's handle on its native text recognizer. Here the recognizer is
 * Tesseract with the system's English data in DATA_PATH.
 */
package com.google.android.gms.vision.text.internal.client;

import android.content.Context;

import java.io.File;

public class NativeTextRecognizer {

    public static final String DATA_PATH = "/usr/share/tesseract-ocr/5";

    public NativeTextRecognizer(Context context, TextRecognizerOptions options) {
    }

    /** The recognizer's data is present. */
    public boolean isOperational() {
        return new File(DATA_PATH + "/tessdata/eng.traineddata").exists();
    }
}
