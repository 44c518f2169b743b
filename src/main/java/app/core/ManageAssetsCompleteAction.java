/*
 * Completion action for the rename stream in ManageAssetsPresenterImpl. When the rename completes,
 * it turns the view's loading state off through the presenter's mPresenter field.
 */
package app.core;

import io.reactivex.functions.Action;

import app.core.ManageAssetsContract.ManageAssetsView;

final class ManageAssetsCompleteAction implements Action {

    private final ManageAssetsPresenterImpl presenter;

    public ManageAssetsCompleteAction(ManageAssetsPresenterImpl manageAssetsPresenterImpl) {
        this.presenter = manageAssetsPresenterImpl;
    }

    @Override
    public void run() {
        ((ManageAssetsView) this.presenter.mPresenter).setLoading(false);
    }
}
