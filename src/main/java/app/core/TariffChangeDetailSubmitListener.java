/*
 * Click listener that calls TariffChangeDetailActivity.onRetryClicked for the screen captured at
 * construction; the clicked view is not used.
 */
package app.core;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;

/** The options view of the tariff change detail screen's toolbar. */
public final class TariffChangeDetailSubmitListener implements android.view.View.OnClickListener {
    /**
     * Held for the listener's lifetime, so the listener keeps this screen referenced.
     */
    private final TariffChangeDetailActivity screen;

    public TariffChangeDetailSubmitListener(TariffChangeDetailActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(android.view.View view) {
        TariffChangeDetailActivity.onRetryClicked(screen);
    }
}
