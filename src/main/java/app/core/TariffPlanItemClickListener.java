/*
 * Click handler that binds a widget listener to one list item view. On click it passes both to the
 * static onItemClicked and ignores the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.TariffPlansUpgradeWidget;
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

public final class TariffPlanItemClickListener implements View.OnClickListener {

    private final TariffPlanUpgradeListItemView itemView;

    private final TariffPlansUpgradeWidget.Listener listener;

    /**
     * Neither argument is checked for null; onClick passes them on exactly as given.
     */
    public TariffPlanItemClickListener(TariffPlansUpgradeWidget.Listener listener, TariffPlanUpgradeListItemView itemView) {
        this.listener = listener;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        TariffPlansUpgradeWidget.Listener.onItemClicked(this.listener, this.itemView);
    }
}
