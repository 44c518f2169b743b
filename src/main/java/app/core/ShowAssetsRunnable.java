/*
 * Runnable that calls showAssets on its presenter contract when run; in ManageAssetsPresenterImpl,
 * that loads addons through the interactor.
 */
package app.core;

import app.core.ManageAssetsContract.ManageAssetsPresenterContract;

final class ShowAssetsRunnable implements Runnable {

    private final ManageAssetsPresenterContract presenter;

    public ShowAssetsRunnable(ManageAssetsPresenterContract manageAssetsPresenterContract) {
        this.presenter = manageAssetsPresenterContract;
    }

    @Override
    public void run() {
        this.presenter.showAssets();
    }
}
