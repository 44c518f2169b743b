/*
 * Click handler bound to one list item view. On click it ignores the clicked view and calls the
 * static onActionClicked with the stored item view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

public final class TariffPlanItemActionListener implements View.OnClickListener {

    private final TariffPlanUpgradeListItemView itemView;

    public TariffPlanItemActionListener(TariffPlanUpgradeListItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        TariffPlanUpgradeListItemView.onActionClicked(this.itemView);
    }
}
