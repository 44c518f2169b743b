/*
 * Builds one ProgressBar in code, whichever constructor runs, and centres it at its natural size
 * inside the frame; getProgressView hands back whatever the field holds at the time of the call.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The app's loading indicator: a frame holding the spinning indicator, which callers animate
 * through progressIndicator (getProgressView()).
 */
public class AppProgressBar extends FrameLayout {

    public View progressIndicator;

    public AppProgressBar(Context context) {
        super(context);
        init(context);
    }

    public AppProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this once, so the field is set before any caller can read it; a
     * second call would add a second indicator.
     */
    private void init(Context context) {
        progressIndicator = new ProgressBar(context);
        addView(progressIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public View getProgressView() {
        return progressIndicator;
    }
}
