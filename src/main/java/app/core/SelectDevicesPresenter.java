package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads the hosts when the screen is created, keeps the ticked ones (starting from those the
 * screen was opened with) and hands them back on "back to rule". A failed call goes to the
 * router's error screen.
 */
public final class SelectDevicesPresenter extends BasePresenter<SelectDevicesContract.View, HgwNavigator, SelectDevicesInteractor>
        implements SelectDevicesContract.Presenter {

    private final Set<String> selected = new LinkedHashSet<>();
    private final HgwErrorHandler errorHandler = new HgwErrorHandler();

    public SelectDevicesPresenter(SelectDevicesContract.View view, SelectDevicesInteractor interactor, HgwNavigator router) {
        super(view, router, interactor);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mView.getSelectedHostIds() != null) {
            selected.addAll(mView.getSelectedHostIds());
        }
        mView.showLoading();
        mCompositeDisposable.add(mInteractor.hosts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hosts -> {
                    mView.hideLoading();
                    mView.showHosts(hosts);
                }, error -> {
                    mView.hideLoading();
                    errorHandler.handle(mView.getViewContext(), error);
                }));
    }

    @Override
    public boolean isHostSelected(String hostId) {
        return selected.contains(hostId);
    }

    @Override
    public void onHostChecked(Host host, boolean checked) {
        if (checked) {
            selected.add(host.getUniqueHostId());
        } else {
            selected.remove(host.getUniqueHostId());
        }
    }

    @Override
    public void onBackToRuleClicked() {
        mView.finishWithSelectedHosts(new ArrayList<>(selected));
    }
}
