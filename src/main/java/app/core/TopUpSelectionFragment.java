/*
 * Interactor implementing TopUpSelectionView, adding nothing to AbstractInteractor.
 */
package app.core;

public final class TopUpSelectionFragment extends AbstractInteractor<TopUpSelectionContract.TopUpSelectionPresenterContract> implements TopUpSelectionContract.TopUpSelectionView {


    public TopUpSelectionFragment() {
    }
}
