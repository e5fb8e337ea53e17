/**
 * Stand-in for the options of the vision library's native text recognizer; the caller sets none.
 */
package com.google.android.gms.vision.text.internal.client;

public class TextRecognizerOptions {
}
