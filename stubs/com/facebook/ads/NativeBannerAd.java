/**
 * Stand-in for the Facebook Audience Network's NativeBannerAd (never fills, see NativeAdBase).
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View view, AdIconView iconView,
            List<View> clickableViews) {
    }
}
