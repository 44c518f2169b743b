package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A slider over discrete steps (progress 0..max, one step each). */
public class DiscreteSeekbar extends AppCompatSeekBar {

    public DiscreteSeekbar(Context context) {
        super(context);
    }

    public DiscreteSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
