/*
 * Answers the router screens' questions about which features to offer by looking each one up in
 * the CMS's router feature list. Every public method maps to one AppFeature through on(), so
 * several questions share one answer, and none of them uses the homeId it is given.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;
import com.meldalio.oneapp.homegatewayinterface.data.entity.AppFeature;
import com.meldalio.oneapp.homegatewayinterface.data.entity.FeatureMap;
import com.meldalio.oneapp.homegatewayinterface.data.entity.GatewayFeature;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HgwCmsFeatures;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager;

import java.util.Collections;
import java.util.List;

/**
 * Which home router features a home's screens offer: those of the CMS's router features
 * (HgwCmsFeatures) that it lists. Renaming asks HOST_RENAME; blocking, pausing a device and its
 * whitelist ask BLOCKING_RULES; time rules ask TIME_RULES; the manual mesh set-up asks WIFI_CONFIG.
 */
public final class HgwDashboardDisplayManager implements IHgwDashboardDisplayManager {

    private final IHomeGatewayCmsSettingsProvider settings;

    public HgwDashboardDisplayManager(IHomeGatewayCmsSettingsProvider settings) {
        this.settings = settings;
    }

    /**
     * Reads the CMS settings anew on each call, so a changed config shows at the next question. A
     * missing feature config and a missing list both become an empty list, so isAvailable never
     * gets null.
     */
    private boolean on(AppFeature feature) {
        HgwCmsFeatures features = settings.getHomeGatewayCmsSettings().getHgwFeaturesConfig();
        List<GatewayFeature> list = features == null || features.getGatewayFeature() == null
                ? Collections.emptyList() : features.getGatewayFeature();
        return FeatureMap.INSTANCE.isAvailable(list, FeatureCondition.Operator.AND, feature);
    }

    @Override
    public boolean canEditMeshName(String homeId) {
        // Mesh renaming and device renaming both follow HOST_RENAME, so one CMS switch turns both
        // on or off.
        return on(AppFeature.HOST_RENAME);
    }

    @Override
    public boolean canEditDeviceName(String homeId) {
        return on(AppFeature.HOST_RENAME);
    }

    @Override
    public boolean canBlockDevice(String homeId) {
        // Blocking, the whitelist and pausing a device's internet all hang on BLOCKING_RULES.
        return on(AppFeature.BLOCKING_RULES);
    }

    @Override
    public boolean canManageRuleWhitelist(String homeId) {
        return on(AppFeature.BLOCKING_RULES);
    }

    @Override
    public boolean canDeviceInternetBeToggled(String homeId) {
        return on(AppFeature.BLOCKING_RULES);
    }

    @Override
    public boolean canManageTimeRules(String homeId) {
        return on(AppFeature.TIME_RULES);
    }

    @Override
    public boolean canManageTimeRulesWithoutHomeId(String homeId) {
        return on(AppFeature.TIME_RULES);
    }

    @Override
    public boolean canSetUpMeshManualWithoutHomeId(String homeId) {
        return on(AppFeature.WIFI_CONFIG);
    }
}
