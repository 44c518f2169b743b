/*
 * Click listener that calls TariffChangeDetailActivity.onLeaveConfirmed on the screen given at
 * construction, ignoring the clicked view.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;

/** The toolbar's options icon of the tariff change detail screen. */
public final class TariffChangeDetailClickListener implements android.view.View.OnClickListener {
    private final TariffChangeDetailActivity screen;

    public TariffChangeDetailClickListener(TariffChangeDetailActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(android.view.View view) {
        // Goes through the static helper, so the click carries no data of its own.
        TariffChangeDetailActivity.onLeaveConfirmed(screen);
    }
}
