/*
 * Passes each EbillNotificationOption to EbillOptionsPresenter.mapOption and emits whatever it
 * returns; the static INSTANCE holds no state and is shared.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;

final class OptionTypeMapper implements Function {

    public static final OptionTypeMapper INSTANCE = new OptionTypeMapper();

    public final Object apply(Object value) {
        return EbillOptionsPresenter.mapOption((EbillNotificationOption) value);
    }

    public OptionTypeMapper() {}
}
