package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * The local router's device details page (the cloud path's device details are DeviceDetailsPresenter):
 * shows how the device the page was given is connected and its addresses once the page shows.
 */
public final class LocalDeviceDetailsPresenter extends BasePresenter<DeviceDetailsContract.View, DeviceDetailsResources, DeviceDetailsInteractor>
        implements DeviceDetailsContract.Presenter {

    private final Scheduler scheduler;

    public LocalDeviceDetailsPresenter(DeviceDetailsContract.View view, DeviceDetailsResources resources, DeviceDetailsInteractor interactor, Scheduler scheduler) {
        super(view, resources, interactor);
        this.scheduler = scheduler;
    }

    @Override
    public void onStart() {
        super.onStart();
        Host host = mView.getSelectedHost();
        mCompositeDisposable.add(Observable.just(host).observeOn(scheduler).subscribe(device ->
                mView.showConnectionInfo(mRouter.connectionType(device), device.getPhysAddress(),
                        mInteractor.ipv4Address(device), mInteractor.ipv6Address(device))));
    }
}
