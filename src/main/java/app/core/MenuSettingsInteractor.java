package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettings;
import com.meldalio.oneapp.homegatewayinterface.cms.IHgwFeaturesConfig;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HgwCmsFeatures;
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettings;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.seamlessconnectivity.components.manageseamlessconnectivity.SeamlessConnectivityActivity;
import com.meldalio.oneapp.seamlessconnectivityinterface.cms.ISeamlessConnectivitySettings;

/**
 * What the slide menu's entries depend on: whether the bills, the seamless connectivity and the
 * home router entries are shown (the menu's state, the CMS's seamless connectivity module, the
 * CMS's router features), and the screens that entries open outside the home screen.
 */
public class MenuSettingsInteractor {

    private final SettingBuilder settingBuilder;
    private final ProvidesSeamlessConnectivitySettings seamlessConnectivitySettings;
    private final IMenuDataManager menuDataManager;
    private final IHgwFeaturesConfig homeGatewaySettings;

    /**
     * Takes what the slide menu fragment hands over; the entries of this build read the menu's
     * state, the seamless connectivity module, the router features and the setting module's builder.
     */
    public MenuSettingsInteractor(SessionManager sessionManager, SettingBuilder settingBuilder,
                                  IHelpAndSupportSettings helpAndSupportSettings, IHgwFeaturesConfig homeGatewaySettings,
                                  ProvidesSeamlessConnectivitySettings seamlessConnectivitySettings, IMenuDataManager menuDataManager,
                                  LanguageService languageService, ILoyaltyCmsSettings loyaltySettings,
                                  IMenuEventEmitter menuEventEmitter, ApiClientFactory environment,
                                  IGlobalSettingsProvider globalSettingsProvider) {
        this.settingBuilder = settingBuilder;
        this.seamlessConnectivitySettings = seamlessConnectivitySettings;
        this.menuDataManager = menuDataManager;
        this.homeGatewaySettings = homeGatewaySettings;
    }

    public boolean isBillsVisible() {
        return menuDataManager.getBillingMenuVisibilitySync();
    }

    /** Shown when the CMS's seamless connectivity module is enabled. */
    public boolean isSeamlessConnectivityVisible() {
        ISeamlessConnectivitySettings settings = MenuItemsInteractor.cms(seamlessConnectivitySettings::provideSeamlessConnectivitySettings);
        return settings != null && settings.isEnabled();
    }

    /** Shown when the CMS turns on any of the home router's features. */
    public boolean isHomeGatewayVisible() {
        HgwCmsFeatures features = homeGatewaySettings == null ? null : homeGatewaySettings.getHgwFeaturesConfig();
        return features != null && features.getGatewayFeature() != null && !features.getGatewayFeature().isEmpty();
    }

    /** The home screen on the router dashboard, as the router area's builder opens it. */
    public Intent getHomeGatewayIntent(Context context) {
        return ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents().provideHomeGatewayIntent(context, false);
    }

    /** The legal information screen of the setting module. */
    public Intent getLegalInformationIntent(Context context) {
        return settingBuilder.createLegalDocumentsIntent(context);
    }

    /** The seamless connectivity screen. */
    public Intent getSeamlessConnectivityIntent(Context context) {
        return new Intent(context, SeamlessConnectivityActivity.class);
    }
}
