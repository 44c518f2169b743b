package app.core;

import io.reactivex.functions.Predicate;

final class VisibilityPredicate implements Predicate {
    private final HomeMenuPresenter presenter;

    public VisibilityPredicate(HomeMenuPresenter homeMenuPresenter) {
        this.presenter = homeMenuPresenter;
    }

    @Override
    public final boolean test(Object obj) {
        return HomeMenuPresenter.canHandleEvent(this.presenter);
    }
}
