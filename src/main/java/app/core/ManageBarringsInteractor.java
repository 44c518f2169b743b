/*
 * Fetches a call barring service's barrings and saves a changed set through the repository's API
 * client. Each call runs on the IO scheduler, answers the presenter on the main thread, and is
 * kept in mCompositeDisposable, so disposing it drops any pending answer.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads a call barring service's barrings and saves their changes (ManageServicesApi).
 */
public class ManageBarringsInteractor extends AbstractInteractor<ManageBarringsContract.Presenter>
        implements ManageBarringsContract.Interactor {

    private final AddonsRepository service;

    public ManageBarringsInteractor(AddonsRepository service) {
        this.service = service;
    }

    @Override
    public void loadBarrings(String serviceId) {
        // The presenter rebuilds its rows in onBarringsLoaded; any failure goes to onError.
        mCompositeDisposable.add(service.apiInterface.getCallBarringDetail(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mPresenter::onBarringsLoaded, mPresenter::onError));
    }

    @Override
    public void saveBarrings(String serviceId, CallBarringResponse changed) {
        // The save's response body is ignored: a success only tells the presenter, which closes
        // the screen.
        mCompositeDisposable.add(service.apiInterface.updateCallBarring(serviceId, changed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> mPresenter.onSaved(), mPresenter::onError));
    }
}
