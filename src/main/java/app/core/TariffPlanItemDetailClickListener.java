/*
 * Click handler that captures a list item view, a TariffPlanItemModel, an int position and an
 * InfoValueLayout. On click it passes them in that order to the static onItemDetailClicked and
 * ignores the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

public final class TariffPlanItemDetailClickListener implements View.OnClickListener {

    private final TariffPlanItemModel item;

    private final InfoValueLayout listener;

    private final int position;

    private final TariffPlanUpgradeListItemView itemView;

    /**
     * The field named listener holds the InfoValueLayout argument, which is passed last.
     */
    public TariffPlanItemDetailClickListener(TariffPlanUpgradeListItemView itemView, TariffPlanItemModel item, int position, InfoValueLayout listener) {
        this.itemView = itemView;
        this.item = item;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        TariffPlanUpgradeListItemView.onItemDetailClicked(this.itemView, this.item, this.position, this.listener);
    }
}
