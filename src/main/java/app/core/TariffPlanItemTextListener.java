/*
 * InfoCardListener bound to one list item view. On an info link click it passes just the first
 * string to the static onTextLinkClicked, ignoring the view and the second string.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView;

public final class TariffPlanItemTextListener implements InfoCardListener {

    private final TariffPlanUpgradeListItemView itemView;

    public TariffPlanItemTextListener(TariffPlanUpgradeListItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onInfoLinkClicked(View view, String str, String str2) {
        TariffPlanUpgradeListItemView.onTextLinkClicked(this.itemView, str);
    }
}
