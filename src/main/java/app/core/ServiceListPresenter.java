/*
 * Loads the customer's profiles when the presenter is created, takes the manageable assets of the
 * first profile, and hands the view a list view that the view factory builds from them. The read
 * runs on the io scheduler and the result arrives on the main thread. The subscription is held in
 * the base presenter's composite disposable.
 */
package app.core;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The service list host's presenter: lists the manageable assets of the customer's profile. */
public class ServiceListPresenter extends BasePresenter<ServiceListView.ViewContract, ServiceListRouter, Object>
        implements SeamlessConnectivityContract.ActivityViewContract {

    private final ViewFactory viewFactory;
    private final AddonsRepository manageableAssetProvider;

    public ServiceListPresenter(ServiceListView.ViewContract view, ServiceListRouter router, ViewFactory viewFactory,
                                AddonsRepository manageableAssetProvider) {
        super(view, router, null);
        this.viewFactory = viewFactory;
        this.manageableAssetProvider = manageableAssetProvider;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An empty profile list gives an empty asset list instead of failing on get(0). An error
        // is only logged, so the view then gets no list.
        mCompositeDisposable.add(manageableAssetProvider.getProfiles()
                .map(profiles -> profiles.isEmpty() ? Collections.<com.meldalio.oneapp.service.data.entities.profile.ManageableAsset>emptyList()
                        : profiles.get(0).getManageableAssets())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assets -> mView.setServiceList(viewFactory.createServiceList(assets, mView)), Logger::error));
    }
}
