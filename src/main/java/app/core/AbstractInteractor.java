package app.core;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base interactor: holds its presenter and the subscriptions it makes, which are disposed of when
 * the interactor is destroyed.
 *
 * @param <P> the presenter type the interactor reports to
 */
public abstract class AbstractInteractor<P> implements BaseInteractor<P> {

    protected final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected P mPresenter;

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void init() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void refresh(boolean force) {
    }

    @Override
    public void destroy() {
        mCompositeDisposable.clear();
    }
}
