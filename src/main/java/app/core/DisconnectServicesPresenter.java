/*
 * Adds the confirmation card on creation; disconnectServices deletes each given id from the
 * profile, one at a time on the io scheduler, and then on the main thread either finishes the
 * screen with OK or opens the error screen with the names of the ids that failed.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the confirmation card; a confirmation removes each service from the profile, then the
 * screen ends with OK, or the error screen names the services that stayed.
 */
public class DisconnectServicesPresenter extends BasePresenter<DisconnectServicesContract.View, Object, DisconnectServicesInteractor>
        implements DisconnectServicesContract.Presenter {

    private final DisconnectServicesRepository repository;
    private final IServiceCmsSettings settings;

    public DisconnectServicesPresenter(DisconnectServicesContract.View view, DisconnectServicesInteractor interactor,
            DisconnectServicesRepository repository, IServiceCmsSettings settings) {
        // No router is passed, and this presenter never uses mRouter.
        super(view, null, interactor);
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.addCard(mInteractor.createCard(mView));
    }

    @Override
    public void disconnectServices(List<String> serviceIds) {
        mView.showLoading();
        String profileId = mView.getProfileId();
        // concatMapSingle runs the deletions one after another; a success becomes the empty string
        // and a failure its own id, so the filter keeps only failures, e.g. ids a, b, c with b
        // failing give [b].
        mCompositeDisposable.add(Observable.fromIterable(serviceIds)
                .concatMapSingle(id -> repository.disconnect(profileId, id).toSingleDefault("").onErrorReturnItem(id))
                .filter(failed -> !failed.isEmpty())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(failed -> {
                    if (failed.isEmpty()) {
                        mInteractor.finishWithSuccess();
                        return;
                    }
                    List<String> names = new ArrayList<>();
                    for (String id : failed) {
                        String name = mView.getServiceIdNameMap().get(id);
                        // An id missing from the name map is shown by the id itself.
                        names.add(name != null ? name : id);
                    }
                    mView.hideLoading();
                    mInteractor.showError(names);
                }));
    }
}
