/**
 * Stand-in for the Facebook Audience Network's AdChoicesView: the AdChoices icon of a native ad, a
 * plain View that draws nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}
