package app.core;

public final class TopUpSelectionPresenter extends BasePresenter<TopUpSelectionContract.TopUpSelectionInteractor, TopUpSelectionContract.TopUpSelectionRouterContract, TopUpSelectionContract.TopUpSelectionView> implements TopUpSelectionContract.TopUpSelectionPresenterContract {

    /**
     * Constructs the presenter with given view, interactor and router
     *
     * @param view       View interface
     * @param router     Router for this presenter
     * @param interactor Interactor for this presenter
     */
    public TopUpSelectionPresenter(TopUpSelectionContract.TopUpSelectionInteractor view, TopUpSelectionContract.TopUpSelectionView interactor, TopUpSelectionContract.TopUpSelectionRouterContract router) {
        // The first argument has the MvpView contract type and the second the interactor type.
        // They reach the base class in view, router, interactor order.
        super(view, router, interactor);
    }
}
