/*
 * Click handler that captures a widget listener, a list item view, an OfferPlan and an
 * OfferPlanRequest. On click it passes all four, unchanged and in that order, to the static
 * onPlanUpgradeClicked. The clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

public final class PlanUpgradeClickListener implements View.OnClickListener {

    private final TariffPlanUpgradeListItemView itemView;

    private final TariffPlansUpgradeWidget.Listener listener;

    private final OfferPlan plan;

    private final OfferPlanRequest request;

    /**
     * The parameter order here differs from the field order but matches the argument order in
     * onClick.
     */
    public PlanUpgradeClickListener(TariffPlansUpgradeWidget.Listener listener, TariffPlanUpgradeListItemView itemView, OfferPlan plan, OfferPlanRequest request) {
        this.listener = listener;
        this.itemView = itemView;
        this.plan = plan;
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        TariffPlansUpgradeWidget.Listener.onPlanUpgradeClicked(this.listener, this.itemView, this.plan, this.request);
    }
}
