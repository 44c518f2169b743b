/*
 * Adapts the app checkbox to the row's checkable contract, so a row can host it just as it hosts a
 * radio button, and it also answers form validation through the checkbox controller.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.meldalio.oneapp.core.widgets.AppCheckbox;

import app.core.CheckboxController;

/** The checkbox input of an option row: a checkbox that is also a form field. */
public class CheckboxInput extends AppCheckbox implements CheckableView, CheckboxController {

    public CheckboxInput(Context context) {
        super(context);
    }

    public CheckboxInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        // Uses the checkbox's own add method for listeners rather than the platform's
        // single-listener setter.
        addCheckedChangeListener(listener);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean isValid(boolean silent) {
        return super.isValid(silent);
    }
}
