/*
 * Lists the router's devices in two passes over one snapshot of hosts: on-line, unblocked ones as
 * HOST_ROW rows, then off-line or blocked ones as HOST_ACTION_ROW rows. A tap on an action row
 * either opens device settings or, for a blocked device, asks the repository to resume it and
 * reloads the list on success. A load failure shows the empty state and hands the error to the
 * router's error screen.
 */
package app.core;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;

/**
 * The devices screen: reads the router's devices; those on line come first (a tap opens its settings),
 * then the paused and off-line ones (a tap on a paused one resumes its internet).
 */
public final class HgwDevicesPresenter extends BasePresenter<HgwDevicesContract.View, Object, Object>
        implements HgwDevicesContract.Presenter {

    /**
     * Row view types: HOST_ROW for devices on line and unblocked, HOST_ACTION_ROW for all others.
     */
    static final int HOST_ROW = 2131493327;
    static final int HOST_ACTION_ROW = 2131493328;

    private final HgwDevicesResources resources;
    private final HgwDevicesRepository repository;
    private final Scheduler uiScheduler;
    private final HgwErrorHandler errorHandler;
    private final IGateway gateway;

    public HgwDevicesPresenter(HgwDevicesContract.View view, HgwDevicesResources resources, HgwDevicesRepository repository,
            Scheduler uiScheduler, HgwErrorHandler errorHandler, IGateway gateway) {
        super(view);
        this.resources = resources;
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.errorHandler = errorHandler;
        this.gateway = gateway;
    }

    @Override
    public void onStart() {
        super.onStart();
        load();
    }

    private void load() {
        mView.showLoading();
        // hosts emits once, so each load paints one snapshot; the old rows are cleared before the
        // new ones are added.
        mCompositeDisposable.add(repository.hosts().observeOn(uiScheduler).subscribe(hosts -> {
            mView.clearHosts();
            List<ListItem> items = new ArrayList<>();
            for (Host host : hosts) {
                if (host.isActive() && !host.isBlocked()) {
                    items.add(item(host, HOST_ROW));
                }
            }
            for (Host host : hosts) {
                // The exact complement of the first pass, so each host lands in exactly one row.
                // Example: hosts A (active), B (active, blocked) and C (inactive) give A, then B
                // and C.
                if (!host.isActive() || host.isBlocked()) {
                    items.add(item(host, HOST_ACTION_ROW));
                }
            }
            // An empty host list ends in the empty state with no rows.
            if (items.isEmpty()) {
                mView.showEmpty();
                return;
            }
            mView.addHosts(items);
            mView.showContent();
        }, error -> {
            mView.showEmpty();
            errorHandler.handle(resources.context, error);
        }));
    }

    private static ListItem item(Host host, int viewType) {
        ListItem<Host> item = new ListItem<>(host, false);
        item.setViewType(viewType);
        return item;
    }

    @Override
    public CharSequence getTitle() {
        return resources.text(R.string.homegateway__devices__devices_list__title);
    }

    @Override
    public CharSequence getSubtitle(String deviceSerial) {
        String name = resources.components.gatewayService.getName(deviceSerial);
        // The name the user gave the router wins; otherwise the gateway's model name is used, or
        // null when there is no gateway.
        return name != null ? name : gateway == null ? null : gateway.modelName();
    }

    @Override
    public Drawable getIcon(String deviceSerial) {
        return ContextCompat.getDrawable(resources.context, R.drawable.ic_hgw_router);
    }

    @Override
    public void onHostClicked(Host host) {
        resources.context.startActivity(resources.components.navigator.deviceSettingsIntent(resources.context, host));
    }

    @Override
    public void onHostActionClicked(Host host) {
        // Only a blocked device is resumed here; an off-line one just opens its settings, like an
        // on-line row.
        if (!host.isBlocked()) {
            onHostClicked(host);
            return;
        }
        mCompositeDisposable.add(repository.resume(host).take(1).observeOn(uiScheduler).subscribe(resumed -> load(),
                error -> mView.showError(String.valueOf(resources.text(R.string.homegateway__devices__devices_list__resume_failed)))));
    }
}
