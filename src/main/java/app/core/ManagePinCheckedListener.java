/*
 * Turns a CompoundButton checked change into ManagePinWidget's static onSwitchCheckedChanged for
 * the stored widget. Only the new checked state is forwarded; the button is dropped.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

public final class ManagePinCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final ManagePinWidget widget;

    public ManagePinCheckedListener(final ManagePinWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ManagePinWidget.onSwitchCheckedChanged(widget, isChecked);
    }
}
