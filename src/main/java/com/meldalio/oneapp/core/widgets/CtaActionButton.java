package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** A campaign's call-to-action button: the app's button, loading while the campaign action runs. */
public class CtaActionButton extends AppButton {

    public CtaActionButton(Context context) {
        super(context);
    }

    public CtaActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
