/*
 * A click listener that, on any click, calls PinWidget.removeTextWatcher for the widget it was
 * built with.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

public final class PinEditClickListener implements View.OnClickListener {

    private final PinWidget widget;

    public PinEditClickListener(PinWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        PinWidget.removeTextWatcher(widget);
    }
}
