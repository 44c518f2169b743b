package app.core;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.homegateway.components.overview.listitems.HgwCardListItemView;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.LocalGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.value.Constant;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The home router's card on the overview dashboard: hidden until the router of the home network
 * is found, then showing its name, the devices on line and whether the home's internet is on.
 */
public final class HgwDashboardCard implements DashboardCardFactory {

    private final HomeGatewayComponents hgw;

    public HgwDashboardCard(HomeGatewayComponents hgw) {
        this.hgw = hgw;
    }

    @Override
    public DashboardCardBase create(Context context) {
        final HgwCardListItemView card = new HgwCardListItemView(context);
        card.setVisibility(View.GONE);
        loadItem().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(card::bind, error -> Logger.warn("No home router for the overview: " + error));
        return card;
    }

    /** The router found, its name (the one the user gave it, else its own) and its devices' state. */
    Observable<HgwCardItems.Item> loadItem() {
        return hgw.discoverGateway().filter(gateway -> hgw.configApi.isShownOnOverview(gateway.deviceSerial())).flatMap(gateway -> {
            IGatewayDataManager dataManager = hgw.gatewayDataManager();
            return Observable.zip(dataManager.getAllHostConnectedToGateway(), dataManager.internetAccessState(),
                    (hosts, state) -> new HgwCardItems.Item(name(gateway), online(hosts),
                            state != Constant.BR.InternetAccessState.DISABLED)).take(1);
        });
    }

    private String name(LocalGateway gateway) {
        String name = hgw.gatewayService.getName(gateway.deviceSerial());
        return name != null ? name : gateway.deviceName();
    }

    private static int online(List<Host> hosts) {
        int online = 0;
        for (Host host : hosts) {
            online += host.isActive() ? 1 : 0;
        }
        return online;
    }
}
