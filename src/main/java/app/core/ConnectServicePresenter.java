package app.core;

/** The presenter of the offer upgrade's connect-service widget. */
public final class ConnectServicePresenter extends BasePresenter<ConnectServiceContract.View, MvpRouter, BaseInteractor> {

    public ConnectServicePresenter(ConnectServiceContract.View view) {
        super(view);
    }
}
