package app.core;

import android.app.Application;

import com.meldalio.oneapp.cms.data.provider.CmsSettingsProvider;
import com.meldalio.oneapp.cms.data.provider.InFlightCmsSettingsProvider;
import com.meldalio.oneapp.cms.data.provider.InternalToolSettingsProvider;
import com.meldalio.oneapp.cms.data.provider.SettingCmsSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

/**
 * Builds the objects of the settings and smaller areas for the program's component.
 */
final class SmallerComponents {

    private SmallerComponents() {
    }

    /**
     * The setting module's builder with what its settings and profile landing is made of. No
     * profile widget and no push topics service are in the build: the landing shows no widget, and a
     * language change subscribes to no topics. No app rating screen is in the build either.
     */
    static SettingComponent settingComponent(Application application, LanguageService languageService,
            ApiClientFactory apiClientFactory, NetworkSettings cmsDataManager,
            IGlobalSettingsProvider globalSettingsProvider, IServiceBuilder serviceNavigator) {
        SettingComponent component = new SettingComponent(languageService, apiClientFactory,
                new SettingCmsSettingsProvider(cmsDataManager), globalSettingsProvider);
        component.navigationProvider = serviceNavigator;
        component.inFlightModeInteractor = new InFlightModeInteractor(application);
        component.profileInteractor = context -> null;
        component.appRatingInteractor = new AppRatingInteractor(cmsDataManager);
        component.cmsSettingsProvider = new CmsSettingsProvider(cmsDataManager);
        component.topicSubscriptionInteractor = language -> { };
        component.locationHelper = new LocationHelper(application, apiClientFactory);
        component.configurationInteractor = new ConfigurationInteractor(languageService, apiClientFactory);
        component.uarpInteractor = new InternalToolSettingsProvider(cmsDataManager);
        component.inFlightInteractor = new InFlightInteractor(new InFlightCmsSettingsProvider(cmsDataManager));
        component.profileRepository = ((ServiceBuilder) serviceNavigator).getRepository();
        return component;
    }
}
