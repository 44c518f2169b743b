/*
 * Declares four empty interfaces for the top-up selection screen; TopUpSelectionInteractor extends
 * MvpView, while TopUpSelectionView extends BaseInteractor.
 */
package app.core;

public final class TopUpSelectionContract {

    public interface TopUpSelectionInteractor extends MvpView<TopUpSelectionPresenterContract> {

    }

    public interface TopUpSelectionPresenterContract extends MvpPresenter {

    }

    public interface TopUpSelectionView extends BaseInteractor<TopUpSelectionPresenterContract> {

    }

    public interface TopUpSelectionRouterContract extends MvpRouter {

    }

}
