package app.core;

import android.content.Context;
import android.util.AttributeSet;

import com.meldalio.oneapp.core.widgets.ValidationInstruction;

/**
 * The validation instruction text of a form, shown while the form's input is invalid.
 */
public class ValidationInstructionTextView extends ValidationInstruction {

    public ValidationInstructionTextView(Context context) {
        super(context);
    }

    public ValidationInstructionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidationInstructionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
