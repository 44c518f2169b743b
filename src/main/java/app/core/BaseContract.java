package app.core;

/** The base parts of a screen's contract: its view, its listener and a presenter of a part of it. */
public final class BaseContract {

    private BaseContract() {
    }

    public interface BaseView<P> extends MvpView<P> {
    }

    public interface BaseListener extends MvpPresenter {
    }

    public interface BasePresenter<L> extends MvpPresenter {
    }
}
