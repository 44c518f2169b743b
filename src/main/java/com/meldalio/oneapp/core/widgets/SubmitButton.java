package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The button that submits a form, with the loading state of AppButton while the form is sent.
 */
public class SubmitButton extends AppButton implements app.core.ErrorDialog, app.core.ProgressButton, app.core.FormButton {

    public SubmitButton(Context context) {
        super(context);
    }

    public SubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private app.core.FormFieldBuilder rules;

    @Override
    public app.core.FormFieldBuilder getFormFieldBuilder() {
        return rules;
    }

    @Override
    public void setFormFieldBuilder(app.core.FormFieldBuilder rules) {
        this.rules = rules;
    }

    /** The form's validity: enabled while the form is valid. */
    @Override
    public void onEnabledChanged(Boolean value) {
        setEnabled(Boolean.TRUE.equals(value));
    }
}
