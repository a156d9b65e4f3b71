// Stand-in for RippleBackground (com.skyfishjy.library): a layout with rings behind its children
// that grow and fade out, repeating, between startRippleAnimation() and stopRippleAnimation().
package com.skyfishjy.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RippleBackground extends RelativeLayout {
    private static final int RINGS = 4;
    private static final long DURATION = 3000;
    private final List<View> rings = new ArrayList<>();
    private final AnimatorSet animatorSet = new AnimatorSet();
    private boolean running;

    public RippleBackground(Context context, AttributeSet attrs) {
        // Colour, ring count and duration are fixed here; the real view reads them from XML
        // attributes such as rb_color, rb_rippleAmount and rb_duration.
        super(context, attrs);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(0x66, 0x21, 0x96, 0xF3));
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RINGS; i++) {
            View ring = new View(context) {
                @Override
                protected void onDraw(Canvas canvas) {
                    float r = Math.min(getWidth(), getHeight()) / 2f;
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
                }
            };
            ring.setVisibility(INVISIBLE);
            addView(ring, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            rings.add(ring);
            long delay = i * DURATION / RINGS;
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "scaleX", 0.2f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "scaleY", 0.2f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(ring, "alpha", 1f, 0f), delay));
        }
        animatorSet.playTogether(animators);
    }

    private static Animator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        if (!running) {
            for (View ring : rings) {
                ring.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    public void stopRippleAnimation() {
        if (running) {
            animatorSet.end();
            running = false;
        }
    }
}
