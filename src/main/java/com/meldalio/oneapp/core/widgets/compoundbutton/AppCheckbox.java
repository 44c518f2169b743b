package com.meldalio.oneapp.core.widgets.compoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;
import java.util.List;

import app.core.CheckboxController;
import app.core.ValidationHandler;

/**
 * A checkbox that hands each change of its checked state to every listener of its list (callers
 * add to the list under any of its three names), and that stands as a form field whose value is
 * its checked state.
 */
public class AppCheckbox extends AppCompatCheckBox implements CheckboxController {

    /** The listeners told of each change, in the order added. */
    public final List<CompoundButton.OnCheckedChangeListener> checkedListeners = new ArrayList<>();
    public final List<CompoundButton.OnCheckedChangeListener> onCheckedChangeListeners = checkedListeners;
    public final List<CompoundButton.OnCheckedChangeListener> listeners = checkedListeners;

    private ValidationHandler validationHandler;

    public AppCheckbox(Context context) {
        this(context, null);
    }

    public AppCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (validationHandler != null) {
                validationHandler.onValidationChanged(null, isValid(true));
            }
            for (CompoundButton.OnCheckedChangeListener listener : new ArrayList<>(checkedListeners)) {
                listener.onCheckedChanged(button, checked);
            }
        });
    }

    /** Whether it is checked (read as the property "checked" from Kotlin). */
    public boolean getChecked() {
        return isChecked();
    }

    public void toggleChecked() {
        toggle();
    }

    @Override
    public Boolean getValue() {
        return isChecked();
    }

    @Override
    public void setValidatableHandler(ValidationHandler handler) {
        this.validationHandler = handler;
    }

    @Override
    public void setError(CharSequence errorText) {
    }
}
