/*
 * Adapts a CompoundButton checked change into a call to ManageFingerprintWidget's static
 * onFingerprintSwitchChanged. It passes the widget captured at construction and the new state, and
 * ignores the button.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.screenlock.components.managefingerprintwidget.ManageFingerprintWidget;

public final class FingerprintSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final ManageFingerprintWidget widget;

    public FingerprintSwitchListener(final ManageFingerprintWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ManageFingerprintWidget.onFingerprintSwitchChanged(widget, isChecked);
    }
}
