package app.core;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider;
import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider;
import com.meldalio.oneapp.menuinterface.cms.IMenuBuilder;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.cms.IMenuSettingsProvider;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;

/**
 * What the slide menu is built from: the CMS's menu, help and support, home gateway, loyalty and
 * seamless connectivity settings, the menu's state and event emitter, the session, and the
 * builders of the screens its entries open.
 */
public final class MenuBuilder implements IMenuBuilder {

    public IMenuSettingsProvider itemsSource;
    public ProvidesSeamlessConnectivitySettings itemsConfig;
    public SessionManager sessionSource;
    public SettingBuilder settingsSource;
    public IHelpAndSupportSettingsProvider helpAndSupportSettingsProvider;
    public IHomeGatewayCmsSettingsProvider homeGatewaySettingsProvider;
    public ProvidesSeamlessConnectivitySettings featureSource;
    public IMenuDataManager statusSource;
    public LanguageService contentSource;
    public ILoyaltyCmsSettingsProvider loyaltySettingsProvider;
    public IMenuEventEmitter navigationSource;
    public ApiClientFactory configSource;
    public IGlobalSettingsProvider connectionSource;
    public HomeBuilder actionSource;
    public PreferencesStore preferenceSource;
}
