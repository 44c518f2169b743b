/*
 * Rx consumer that casts each emitted value to OfferPlan and passes it to a static accessor on
 * TariffChangePresenter, together with the presenter it holds.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade.OfferPlan;

final class OfferPlanConsumer implements Consumer {
    private final TariffChangePresenter presenter;

    public OfferPlanConsumer(TariffChangePresenter tariffChangePresenter) {
        this.presenter = tariffChangePresenter;
    }

    @Override
    public final void accept(Object obj) {
        // A value of any other type throws ClassCastException here.
        TariffChangePresenter.access$5800(this.presenter, (OfferPlan) obj);
    }
}
