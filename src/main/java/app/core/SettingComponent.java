/*
 * Holds in public, mutable fields the collaborators the setting screens draw on, while the
 * ConsentScreenBuilder base receives the language service, API client factory and both CMS
 * providers. The constructor assigns only two fields itself; every other field stays null until
 * something outside sets it, so code reading them must not assume they are filled.
 */
package app.core;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;
import com.meldalio.oneapp.cmsinterface.ICmsSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IInternalToolSettingsProvider;
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;

/**
 * The setting module's builder with the objects that its settings and profile landing is made
 * of; the component fills the fields when it creates it.
 */
public class SettingComponent extends ConsentScreenBuilder {

    public IServiceBuilder navigationProvider;
    public IAppRatingBuilder routeHandler;
    public InFlightModeInteractor inFlightModeInteractor;
    public ProfileInteractor profileInteractor;
    public IGlobalSettingsProvider globalSettingsInteractor;
    public AppRatingInteractor appRatingInteractor;
    public ICmsSettingsProvider cmsSettingsProvider;
    public TopicSubscriptionInteractor topicSubscriptionInteractor;
    public LocationHelper locationHelper;
    public ConfigurationInteractor configurationInteractor;
    public ISettingCmsSettingsProvider settingCmsSettingsProvider;
    public IInternalToolSettingsProvider uarpInteractor;
    public InFlightInteractor inFlightInteractor;

    public SettingComponent(LanguageService languageService, ApiClientFactory apiClientFactory,
            ISettingCmsSettingsProvider settingCmsSettingsProvider, IGlobalSettingsProvider globalSettingsProvider) {
        super(languageService, apiClientFactory, settingCmsSettingsProvider, globalSettingsProvider);
        // The same provider instance goes to the base constructor and is kept here, so both share
        // one object.
        this.settingCmsSettingsProvider = settingCmsSettingsProvider;
        // The global settings provider is stored under the field named globalSettingsInteractor.
        this.globalSettingsInteractor = globalSettingsProvider;
    }
}
