/*
 * Forwards a dialog dismissal to ManagePinWidget's static onDialogDismissed for the stored widget.
 * The DialogInterface argument is not passed on.
 */
package app.core;

import android.content.DialogInterface;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

public final class ManagePinDismissListener implements DialogInterface.OnDismissListener {

    private final ManagePinWidget widget;

    public ManagePinDismissListener(final ManagePinWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ManagePinWidget.onDialogDismissed(widget);
    }
}
