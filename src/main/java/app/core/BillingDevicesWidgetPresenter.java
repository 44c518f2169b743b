package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The billing landing's devices card: the user's services that are devices (of a device category),
 * from the services data source; the card names the first and opens the list of all of them; it
 * is hidden when there are none, and an error offers a retry that asks the backend anew.
 */
public class BillingDevicesWidgetPresenter extends BasePresenter<BillingDevicesWidgetContract.View, BillingBuilder, Object>
        implements BillingDevicesWidgetContract.Presenter {

    static final Set<ProductCategory> DEVICE_CATEGORIES = EnumSet.of(ProductCategory.MOBILE_PHONE, ProductCategory.FIXED_PHONE,
            ProductCategory.ROUTER, ProductCategory.ROUTER4G, ProductCategory.SMARTWATCH);

    private final DataSource dataSource;
    private final List<IService> devices = new ArrayList<>();
    private boolean loaded;

    public BillingDevicesWidgetPresenter(BillingDevicesWidgetContract.View view, BillingBuilder router, DataSource dataSource) {
        super(view, router, null);
        this.dataSource = dataSource;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        if (!loaded) {
            load(false);
        }
    }

    @Override
    public void onRetryClicked() {
        load(true);
    }

    private void load(boolean force) {
        loaded = true;
        mView.showLoading();
        mCompositeDisposable.add(dataSource.getServices(force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDevices, error -> {
                    Logger.error(error);
                    mView.showCard();
                    mView.showError();
                }));
    }

    private void showDevices(List<IService> services) {
        devices.clear();
        for (IService service : services) {
            if (DEVICE_CATEGORIES.contains(service.getCategory())) {
                devices.add(service);
            }
        }
        if (devices.isEmpty()) {
            mView.hideCard();
        } else {
            mView.showCard();
            mView.showDevice(devices.get(0).getName());
        }
    }

    @Override
    public void onCardClicked() {
        if (!devices.isEmpty()) {
            mRouter.openDevicesList(mView.getViewContext(), devices);
        }
    }
}
