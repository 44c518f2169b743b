/*
 * Forwards a click on the disconnect services card's cancel button to the widget's static cancel
 * handler, for the widget passed in when the listener was built.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.disconnectservicescard.DisconnectServicesWidget;

/**
 * The disconnect services card's cancel button.
 */
public final class CancelClickListener implements View.OnClickListener {

    private final DisconnectServicesWidget widget;

    public CancelClickListener(DisconnectServicesWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        DisconnectServicesWidget.onCancelClicked(widget);
    }
}
