package app.core;

import android.content.Context;
import android.util.AttributeSet;

import com.meldalio.oneapp.core.widgets.AppButton;

/**
 * The main button of a screen (its "next"), an AppButton.
 */
public class PrimaryButton extends AppButton {

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
