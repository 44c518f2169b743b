/*
 * Click handler that captures a list item view and one TariffPlanItemModel. On click it passes
 * both to the static onItemSelected; the clicked view is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

public final class TariffPlanItemSelectListener implements View.OnClickListener {
    private final TariffPlanItemModel item;
    private final TariffPlanUpgradeListItemView itemView;

    /**
     * The argument order matches the call in onClick.
     */
    public TariffPlanItemSelectListener(TariffPlanUpgradeListItemView tariffPlanUpgradeListItemView, TariffPlanItemModel tariffPlanItemModel) {
        this.itemView = tariffPlanUpgradeListItemView;
        this.item = tariffPlanItemModel;
    }

    @Override
    public final void onClick(View view) {
        TariffPlanUpgradeListItemView.onItemSelected(this.itemView, this.item);
    }
}
