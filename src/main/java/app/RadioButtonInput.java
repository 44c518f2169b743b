/*
 * Adapts the platform radio button to the row's checkable contract, so a row can host it in place
 * of a checkbox.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

/** The radio button input of an option row. */
public class RadioButtonInput extends AppCompatRadioButton implements CheckableView {

    public RadioButtonInput(Context context) {
        super(context);
    }

    public RadioButtonInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        // The platform setter keeps a single listener, so a later call replaces the one set before
        // it.
        setOnCheckedChangeListener(listener);
    }

    @Override
    public View getView() {
        return this;
    }
}
