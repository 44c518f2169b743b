package app;

import com.meldalio.oneapp.billing.components.activateebill.components.notificationformcard.NotificationFormCardView;

import io.reactivex.functions.Predicate;

import java.util.Map;

/** Accepts the option entry of DO_NOT_NOTIFY while its row is selected. */
public final class DoNotNotifySelectedPredicate implements Predicate<Map.Entry> {

    public static final DoNotNotifySelectedPredicate INSTANCE = new DoNotNotifySelectedPredicate();

    @Override
    public boolean test(Map.Entry entry) {
        return NotificationFormCardView.isDoNotNotifySelected(entry);
    }
}
