/**
 * Stand-in for the vision library's Frame: metadata its size, imageData the image data, bitmap
 * the bitmap.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Frame {

    public final Metadata metadata = new Metadata();
    public ByteBuffer imageData;
    public Bitmap bitmap;

    /** Frame metadata: its width and height. */
    public static class Metadata {
        public int width;
        public int height;
    }
}
