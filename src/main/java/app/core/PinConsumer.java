package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.core.data.entity.Pin;

/**
 * Success consumer that keeps the Pin it was built with. It passes both that Pin and the received
 * Pin to CallListPinInteractor.access$5400.
 */
final class PinConsumer implements Consumer {
    private final CallListPinInteractor presenter;
    private final Pin pin;

    public PinConsumer(CallListPinInteractor callListPinInteractor, Pin pin) {
        this.presenter = callListPinInteractor;
        this.pin = pin;
    }

    @Override
    public final void accept(Object obj) {
        CallListPinInteractor.access$5400(this.presenter, this.pin, (Pin) obj);
    }
}
