/*
 * Click listener bound to one product offering when it is created. On each click it reports that
 * offering to the plans upgrade widget's callbacks.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.serviceplansupgradewidget.ServicePlansUpgradeWidget;
import com.meldalio.oneapp.service.data.entities.service.ProductOffering;

public final class ServicePlanUpgradeClickListener implements View.OnClickListener {
    private final ServicePlansUpgradeWidget.Callbacks widget;

    private final ProductOffering offering;

    public ServicePlanUpgradeClickListener(ServicePlansUpgradeWidget.Callbacks widget, ProductOffering offering) {
        this.widget = widget;
        this.offering = offering;
    }

    @Override
    public final void onClick(View view) {
        // A static helper on Callbacks is called with the stored callbacks and offering; the
        // clicked view itself is ignored.
        ServicePlansUpgradeWidget.Callbacks.onUpgradeClicked(widget, this.offering);
    }


}
