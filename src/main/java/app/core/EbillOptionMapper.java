package app.core;

import com.meldalio.oneapp.billing.components.ebillsuccessfeedback.EbillSuccessFeedbackActivity;
import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;

import io.reactivex.functions.Function;

import java.io.Serializable;

/** Maps one serialized option of the e-bill success screen's intent back to its entity. */
public final class EbillOptionMapper implements Function<Serializable, EbillNotificationOption> {

    public static final EbillOptionMapper MAPPER = new EbillOptionMapper();

    @Override
    public EbillNotificationOption apply(Serializable value) {
        return EbillSuccessFeedbackActivity.toNotificationOption(value);
    }
}
