/*
 * Each click calls ManageSCTechnicalDetailsWidget's static handleIneligibleAction with the widget
 * kept from construction; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget.ManageSCTechnicalDetailsWidget;

/** The technical details card's action button when the feature is ineligible. */
public class IneligibleActionListener implements View.OnClickListener {
    private final ManageSCTechnicalDetailsWidget widget;

    public IneligibleActionListener(ManageSCTechnicalDetailsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        ManageSCTechnicalDetailsWidget.handleIneligibleAction(widget);
    }
}
