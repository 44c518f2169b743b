/*
 * Drives the router card. setItem stores the card's state and draws it, and a flip of the switch
 * becomes either a direct enable or the pause dialog. changeInternetAccess sends one block list
 * built from all connected hosts. On success it updates the stored state and the switch; on
 * failure it shows an error carrying the state that was asked for. Every subscription shares one
 * composite, which is cleared when the bound lifecycle reports DESTROY.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The overview's router card: pausing the home's internet blocks every device of the home network
 * on the router in use, resuming unblocks them all; pausing asks first.
 */
public final class HgwCardItemPresenter implements HgwCardItemContract.Presenter {

    private final HgwCardItemContract.View view;
    private final IGatewayDataManager dataManager;
    private final HgwNavigator navigator;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until setItem is called. While it is null, toggles are ignored and the host count reads
     * -1. Its internetEnabled is updated in place once a change succeeds.
     */
    private HgwCardItems.Item item;

    public HgwCardItemPresenter(HgwCardItemContract.View view, IGatewayDataManager dataManager, HgwNavigator navigator) {
        this.view = view;
        this.dataManager = dataManager;
        this.navigator = navigator;
    }

    @Override
    public void setItem(HgwCardItems.Item item) {
        this.item = item;
        view.showCard(item.name, item.connectedHosts, item.internetEnabled);
    }

    @Override
    public void onInternetToggled(boolean checked) {
        // The switch is also set by the card itself (a change done, failed or cancelled): only a
        // change away from the home's state is the user's.
        if (item == null || checked == item.internetEnabled) {
            return;
        }
        if (checked) {
            changeInternetAccess(true);
        } else {
            requestPause();
        }
    }

    @Override
    public void requestPause() {
        view.showPauseDialog();
    }

    @Override
    public void changeInternetAccess(final boolean enable) {
        view.showLoading();
        // Only the first host list the data manager emits is used, after which the chain finishes.
        // An empty stream becomes an error.
        disposables.add(dataManager.getAllHostConnectedToGateway().firstOrError()
                .flatMapCompletable(hosts -> {
                    List<String> blocked = new ArrayList<>();
                    // Enabling leaves the block list empty while still passing every host, so
                    // three hosts give an empty list plus the three hosts. Pausing adds each
                    // host's physical address, giving three entries.
                    if (!enable) {
                        for (Host host : hosts) {
                            blocked.add(host.getPhysAddress());
                        }
                    }
                    return dataManager.blockInternetAccessForHosts(blocked, hosts);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (item != null) {
                        // The stored state is updated before the switch is set. A toggle callback
                        // caused by setting the switch then finds checked equal to the state and
                        // returns.
                        item.internetEnabled = enable;
                    }
                    view.hideLoading();
                    view.setInternetSwitchState(enable);
                }, error -> {
                    Logger.warn("Home internet change failed: " + error);
                    // The stored state keeps its old value. The view receives the requested state
                    // so that a retry can ask for the same change again.
                    view.showInternetError(enable);
                }));
    }

    @Override
    public void openDetails() {
        Context context = view.getViewContext();
        context.startActivity(navigator.gatewaySettingsIntent(context));
    }

    @Override
    public void openConnectedHosts() {
        Context context = view.getViewContext();
        context.startActivity(navigator.devicesIntent(context));
    }

    @Override
    public int getConnectedHostsCount() {
        return item == null ? -1 : item.connectedHosts;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // Only the first DESTROY is acted on. Clearing the composite also disposes this lifecycle
        // subscription, and a change still in flight never reaches the view.
        disposables.add(lifecycle.filter(event -> event == LifecycleEvent.DESTROY).take(1)
                .subscribe(event -> disposables.clear()));
    }
}
