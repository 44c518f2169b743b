package com.meldalio.oneapp.deeplink;

import com.meldalio.oneapp.homegatewayinterface.IHgwDataManager;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;

import app.core.AnalyticsConfig;
import app.core.IDeepLinkManager;
import app.core.IDeepLinkBuilder;
import app.core.Navigator;
import app.core.ProfileService;
import app.core.IServiceBuilder;
import dagger.Lazy;

/**
 * What the deep link screens are built from: the profile, the services, the cipher tool, the
 * session variables, the home gateway's data, the deep link manager and the service navigator.
 */
public class DeepLinkBuilder implements IDeepLinkBuilder {

    public final ProfileService userStorage;
    public final IServiceModelStream serviceStorage;
    public final AnalyticsConfig cipherTool;
    public final Navigator sessionVariables;
    public final IHgwDataManager hgwDataManager;
    public final IDeepLinkManager deepLinkManager;
    public final Lazy<IServiceBuilder> serviceNavigator;

    public DeepLinkBuilder(ProfileService userStorage, IServiceModelStream serviceStorage, AnalyticsConfig cipherTool,
            Navigator sessionVariables, IHgwDataManager hgwDataManager, IDeepLinkManager deepLinkManager,
            Lazy<IServiceBuilder> serviceNavigator) {
        this.userStorage = userStorage;
        this.serviceStorage = serviceStorage;
        this.cipherTool = cipherTool;
        this.sessionVariables = sessionVariables;
        this.hgwDataManager = hgwDataManager;
        this.deepLinkManager = deepLinkManager;
        this.serviceNavigator = serviceNavigator;
    }
}
