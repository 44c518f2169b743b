/*
 * Click handler bound to one OfferingAction. On click it ignores the clicked view and passes the
 * stored listener and action to the static onOfferingActionClicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.data.entities.service.OfferingAction;

public final class OfferingActionClickListener implements View.OnClickListener {

    /**
     * Both fields are fixed at construction, so one instance always reports the same action.
     */
    private final TariffPlansUpgradeWidget.Listener widget;

    private final OfferingAction offeringAction;

    public OfferingActionClickListener(TariffPlansUpgradeWidget.Listener widget, OfferingAction offeringAction) {
        this.widget = widget;
        this.offeringAction = offeringAction;
    }

    @Override
    public final void onClick(View view) {
        TariffPlansUpgradeWidget.Listener.onOfferingActionClicked(this.widget, this.offeringAction);
    }
}
