package app.core;

/**
 * Presenter of the disconnect bundle error screen: shows the error, retry and dismiss go through
 * the subjects the screen was given.
 */
public final class DisconnectBundleErrorPresenter
        extends RetryablePresenter<DisconnectBundleErrorContract.ErrorView, MvpRouter, BaseInteractor> {

    public DisconnectBundleErrorPresenter(DisconnectBundleErrorContract.ErrorView view) {
        super(view);
    }
}
