/*
 * Forwards a click to the static DisconnectServicesWidget.onDisconnectClicked with the widget
 * bound at construction; which view was clicked makes no difference.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.disconnectservicescard.DisconnectServicesWidget;

/**
 * The disconnect services card's confirm button.
 */
public final class DisconnectClickListener implements View.OnClickListener {

    private final DisconnectServicesWidget widget;

    public DisconnectClickListener(DisconnectServicesWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        DisconnectServicesWidget.onDisconnectClicked(widget);
    }
}
