/**
 * Stand-in for the Facebook Audience Network's AdIconView: the icon of a native ad, a plain View
 * (inflated from layouts) that draws nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
