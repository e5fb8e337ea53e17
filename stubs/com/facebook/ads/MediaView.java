/**
 * Stand-in for the Facebook Audience Network's MediaView: the image or video of a native ad, a
 * plain View (inflated from layouts) that draws nothing and plays nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MediaViewListener listener) {
    }
}
