package com.meldalio.oneapp.core.widgets.toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The transparent toolbar of the onboarding and sign-in screens shown as fragments: a navigation
 * (back) button over the screen's illustration.
 */
public class OnboardingToolbar extends Toolbar {

    public OnboardingToolbar(Context context) {
        super(context);
    }

    public OnboardingToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
