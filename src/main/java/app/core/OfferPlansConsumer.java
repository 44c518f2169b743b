package app.core;

import com.meldalio.oneapp.service.data.entities.tariffupgrade.OfferPlan;

import io.reactivex.functions.Consumer;

import java.util.List;

/** The new plans of a tariff upgrade detail: each becomes a plan row of the selection list. */
final class OfferPlansConsumer implements Consumer<List<OfferPlan>> {
    private final TariffChangePresenter presenter;

    public OfferPlansConsumer(TariffChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(List<OfferPlan> plans) {
        for (OfferPlan plan : plans) {
            presenter.mView.addItem(new OfferPlanRequest(plan));
        }
    }
}
