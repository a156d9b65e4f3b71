// Stand-in for Material Components (com.google.android.material.snackbar.Snackbar): a text bar
// added at the bottom of the screen's content frame, removed after its duration; one at a time.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_LONG = 0;

    private static Snackbar current;

    private final ViewGroup parent;
    private final TextView view;
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF323232);
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
    }

    /** LENGTH_LONG, the one length the callers use, shows the bar for 2.75 s. */
    public static Snackbar make(View view, int resId, int duration) {
        ViewGroup parent = findParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(parent, view.getResources().getText(resId));
    }

    /** The content frame above the view, else the outermost FrameLayout, else the view itself. */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View v = view;
        while (v != null) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) return (ViewGroup) v;
                fallback = (ViewGroup) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        // Falling back to the view itself happens only here. The library also stops at a
        // CoordinatorLayout, which this search passes over.
        if (fallback == null && view instanceof ViewGroup) fallback = (ViewGroup) view;
        return fallback;
    }

    public void show() {
        if (current != null) current.dismiss();
        current = this;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(view, lp);
        // The duration passed to make is not kept, so every bar lasts 2750 ms; the library uses
        // the duration it is given.
        view.postDelayed(dismissRunnable, 2750);
    }

    private void dismiss() {
        view.removeCallbacks(dismissRunnable);
        parent.removeView(view);
        if (current == this) current = null;
    }
}
