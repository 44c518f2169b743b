package app.core;

import com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity;

/** Sets the toolbar up again once the detail screen has its product. */
public final class TariffChangeDetailRefreshRunnable implements Runnable {
    private final TariffChangeDetailActivity screen;

    public TariffChangeDetailRefreshRunnable(TariffChangeDetailActivity screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.setupToolbar();
    }
}
