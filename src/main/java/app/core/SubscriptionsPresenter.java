/*
 * Loads the user's services into the widget the first time the presenter is bound to a lifecycle,
 * and again, forced, on each retry. The loaded flag is set at the start of a load, so later
 * rebinds don't load again even after a failure; only retry does then.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The subscriptions widget: shows the user's services from the services data source (loading,
 * the list, or the error whose retry asks the backend anew) and opens a tapped service's bills.
 */
public class SubscriptionsPresenter extends BasePresenter<SubscriptionsContract.View, BillingBuilder, Object>
        implements SubscriptionsContract.Presenter {

    private final DataSource dataSource;
    private boolean loaded;

    public SubscriptionsPresenter(SubscriptionsContract.View view, BillingBuilder router, DataSource dataSource) {
        super(view, router, null);
        this.dataSource = dataSource;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        if (!loaded) {
            // The first load passes force as false; a retry passes true.
            load(false);
        }
    }

    @Override
    public void onRetryClicked() {
        load(true);
    }

    private void load(boolean force) {
        loaded = true;
        // Loading is shown before the request starts, and the list or the error then replaces it.
        mView.showLoading();
        // Results arrive on the main thread, where the view is updated with the list or the error.
        mCompositeDisposable.add(dataSource.getServices(force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::showSubscriptions, error -> {
                    Logger.error(error);
                    mView.showError();
                }));
    }

    @Override
    public void onServiceClicked(IService service) {
        mRouter.openSubscriptionBills(mView.getViewContext(), service);
    }
}
