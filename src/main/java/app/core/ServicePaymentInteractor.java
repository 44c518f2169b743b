package app.core;

import android.app.Activity;

import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads the device of the device details screen (the presenter's service id) from the user's
 * services, through the presenter's error composer; a failed load, or an id that names no
 * service, closes the screen when the composer closes its host on error.
 */
public class ServicePaymentInteractor extends AbstractInteractor<ServicePaymentContract.Presenter>
        implements ServicePaymentContract.Interactor {

    private final DataSource dataSource;

    public ServicePaymentInteractor(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void init() {
        String id = mPresenter.getServiceId();
        NetworkErrorComposer<IService> composer = mPresenter.loadService();
        mCompositeDisposable.add(dataSource.getServices(false)
                .map(services -> {
                    for (IService service : services) {
                        if (service.getId().equals(id)) {
                            return service;
                        }
                    }
                    throw new IllegalArgumentException("No service " + id);
                })
                .compose(composer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter::onServiceLoaded, error -> {
                    Logger.error(error);
                    if (composer.isCloseOnError() && composer.getContext() instanceof Activity) {
                        ((Activity) composer.getContext()).finish();
                    }
                }));
    }
}
