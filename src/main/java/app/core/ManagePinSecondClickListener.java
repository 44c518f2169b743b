/*
 * Click listener that calls ManagePinWidget's static onSecondClick with the widget captured at
 * construction. The clicked View is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

public final class ManagePinSecondClickListener implements View.OnClickListener {

    private final ManagePinWidget widget;

    public ManagePinSecondClickListener(final ManagePinWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        ManagePinWidget.onSecondClick(widget);
    }
}
