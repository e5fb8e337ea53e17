/**
 * Stand-in for Google Mobile Ads' AdView (a banner): a plain View, inflated from layouts, that
 * never fills and draws nothing. No caller sets a listener on it, so a load has no one to tell.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
