/*
 * Interactor for the services list. On init it merges the data source's profile subject with a
 * deferred ProfileSupplier fetch and keeps only items passing ValidStreamPredicate. The chain runs
 * on the io scheduler, delivers on the main thread, is wrapped in the presenter's fetchProfile
 * error handling, and ends in ProfileStreamConsumer, which calls back into the presenter.
 * Refreshing and loading both go to the addons repository.
 */
package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ManageableAssetsProfilePresenter extends AbstractInteractor<ServicesContracts.ServicesListPresenter> implements
        ServicesContracts.ServicesInteractor<ServicesContracts.ServicesListPresenter> {

    protected DataSource profileSource;
    protected AddonsRepository assetsSource;

    public ManageableAssetsProfilePresenter(DataSource profileSource, AddonsRepository assetsSource) {
        this.profileSource = profileSource;
        this.assetsSource = assetsSource;
    }

    @Override
    public final void init() {
        super.init();

        // compose calls mPresenter.fetchProfile() while the chain is built, so the presenter must
        // already be attached when init runs.
        mCompositeDisposable.add(Observable.merge(profileSource.profileSubject, Observable.defer(new ProfileSupplier(profileSource)))
                .filter(ValidStreamPredicate.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.fetchProfile())
                .subscribe(new ProfileStreamConsumer(this)));

        // Both streams start out in the loading state
        StreamData<Profile> meta = StreamData.loading(new ProfileMeta(false));
        // The same loading item is pushed to both subjects only after the subscription exists, so
        // the merged stream can receive the one sent to profileSubject.
        profileSource.profileSubject.onNext(meta);
        profileSource.profileStatusSubject.onNext(meta);
    }

    @Override
    public final void refresh(boolean force) {
        super.refresh(force);
        assetsSource.refresh(force, false);
    }

    @Override
    public final void loadServices() {
        // Unlike refresh, which passes the caller's flag through, this always forces the refresh.
        assetsSource.refresh(true, false);
    }
}
