package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button. While loading (setLoading(true), or a progress between 1 and 99) it shows no
 * label and takes no clicks; afterwards its label and enabled state come back.
 */
public class AppButton extends AppCompatButton {

    private CharSequence label;
    private boolean loading;
    private boolean enabledBeforeLoading = true;

    public AppButton(Context context) {
        super(context);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabel(CharSequence label) {
        // A label set while loading shows once loading ends.
        if (loading) {
            this.label = label;
        } else {
            setText(label);
        }
    }

    public void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        if (loading) {
            label = getText();
            enabledBeforeLoading = isEnabled();
            this.loading = true;
            setText(null);
            super.setEnabled(false);
        } else {
            this.loading = false;
            setText(label);
            super.setEnabled(enabledBeforeLoading);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void setProgress(int progress) {
        setLoading(progress > 0 && progress < 100);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // While loading the button stays disabled; the wanted state applies when loading ends.
        if (loading) {
            enabledBeforeLoading = enabled;
        } else {
            super.setEnabled(enabled);
        }
    }
}
