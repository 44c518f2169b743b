/*
 * InfoCardListener bound to one list item view. When an info link is clicked it passes only the
 * first string to the static onLinkClicked, dropping the view and the second string.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

public final class TariffPlanItemLinkListener implements InfoCardListener {

    private final TariffPlanUpgradeListItemView itemView;

    public TariffPlanItemLinkListener(TariffPlanUpgradeListItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onInfoLinkClicked(View view, String str, String str2) {
        TariffPlanUpgradeListItemView.onLinkClicked(this.itemView, str);
    }
}
