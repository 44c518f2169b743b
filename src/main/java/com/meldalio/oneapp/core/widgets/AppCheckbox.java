package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.meldalio.oneapp.core.validation.ConsentItemHolder;
import app.core.ValidationHandler;

import java.util.ArrayList;
import java.util.List;

public class AppCheckbox extends AppCompatCheckBox implements ConsentItemHolder {

    protected ValidationHandler validationHandler;
    protected boolean required = false;
    protected ClickInterceptor performClickListener;

    protected List<OnCheckedChangeListener> changeListeners = new ArrayList<>();

    public AppCheckbox(Context context) {
        super(context);
        initView(context, null);
    }

    public AppCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AppCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs) {
        setFocusable(true);
        AppCheckbox checkbox = this;
        // This class takes the view's single OnCheckedChangeListener slot. Other code must use
        // addCheckedChangeListener, because calling setOnCheckedChangeListener would replace this
        // dispatcher and silence the validation handler and every added listener.
        setOnCheckedChangeListener((buttonView, isChecked) -> checkbox.handleCheckedChange(buttonView, isChecked));
    }

    private void handleCheckedChange(CompoundButton buttonView, boolean isChecked) {
        if (!getValue()) {
            isValid(true);
        }
        // The handler is told on every toggle, in either direction, with the checkbox's validity.
        if (validationHandler != null) {
            validationHandler.onValidationChanged(null, isValid(true));
        }
        // Added listeners run in the order they were added, and only after the validation handler.
        for (OnCheckedChangeListener l : changeListeners) {
            l.onCheckedChanged(buttonView, isChecked);
        }
    }

    public void setPerformClickListener(ClickInterceptor performClickListener) {
        this.performClickListener = performClickListener;
    }

    @Override
    public Boolean getValue() {
        return isChecked();
    }

    public AppCheckbox markRequired(boolean required) {
        this.required = required;
        return this;
    }

    @Override
    public boolean isValid(boolean silent) {
        return !required || (required && getValue());
    }

    @Override
    public void setValidatableHandler(ValidationHandler verifiableHandler) {
        this.validationHandler = verifiableHandler;
    }

    /**
     * This method is called every time your click on the component
     * Please handle this.isChecked on your logic to be sure when idChecked is correctly update for you.
     * When you click an element of this type the ide check change the value so for getting actual value inside this method
     * you need to flip the isChecked and you only care that you do not have a null pointer on your implementation
     *
     * @return <code>true</code> if click was performed, or a user-defined click listener did not consume the event.
     * <code>false</code> otherwise.
     */
    @Override
    public boolean performClick() {
        // An interceptor that returns false cancels the click, so the checked state does not flip
        // and no change listeners fire.
        if (performClickListener != null && !performClickListener.shouldPerformClick(this)) {
            return false;
        }
        return super.performClick();
    }

    public void addCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        changeListeners.add(checkedChangeListener);
    }

    public interface ClickInterceptor {
        boolean shouldPerformClick(AppCheckbox view);
    }

    @Override
    public ConsentItemHolder setRequired(boolean required) {
        return markRequired(required);
    }
}
