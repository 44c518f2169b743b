package app.core;

import android.content.Context;
import android.os.Bundle;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails.RouterDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the router settings screen's presenter needs of the screen: its context, the area's objects
 * and its pages (the router's details, then its Wi-Fi configuration), each with its tab's title.
 */
public final class GatewaySettingsModel {

    public final Context context;
    public final HomeGatewayComponents components;

    public GatewaySettingsModel(Context context, HomeGatewayComponents components) {
        this.context = context;
        this.components = components;
    }

    @SuppressWarnings("rawtypes")
    public List<BaseFragment> pages() {
        List<BaseFragment> pages = new ArrayList<>();
        pages.add(titled(new RouterDetailsFragment(), R.string.homegateway__settings__details__tab));
        pages.add(titled(new RouterConfigurationFragment(), R.string.homegateway__settings__configuration__tab));
        return pages;
    }

    @SuppressWarnings("rawtypes")
    private BaseFragment titled(BaseFragment fragment, int title) {
        Bundle arguments = new Bundle();
        arguments.putCharSequence("tab_title", components.resourceProvider.getString(title));
        fragment.setArguments(arguments);
        return fragment;
    }
}
