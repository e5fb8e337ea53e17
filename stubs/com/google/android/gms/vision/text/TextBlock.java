/**
 * Stand-in for the vision library's TextBlock; getValue() its text.
 */
package com.google.android.gms.vision.text;

public class TextBlock {

    private final String text;

    public TextBlock(String text) {
        this.text = text;
    }

    public String getValue() {
        return text;
    }
}
