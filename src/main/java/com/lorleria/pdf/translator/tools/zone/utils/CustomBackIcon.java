/*
 * A View that sets its own background to a back-arrow drawable, using the mirrored back_rtl
 * drawable when the app's configured layout direction is right-to-left. Only the two-argument
 * constructor, the one used when inflating from XML, sets the background and wrap-content layout
 * params; the one-argument constructor only stores the context.
 */
package com.lorleria.pdf.translator.tools.zone.utils;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorleria.pdf.translator.tools.zone.R;

public class CustomBackIcon extends View {

    public Context context;

    public CustomBackIcon(Context context) {
        super(context);
        this.context = context;
    }

    public CustomBackIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        this.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // Layout direction exists only from API 17, so older devices always take the left-to-right
        // drawable.
        boolean isRtl = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }

        if (isRtl) {
            // setBackground exists from API 16, and older releases use setBackgroundResource with
            // the same drawable id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.setBackground(ContextCompat.getDrawable(this.context, R.drawable.back_rtl));
            } else {
                this.setBackgroundResource(R.drawable.back_rtl);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.setBackground(ContextCompat.getDrawable(this.context, R.drawable.back));
            } else {
                this.setBackgroundResource(R.drawable.back);
            }
        }
    }
}
