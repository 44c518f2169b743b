/*
 * Maps a fraction onto a fixed scale of 1000 steps and disables the bar so the user cannot drag
 * it; the colour setters resolve a resource id through the context into a single-colour tint.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

/**
 * A read-only progress line (the onboarding steps): progress is a fraction 0..1, the colours are
 * colour resources.
 */
public class AppSeekBar extends SeekBar {

    /**
     * This is the resolution of the fraction: 0.4567 becomes round(456.7) = 457.
     */
    private static final int STEPS = 1000;

    public AppSeekBar(Context context) {
        this(context, null);
    }

    public AppSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        setEnabled(false);
    }

    public void setSeekBarBackgroundColor(int colorResId) {
        setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResId)));
    }

    public void setSeekBarProgressLineColor(int colorResId) {
        setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), colorResId)));
    }

    public void setProgress(float fraction, boolean animate) {
        // The fraction is clamped first, so 1.3 gives 1000 and -0.2 gives 0; Math.round of a float
        // returns an int, which selects the platform's int overload.
        setProgress(Math.round(Math.max(0f, Math.min(1f, fraction)) * STEPS), animate);
    }
}
