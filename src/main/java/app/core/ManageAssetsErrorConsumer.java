package app.core;

import io.reactivex.functions.Consumer;

import app.core.ManageAssetsContract.ManageAssetsView;

/**
 * Error callback of renameAsset. It turns loading off and drops the Throwable.
 */
final class ManageAssetsErrorConsumer implements Consumer {

    private final ManageAssetsPresenterImpl presenter;

    public ManageAssetsErrorConsumer(ManageAssetsPresenterImpl manageAssetsPresenterImpl) {
        this.presenter = manageAssetsPresenterImpl;
    }

    @Override
    public void accept(Object obj) {
        ((ManageAssetsView) this.presenter.mPresenter).setLoading(false);
    }
}
