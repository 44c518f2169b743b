/*
 * RxJava predicate that keeps only the Map entries for which
 * UpgradeSelectionPresenter.isSelectedEntry returns true; the shared INSTANCE holds no state.
 */
package app.core;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class EntryFilter implements Predicate {
    public static final EntryFilter INSTANCE = new EntryFilter();

    public EntryFilter() {}

    @Override
    public final boolean test(Object o1) {
        return UpgradeSelectionPresenter.isSelectedEntry((Map.Entry)o1);
    }
}
