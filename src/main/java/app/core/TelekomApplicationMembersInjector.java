/*
 * Holds one static setter per injected field of the application class; each assigns its argument
 * directly, with no null check, and a later call overwrites an earlier one.
 */
package app.core;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.appratinginterface.utils.IAppRatingDisplayManager;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;

import dagger.Lazy;

// Static setters for the injected fields of TelekomApplication.
public final class TelekomApplicationMembersInjector implements MembersInjector<TelekomApplication> {

  /**
   * Assigning directly from another package means every target field must be public on the
   * application class.
   */
  public static void injectMLanguageService(TelekomApplication instance, LanguageService mLanguageService) {
    instance.mLanguageService = mLanguageService;
  }

  public static void injectMCmsDataManager(TelekomApplication instance, ICmsDataManager mCmsDataManager) {
    instance.mCmsDataManager = mCmsDataManager;
  }

  public static void injectMInstallationUtil(TelekomApplication instance, InstallationUtil mInstallationUtil) {
    instance.mInstallationUtil = mInstallationUtil;
  }

  /**
   * Like every setter here, this one takes effect only when called; nothing in this class invokes
   * the setters itself.
   */
  public static void injectMPushTokenDataManager(TelekomApplication instance,
      ChatAnalytics mPushTokenDataManager) {
    instance.mPushTokenDataManager = mPushTokenDataManager;
  }

  /**
   * Held directly, not as Lazy, so the instance already exists by the time this setter is called.
   */
  public static void injectMApiStream(TelekomApplication instance, ApiStream mApiStream) {
    instance.mApiStream = mApiStream;
  }

  public static void injectMAppRatingDisplayManager(TelekomApplication instance,
      IAppRatingDisplayManager mAppRatingDisplayManager) {
    instance.mAppRatingDisplayManager = mAppRatingDisplayManager;
  }

  public static void injectMPhoneNumberTool(TelekomApplication instance,
      PhoneNumberTool mPhoneNumberTool) {
    instance.mPhoneNumberTool = mPhoneNumberTool;
  }

  /**
   * Lazy wrappers such as this one defer building the service until get() is first called, not at
   * injection.
   */
  public static void injectMAuthService(TelekomApplication instance,
      Lazy<BundleService> mAuthService) {
    instance.mAuthService = mAuthService;
  }

  public static void injectMInFlightSteering(TelekomApplication instance,
      SteeringManager mInFlightSteering) {
    instance.mInFlightSteering = mInFlightSteering;
  }

  /**
   * Stored as Lazy, so reading mAnalytics yields the wrapper; callers go through get() to reach
   * the tracker.
   */
  public static void injectMAnalytics(TelekomApplication instance,
      Lazy<AnalyticsTracker> mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMInFlightCmsSettingsProviderLazy(TelekomApplication instance,
      Lazy<ConnectivityMonitor> mInFlightCmsSettingsProviderLazy) {
    instance.mInFlightCmsSettingsProviderLazy = mInFlightCmsSettingsProviderLazy;
  }

  public static void injectAttributeTrackingPreferences(TelekomApplication instance,
      AttributeTrackingPreferences attributeTrackingPreferences) {
    instance.attributeTrackingPreferences = attributeTrackingPreferences;
  }

  public static void injectMHashProfileUtil(TelekomApplication instance,
      HashProfileUtil mHashProfileUtil) {
    instance.mHashProfileUtil = mHashProfileUtil;
  }

  public static void injectMCoreGlobalPrefs(TelekomApplication instance,
      Lazy<FeatureManager> mCoreGlobalPrefs) {
    instance.mCoreGlobalPrefs = mCoreGlobalPrefs;
  }

  public static void injectHashTool(TelekomApplication instance, AssetService hashTool) {
    instance.hashTool = hashTool;
  }

  /**
   * Lazy like the other wrapped fields; the theme manager is obtained through get() when first
   * needed.
   */
  public static void injectMThemeUtil(TelekomApplication instance,
      Lazy<ThemeManager> mThemeUtil) {
    instance.mThemeUtil = mThemeUtil;
  }
}
