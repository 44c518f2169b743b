/*
 * Factory methods that build the objects used to talk to one gateway. The gateway's serial, named
 * CpeSerial, feeds the stream repository. Credentials, the stream repository and the authenticator
 * feed the REST client. The REST client, session holder and preferences feed the gateway service,
 * which in turn feeds the GatewayDataManager returned as IGatewayDataManager. The REST client and
 * service factories return null instead of throwing on bad input, so a null can travel down this
 * chain.
 */
package com.meldalio.oneapp.homegateway.di;

import android.text.TextUtils;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.utils.IUpnpManager;

import app.core.GatewayConfig;
import app.core.CoreComponent;
import app.core.GatewayApi;
import app.core.GatewayDataManager;
import app.core.GatewayAuthenticator;
import app.core.GatewayRestClient;
import app.core.GatewaySessionHolder;
import app.core.GatewayService;
import app.core.GatewayStreamRepository;
import app.core.GatewayStorage;
import okhttp3.OkHttpClient;
import app.core.JsonMapper;
import app.core.GatewayCredentials;
import javax.inject.Named;

public class HgwScopedModule {
    @Named(value = "CpeSerial")
    public String provideCpeSerial(IGateway iGateway) {
        return iGateway.deviceSerial();
    }

    public GatewayRestClient provideRestClient(OkHttpClient.Builder httpClientBuilder, IGateway iGateway, GatewayConfig gatewayConfig, GatewayCredentials credentials, GatewayStreamRepository streamRepository, GatewayAuthenticator authenticator) {
        // A null or empty base URL gives null without building a client. For example,
        // AcsGateway.baseUrl always returns "", so an ACS gateway never gets a REST client here.
        String baseUrl = iGateway.baseUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            try {
                return new GatewayRestClient(httpClientBuilder, baseUrl, GatewayApi.class, credentials, streamRepository, authenticator);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    public GatewayCredentials provideCredentials(GatewayConfig gatewayConfig, IGateway iGateway) {
        // The username comes from the shared config and the password from the gateway itself.
        // AcsGateway always supplies "" as its password.
        return new GatewayCredentials(gatewayConfig.getUsername(), iGateway.password());
    }

    public GatewayAuthenticator provideAuthenticator(JsonMapper jsonMapper) {
        return new GatewayAuthenticator(jsonMapper);
    }

    public GatewaySessionHolder provideSessionHolder() {
        return new GatewaySessionHolder();
    }

    /**
     * The serial here is the value made by provideCpeSerial, matched through the CpeSerial name.
     */
    public GatewayStreamRepository provideStreamRepository(@Named(value = "CpeSerial") String str, IHomeGatewayPreferences iHomeGatewayPreferences, IHomeGatewayStream iHomeGatewayStream) {
        return new GatewayStreamRepository(str, iHomeGatewayPreferences, iHomeGatewayStream);
    }

    public GatewayService provideGatewayService(GatewayRestClient restClient, JsonMapper jsonMapper, GatewaySessionHolder sessionHolder, IHomeGatewayPreferences iHomeGatewayPreferences) {
        // restClient may arrive null from provideRestClient. An IllegalArgumentException from the
        // service constructor yields a null service.
        try {
            return new GatewayService(restClient, jsonMapper, sessionHolder, iHomeGatewayPreferences);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public IGatewayDataManager provideGatewayDataManager(CoreComponent coreProvider, IUpnpManager iUpnpManager, GatewayService gatewayService, GatewayStorage gatewayStorage, IGateway iGateway, IHomeGatewayPreferences iHomeGatewayPreferences) {
        return new GatewayDataManager(coreProvider, iUpnpManager, gatewayService, gatewayStorage, iGateway, iHomeGatewayPreferences);
    }
}
