/*
 * Runnable that calls TariffChangeSummaryActivity.onDismissClicked with the summary screen stored
 * at construction each time it is run.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity;

/** The action of the tariff change summary screen's alert. */
public final class TariffChangeSummaryRunnable implements Runnable {
    private final TariffChangeSummaryActivity screen;

    public TariffChangeSummaryRunnable(TariffChangeSummaryActivity screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        TariffChangeSummaryActivity.onDismissClicked(screen);
    }
}
