package app.core;

/**
 * Interactor side of an MVP screen: loads data and reports to its presenter.
 *
 * @param <P> the presenter type the interactor reports to
 */
public interface BaseInteractor<P> {

    void setPresenter(P presenter);

    void init();

    void refresh();

    void refresh(boolean force);

    void destroy();
}
