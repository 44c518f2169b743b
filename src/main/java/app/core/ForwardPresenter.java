package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.core.ForwardContracts.ForwardRouter;
import app.core.ForwardContracts.ForwardView;
import app.core.ForwardContracts.ForwardViewProvider;

public final class ForwardPresenter extends GenericErrorPresenterImpl<ForwardViewProvider, ForwardRouter, BaseInteractor> implements ForwardView {
    protected BundleService repository;

    public ForwardPresenter(ForwardViewProvider forwardViewProvider, ForwardRouter forwardRouter, BundleService bundleService) {
        super(forwardViewProvider, forwardRouter);
        this.repository = bundleService;
    }

    /**
     * Retrying navigates through the router instead of reloading data here.
     */
    @Override
    public final void onRetry2() {
        this.mRouter.navigate();
    }

    /**
     * Fetches the dictionary on io with observation on the main thread. Results and errors are ignored,
     * so only the call's side effects matter.
     */
    @Override
    public final void loadData() {
        this.repository.getDictionary(false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(dictionary -> { }, throwable -> { });
    }
}
