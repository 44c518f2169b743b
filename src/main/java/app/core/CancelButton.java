package app.core;

import android.content.Context;
import android.util.AttributeSet;

import com.meldalio.oneapp.core.widgets.AppButton;

/**
 * The secondary button of a form, beside its submit button: it leaves the form without saving.
 */
public class CancelButton extends AppButton {

    public CancelButton(Context context) {
        super(context);
    }

    public CancelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
