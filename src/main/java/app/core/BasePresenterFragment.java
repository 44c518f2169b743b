package app.core;

import androidx.fragment.app.Fragment;

/**
 * A headless fragment that works for a presenter (as its interactor or router): it holds the
 * presenter it was given and has nothing to load, refresh or release of its own unless a subclass
 * says so.
 */
public abstract class BasePresenterFragment<P> extends Fragment implements BaseInteractor<P> {

    protected P mPresenter;

    /** The subscriptions of the fragment's work for its presenter; cleared by destroy. */
    protected final io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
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
