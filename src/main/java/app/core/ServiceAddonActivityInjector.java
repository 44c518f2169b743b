/*
 * Static setters that dependency injection uses to fill the activity's fields: the service
 * builder, the language service, and the analytics config and asset service stored under
 * mCipherTool and mHashTool. Each one overwrites its field, so a later call replaces an earlier
 * value.
 */
package app.core;

import com.meldalio.oneapp.service.components.addon.serviceaddon.ServiceAddonActivity;

public final class ServiceAddonActivityInjector
  implements MembersInjector<ServiceAddonActivity>
{
  public static void injectMServiceBuilder(ServiceAddonActivity addonActivity, IServiceBuilder serviceNavigator)
  {
    addonActivity.mServiceBuilder = serviceNavigator;
  }

  public static void injectMLanguageService(ServiceAddonActivity addonActivity, LanguageService languageService)
  {
    addonActivity.mLanguageService = languageService;
  }

  public static void injectMCipherTool(ServiceAddonActivity addonActivity, AnalyticsConfig analyticsConfig)
  {
    addonActivity.mCipherTool = analyticsConfig;
  }

  public static void injectMHashTool(ServiceAddonActivity addonActivity, AssetService assetService)
  {
    addonActivity.mHashTool = assetService;
  }
}
