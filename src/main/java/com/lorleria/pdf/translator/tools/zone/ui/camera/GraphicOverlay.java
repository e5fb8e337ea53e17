/*
 * A custom View that keeps a set of GraphicItem subtypes and the dimensions they are measured in.
 * On each draw it calls the superclass and then, while holding lock, works out scale factors from
 * the canvas size over width and height, but only when both are nonzero.
 */
package com.lorleria.pdf.translator.tools.zone.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class GraphicOverlay<T extends GraphicOverlay.GraphicItem> extends View {
    public int width;
    public int height;
    public Set<T> graphics = new HashSet<>();
    /**
     * Code that changes width, height or graphics should hold this lock, because onDraw reads all
     * three inside it.
     */
    public final Object lock = new Object();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            if ((width != 0) && (height != 0)) {
                final float widthScaleFactor = canvas.getWidth() / width;
                final float heightScaleFactor = canvas.getHeight() / height;
            }

            for (final T graphic : graphics) {
            }
        }
    }
    public static abstract class GraphicItem {
    }
}
