/*
 * On creation, asks the interactor for the services matching the view's upgrade request and passes
 * the resulting list to the view.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Loads the customer's services for the offer upgrade and shows them. */
public class ServicesListPresenter extends BasePresenter<ServicesListContract.View, MvpRouter, ServicesListInteractor> implements ServicesListContract.Presenter {

    protected final IServiceCmsSettingsProvider serviceCmsSettings;

    public ServicesListPresenter(ServicesListContract.View view, ServicesListInteractor interactor, IServiceCmsSettingsProvider serviceCmsSettings) {
        // mRouter stays null for this presenter.
        super(view, null, interactor);
        this.serviceCmsSettings = serviceCmsSettings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The fetch runs on an io thread and showServices on the main thread. A failure is only
        // passed to Logger.error, so the view then gets neither a list nor a message.
        mCompositeDisposable.add(mInteractor.loadServices(mView.getUpgradeRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mView::showServices, Logger::error));
    }
}
