/*
 * Click listener that calls TariffChangeSummaryActivity.onCancelConfirmed for the screen captured
 * at construction, ignoring the clicked view.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;

/** The options view of the tariff change summary screen's toolbar. */
public final class TariffChangeSummaryClickListener implements android.view.View.OnClickListener {
    private final TariffChangeSummaryActivity screen;

    public TariffChangeSummaryClickListener(TariffChangeSummaryActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(android.view.View view) {
        // Every click targets the same stored activity.
        TariffChangeSummaryActivity.onCancelConfirmed(screen);
    }
}
