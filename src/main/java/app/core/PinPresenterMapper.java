/*
 * RxJava Function that ignores its input and emits PinPresenterImpl.access$5300 applied to the
 * stored presenter and to the Pin captured at construction.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.core.data.entity.Pin;

final class PinPresenterMapper implements Function {
    private final PinPresenterImpl owner;
    private final Pin pin;

    public PinPresenterMapper(PinPresenterImpl owner, Pin pin) {
        this.owner = owner;
        this.pin = pin;
    }

    @Override
    public final Object apply(Object obj) {
        return PinPresenterImpl.access$5300(this.owner, this.pin);
    }
}
