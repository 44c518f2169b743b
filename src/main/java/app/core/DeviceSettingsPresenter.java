/*
 * Holds one Host for the device screen, starting with the view's and replaced on start by the
 * router's fresh copy with the same MAC address. The shown info, tabs, name and icon all read that
 * current host. changeConnection sends a block or unblock through DeviceDataSource, updates the
 * host's blocked flag only on success and posts the host on the event bus. All Rx subscriptions
 * are added to the base class's composite disposable.
 */
package app.core;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import io.reactivex.subjects.Subject;

/**
 * The settings of one device: shows it as the router knows it now, blocks or unblocks its internet
 * on the router (the changed device goes out on the event bus), and opens the renaming.
 */
@SuppressWarnings("rawtypes")
public final class DeviceSettingsPresenter extends BasePresenter<DeviceSettingsContract.View, Object, Object>
        implements DeviceSettingsContract.Presenter {

    private final DeviceRepository repository;
    private final DeviceDataSource dataSource;
    private final HomeGatewayComponents components;
    private final Supplier<IGatewayDataManager> hostProvider;
    private final Subject<Object> eventBus;
    private final IGateway gateway;
    private Host host;

    public DeviceSettingsPresenter(DeviceSettingsContract.View view, DeviceRepository repository, DeviceDataSource dataSource,
            HomeGatewayComponents components, Supplier<IGatewayDataManager> hostProvider, Subject<Object> eventBus, IGateway gateway) {
        super(view);
        this.repository = repository;
        this.dataSource = dataSource;
        this.components = components;
        this.hostProvider = hostProvider;
        this.eventBus = eventBus;
        this.gateway = gateway;
        // Taken from the view at construction; onStart may swap it for the router's copy.
        this.host = view.getHost();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Shows the passed-in host at once so the screen is filled while the router's list loads.
        show();
        // take(1) reads the host list once; results arrive on uiScheduler so show can touch the
        // view, and a failure goes to the shared error handler with the repository's context.
        mCompositeDisposable.add(hostProvider.get().allHostsWithStateAndTimeRule().take(1).observeOn(components.uiScheduler).subscribe(hosts -> {
            for (Host current : hosts) {
                // Matched by MAC, and a host with a null MAC never matches; with no match the
                // original host stays, with several the last one wins, each shown in turn.
                if (current.getPhysAddress() != null && current.getPhysAddress().equals(host.getPhysAddress())) {
                    host = current;
                    show();
                }
            }
        }, error -> components.errorHandler.handle(repository.context, error)));
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.refreshDeviceInfo();
    }

    private void show() {
        // Online is shown as not blocked, the same test isConnected uses.
        mView.showDeviceInfo(repository.name(host), repository.icon(host), host.getIpAddress(), !host.isBlocked());
    }

    @Override
    public boolean isConnectionStatusVisible() {
        return host != null;
    }

    @Override
    public boolean isEditNameVisible() {
        return host != null;
    }

    @Override
    public List<BaseFragment> getPages() {
        // New fragments are built on each call, each given the host as it is at that moment.
        List<BaseFragment> pages = new ArrayList<>();
        pages.add(page(new com.meldalio.oneapp.homegateway.components.device.components.details.DeviceDetailsFragment(),
                R.string.homegateway__devices__device_settings__details__tab));
        pages.add(page(new com.meldalio.oneapp.homegateway.components.device.components.timerule.DeviceTimeRuleFragment(),
                R.string.homegateway__devices__device_settings__time_rules__tab));
        return pages;
    }

    /** A page of the device's tabs, given the device and its tab's title. */
    private BaseFragment page(BaseFragment fragment, int title) {
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putSerializable("host", host);
        arguments.putCharSequence("tab_title", components.languageService.getString(title));
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getDeviceName() {
        return repository.name(host);
    }

    @Override
    public int getDeviceIcon() {
        return repository.icon(host);
    }

    @Override
    public boolean isConnected() {
        return !host.isBlocked();
    }

    @Override
    public void changeConnection(boolean enabled) {
        // Example: switching off a host that is not blocked gives enabled false against
        // isConnected true, so setBlocked(host, true) runs; asking for the state the host already
        // has only redraws the switch, with no request.
        if (enabled == isConnected()) {
            mView.setConnectionStatus(enabled);
            return;
        }
        mView.showSwitchLoading();
        mCompositeDisposable.add(dataSource.setBlocked(host, !enabled).observeOn(components.uiScheduler).subscribe(changed -> {
            // The local flag changes only after the router answers, so the event bus receives the
            // host with its new state.
            host.setBlocked(!enabled);
            mView.hideSwitchLoading();
            mView.setConnectionStatus(enabled);
            eventBus.onNext(host);
        }, error -> {
            mView.hideSwitchLoading();
            // The host's flag is untouched on failure, so this puts the switch back to the
            // router's last known state.
            mView.setConnectionStatus(isConnected());
            mView.showSnackbar(components.languageService.getString(R.string.homegateway__devices__device_settings__connection_failed, new Object[0]));
        }));
    }

    @Override
    public void editDeviceName() {
        repository.context.startActivity(components.navigator.renameDeviceIntent(repository.context, host));
    }
}
