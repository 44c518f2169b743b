/*
 * A click listener that, on any click, calls PinWidget.addTextWatcher for the widget it was built
 * with.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

public final class PinCancelClickListener implements View.OnClickListener {

    private final PinWidget widget;

    public PinCancelClickListener(PinWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        PinWidget.addTextWatcher(widget);
    }
}
