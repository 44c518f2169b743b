/*
 * Text view used as a validation message. onValidationResult hides it when the result is valid and
 * shows it when the result is invalid, through ViewUtils.setVisible.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meldalio.oneapp.core.utils.ViewUtils;
import com.meldalio.oneapp.core.validation.ValidationListener;

/**
 * Validation message that reacts on validation result and will be visible or hidden on onValidationResult call
 */
public class ValidationInstruction extends AppCompatTextView implements ValidationListener {

    public ValidationInstruction(Context context) {
        super(context);
    }

    public ValidationInstruction(Context context, AttributeSet attrs) {
        // Only this two-argument constructor, the one used for layout inflation, wraps the context
        // in a ContextThemeWrapper with a fixed theme resource. Instances declared in XML
        // therefore get that theme, and instances built by the other constructors do not.
        super(new ContextThemeWrapper(context, 2132148503), attrs);
    }

    public ValidationInstruction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onValidationResult(Boolean isValid) {
        // isValid must not be null, because it is unboxed for the negation.
        ViewUtils.setVisible(this, !isValid);
    }
}
