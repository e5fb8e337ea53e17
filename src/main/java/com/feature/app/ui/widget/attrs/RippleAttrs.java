package com.feature.app.ui.widget.attrs;

import com.lorleria.pdf.translator.tools.zone.R;

/**
 * The attributes RippleBackground reads, in the order of its indexes 0..6: color, duration,
 * radius, count, scale, stroke width, type (declared in res/values/attrs.xml).
 */
public class RippleAttrs {
    public static final int[] RippleBackground = R.styleable.RippleBackground;
}
