/*
 * Presenter for the not-implemented screen that adds no behaviour and passes its view to the base
 * presenter with null for both the router and the interactor.
 */
package app.core;

import app.core.NotImplementedContracts.NotImplementedView;
import app.core.NotImplementedContracts.NotImplementedViewProvider;

public final class NotImplementedPresenter extends BasePresenter<NotImplementedViewProvider, MvpRouter, BaseInteractor> implements NotImplementedView {
    public NotImplementedPresenter(NotImplementedViewProvider notImplementedViewProvider) {
        super(notImplementedViewProvider, null, null);
    }
}
