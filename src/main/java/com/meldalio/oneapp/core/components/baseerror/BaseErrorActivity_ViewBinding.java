/*
 * Sets a feedback error screen's view fields from its layout at construction and clears them on
 * unbind. findViewById returns null for an id the layout lacks, so any of these fields may stay
 * null.
 */
package com.meldalio.oneapp.core.components.baseerror;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.R;

/**
 * Binds the views every feedback error layout has; the message lines and buttons a layout may
 * leave out stay null.
 */
public class BaseErrorActivity_ViewBinding implements Unbinder {

    private BaseErrorActivity target;

    public BaseErrorActivity_ViewBinding(BaseErrorActivity target, View source) {
        this.target = target;
        target.mTitle = source.findViewById(R.id.error_title);
        target.mSubtitle = source.findViewById(R.id.error_subtitle);
        // These casts throw ClassCastException if a layout puts another view type under these ids.
        target.mMessage1 = (TextView) source.findViewById(R.id.message1);
        target.mMessage2 = (TextView) source.findViewById(R.id.message2);
        target.mRetryButton = (AppButton) source.findViewById(R.id.retry_button);
        target.mBackButton = (AppButton) source.findViewById(R.id.back_button);
    }

    @Override
    public void unbind() {
        BaseErrorActivity target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubtitle = null;
        target.mMessage1 = null;
        target.mMessage2 = null;
        target.mRetryButton = null;
        target.mBackButton = null;
    }
}
