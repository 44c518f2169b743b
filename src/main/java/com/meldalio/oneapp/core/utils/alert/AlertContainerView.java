package com.meldalio.oneapp.core.utils.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place in a screen's layout where alerts (short messages, with or without an action) are
 * shown.
 */
public class AlertContainerView extends FrameLayout {

    public AlertContainerView(Context context) {
        super(context);
    }

    public AlertContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlertContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
