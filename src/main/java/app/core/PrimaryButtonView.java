/*
 * A screen's main button that adds nothing to AppButton; its two-argument constructor lets layouts
 * inflate it from XML.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;

import com.meldalio.oneapp.core.widgets.AppButton;

/** A screen's main button. */
public class PrimaryButtonView extends AppButton {

    public PrimaryButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
