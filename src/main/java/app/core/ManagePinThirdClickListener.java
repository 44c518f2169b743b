/*
 * Click listener that calls ManagePinWidget's static onThirdClick with the widget captured at
 * construction. The clicked View is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.managepinwidget.ManagePinWidget;

public final class ManagePinThirdClickListener implements View.OnClickListener {

    private final ManagePinWidget widget;

    public ManagePinThirdClickListener(final ManagePinWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        ManagePinWidget.onThirdClick(widget);
    }
}
