package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices list (ServiceContract's roles: the screen is the ServicePresenter, this the
 * ServiceView it calls): lists the devices the screen was opened with, or its empty view; the
 * screen's action lists them again, a device opens its details.
 */
public class BillingDevicesListPresenter extends BasePresenter<ServiceContract.ServicePresenter, BillingBuilder, Object>
        implements ServiceContract.ServiceView {

    public BillingDevicesListPresenter(ServiceContract.ServicePresenter view, BillingBuilder router) {
        super(view, router, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showLoading();
    }

    /** Lists the screen's devices again, the progress shown meanwhile. */
    @Override
    public void showLoading() {
        mView.retry();
        List<? extends IService> devices = mView.showLoading();
        showServices(devices == null ? new ArrayList<>() : new ArrayList<>(devices));
    }

    @Override
    public void showServices(List<? extends IService> services) {
        if (services.isEmpty()) {
            mView.observeServices();
            return;
        }
        List<ListItem<?>> items = new ArrayList<>();
        for (IService service : services) {
            items.add(new BillingDeviceListItem(service));
        }
        ListAdapter.assignPositions(items, null);
        mView.onServicesChanged(items);
        hideLoading();
    }

    /** The devices as they are: the screen's list needs no error handling of a stream. */
    @Override
    public DataStream<StreamData<List<IService>>> observeServices() {
        return upstream -> upstream;
    }

    /** A device's row: opens the device's details. */
    @Override
    public void showError(String serviceId) {
        mRouter.openDeviceDetails(mView.getViewContext(), serviceId);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
