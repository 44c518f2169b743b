package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button that submits a form, with the loading state of AppButton while the form is sent.
 */
public class SubmitButton extends AppButton implements app.core.ErrorDialog, app.core.ProgressButton {

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The form's validity: enabled while the form is valid. */
    @Override
    public void onEnabledChanged(Boolean value) {
        setEnabled(Boolean.TRUE.equals(value));
    }
}
