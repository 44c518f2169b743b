/*
 * Click listener that forwards each click to the static UsageAlertsItemView.onDetailsClicked for
 * the item view it was built with. The clicked View itself is not used.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.dashboard.companyoverview.listitems.usagealertsitem.UsageAlertsItemView;

public final class UsageAlertsItemDetailsClickListener implements View.OnClickListener {
    private final UsageAlertsItemView itemView;

    public UsageAlertsItemDetailsClickListener(UsageAlertsItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        UsageAlertsItemView.onDetailsClicked(itemView);
    }
}
