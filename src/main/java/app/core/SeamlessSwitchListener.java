/*
 * Passes each change of the on/off switch to the widget it was made for.
 */
package app.core;

import android.widget.CompoundButton;

import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivitywidget.ManageSeamlessConnectivityWidget;

/** The user's change of the seamless connectivity switch. */
public class SeamlessSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ManageSeamlessConnectivityWidget widget;

    public SeamlessSwitchListener(ManageSeamlessConnectivityWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each change starts loading, including changes the widget makes itself.
        ManageSeamlessConnectivityWidget.startLoading(widget, isChecked);
    }
}
