/*
 * Frame layout that adds a ProgressBar child only when the injected ApiClientFactory reports
 * progress bars as enabled, and otherwise stays empty. Each of the three constructors calls super
 * and then the same setup, which injects the field before checking it.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.core.CoreWidgetInjector;
import app.core.ServiceLocator;
import app.core.ApiClientFactory;
import javax.inject.Inject;

public class CoreProgressBar extends FrameLayout {
    private ProgressBar progressBar;

    @Inject
    public ApiClientFactory mEnvironment;

    public CoreProgressBar(Context context) {
        super(context);
        setUpProgressBar();
    }

    public CoreProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpProgressBar();
    }

    public CoreProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpProgressBar();
    }

    private void setUpProgressBar() {
        ((CoreWidgetInjector) ServiceLocator.getComponent()).inject(this);

        // When disabled, progressBar stays null, so later code must not assume it exists.
        if (mEnvironment.isProgressBarEnabled()) {
            progressBar = new ProgressBar(getContext());
            addView(progressBar);
        }
    }
}
