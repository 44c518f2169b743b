package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

/** A plan row's tap on the tariff change summary: the plan's details are shown or hidden. */
public final class TariffPlanUpgradeClickListener implements View.OnClickListener {
    private final TariffPlanUpgradeListItemView itemView;

    public TariffPlanUpgradeClickListener(TariffPlanUpgradeListItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        itemView.showPlanDetails();
    }
}
