/*
 * Click handler that ties one OfferPlan to a list item view. On click it passes both to the static
 * onOfferPlanClicked; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

public final class TariffPlanOfferClickListener implements View.OnClickListener {

    private final TariffPlanUpgradeListItemView itemView;

    /**
     * Fixed at construction, so one instance always reports the same plan.
     */
    private final OfferPlan plan;

    public TariffPlanOfferClickListener(TariffPlanUpgradeListItemView itemView, OfferPlan plan) {
        this.itemView = itemView;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        TariffPlanUpgradeListItemView.onOfferPlanClicked(this.itemView, this.plan);
    }
}
