/*
 * Layout that draws a stack of centred circles which repeatedly grow and fade to give a pulsing
 * ripple behind its children. When inflated with attributes, init reads colour, size, timing,
 * count, scale and fill or stroke style, then adds one circle view per ripple and three infinite
 * animators for each. All animators run together in one AnimatorSet, offset by staggered start
 * delays. startRipple and stopRipple toggle the set, guarded by the running flag so repeated calls
 * have no effect.
 */
package com.lorleria.pdf.translator.tools.zone.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.lorleria.pdf.translator.tools.zone.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {
    /**
     * Attribute value meaning a filled circle; any other rb_type value draws strokes.
     */
    private static final int		DEFAULT_FILL_TYPE	= 0;

    public Paint					paint;
    public int						rippleColor;
    public float					strokeWidth;
    public float					radius;
    public int						duration;
    public int						rippleCount;
    public int						startDelayStep;
    public float					scale;
    public int						style;


    public AnimatorSet animatorSet;
    public ArrayList<Animator>		animators;
    public ArrayList<RippleCircle>	circles;
    /**
     * Tracks whether the set was started, so start and stop act only once each.
     */
    public boolean					running;
    public LayoutParams			layoutParams;

    /**
     * This constructor does not call init, so no circles, paint or animators are created.
     */
    public RippleBackground(Context context) {
        super(context);
        running = false;
        circles = new ArrayList<>();
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        running = false;

        circles = new ArrayList<>();

        init(context, attrs);

    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        running = false;
        circles = new ArrayList<>();
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {


        // The layout editor gets no circles; at run time attributes are required because every
        // setting is read from them.
        if (isInEditMode()) {
            return;
        } else {
            if (attrs == null) {
                throw new IllegalArgumentException("Attributes should be provided to this view,");
            }
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);

        rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color,
                getResources().getColor(R.color.rippelColor));
        strokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth,
                getResources().getDimension(R.dimen.rippleStrokeWidth));
        radius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius,
                getResources().getDimension(R.dimen.rippleRadius));
        duration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, 3000);
        rippleCount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6);
        scale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, 6.0f);
        style = typedArray.getInt(R.styleable.RippleBackground_rb_type, DEFAULT_FILL_TYPE);
        typedArray.recycle();
        // Spreads the circles evenly over one cycle, e.g. 3000 ms with 6 ripples gives a step of
        // 500 ms, so circle i waits i times 500 ms. A ripple count of zero makes this division
        // throw.
        startDelayStep = duration / rippleCount;
        paint = new Paint();
        paint.setAntiAlias(true);
        if (style == DEFAULT_FILL_TYPE) {
            // Filled circles need no inset, so the stroke width is cleared before it feeds the
            // layout size and the draw radius.
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);
        // Each circle view is a square one diameter wide, e.g. radius 64 and stroke 0 give 128 by
        // 128, centred in this layout.
        layoutParams = new LayoutParams((int) (2 * (radius + strokeWidth)),
                (int) (2 * (radius + strokeWidth)));
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        animators = new ArrayList<Animator>();

        // Each circle scales up and fades out, started with a staggered delay
        for (int i = 0; i < rippleCount; i++) {
            RippleCircle rippleCircle = new RippleCircle(getContext());
            addView(rippleCircle, layoutParams);
            circles.add(rippleCircle);

            // Property names are resolved to setScaleX, setScaleY and setAlpha; the circle grows
            // from 1 to the scale factor while alpha goes from 1 to 0 over the same duration.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // The delay applies only before the first run; RESTART repeats follow back to back, so
            // the stagger between circles persists.
            scaleXAnimator.setStartDelay(i * startDelayStep);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);

            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleCircle, "ScaleY", 1.0f, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * startDelayStep);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);

            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleCircle, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * startDelayStep);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);
        }
        animatorSet.playTogether(animators);

    }

    public boolean isRunning() {
        return running;
    }

    public void startRipple() {
        if (!isRunning()) {
            // Circles are created invisible, so they are shown before the animation starts.
            for (RippleCircle rippleCircle : circles) {
                rippleCircle.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stopRipple() {
        if (isRunning()) {
            // end moves the animators to their end values; the circles are not hidden again here.
            animatorSet.end();
            running = false;
        }
    }

    private class RippleCircle extends View {

        public RippleCircle(Context context) {
            super(context);
            setVisibility(View.INVISIBLE);
            setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            // The local radius shadows the field and comes from the view's actual size, so the
            // drawing follows any scaling applied to the view; the circle is inset by the stroke
            // width, which is zero in fill style.
            int radius = Math.min(width, height) / 2;
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
        }
    }

}
