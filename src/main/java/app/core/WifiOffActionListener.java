/*
 * Hands a tap on the technical details card's Wi-Fi-off action to the card's static
 * handleWifiOffAction, passing the card bound at construction; the tapped view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget.ManageSCTechnicalDetailsWidget;

/** The technical details card's action button when Wi-Fi is off. */
public class WifiOffActionListener implements View.OnClickListener {
    private final ManageSCTechnicalDetailsWidget widget;

    public WifiOffActionListener(ManageSCTechnicalDetailsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        ManageSCTechnicalDetailsWidget.handleWifiOffAction(widget);
    }
}
