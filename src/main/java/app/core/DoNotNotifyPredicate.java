/*
 * RxJava predicate accepting notification options of type DO_NOT_NOTIFY. It casts its argument, so
 * other objects throw ClassCastException. EbillSuccessFeedbackPresenter filters with the shared
 * INSTANCE.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption;

final class DoNotNotifyPredicate implements Predicate {
    public static final DoNotNotifyPredicate INSTANCE = new DoNotNotifyPredicate();

    public DoNotNotifyPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((EbillNotificationOption) obj).getType() == EbillNotificationOption.Type.DO_NOT_NOTIFY;
    }
}
