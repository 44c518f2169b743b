/*
 * Stateless filter that casts each emitted item to Boolean and lets it through when
 * PayForSomeoneEntryPresenter.isEnabled accepts it; INSTANCE is shared.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class EnabledPredicate implements Predicate<Object> {
    public static final EnabledPredicate INSTANCE = new EnabledPredicate();

    public EnabledPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return PayForSomeoneEntryPresenter.isEnabled((Boolean) obj);
    }
}
