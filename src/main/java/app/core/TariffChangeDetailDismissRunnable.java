/*
 * Runnable that calls TariffChangeDetailActivity.onDismissClicked for the screen held since
 * construction, each time it is run wherever a Runnable is expected.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;

/** The action of the tariff change detail screen's alert. */
public final class TariffChangeDetailDismissRunnable implements Runnable {
    private final TariffChangeDetailActivity screen;

    public TariffChangeDetailDismissRunnable(TariffChangeDetailActivity screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        TariffChangeDetailActivity.onDismissClicked(screen);
    }
}
