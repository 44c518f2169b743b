package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Under a user name or password field: the result of checking what was typed (its strength, or
 * what is wrong with it). reset() clears it and hides
 * the view.
 */
public class PasswordStrengthView extends LinearLayout {

    private final TextView resultText;

    public PasswordStrengthView(Context context) {
        this(context, null);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        resultText = new TextView(context);
        addView(resultText);
        setVisibility(GONE);
    }

    /** Clears the result and hides the view. */
    public void reset() {
        resultText.setText(null);
        setVisibility(GONE);
    }
}
