package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A screen's row of action buttons, stacked vertically; callers add buttons to it.
 */
public class ButtonContainer extends LinearLayout {

    public ButtonContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ButtonContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
