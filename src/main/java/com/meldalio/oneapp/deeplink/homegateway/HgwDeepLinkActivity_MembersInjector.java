package com.meldalio.oneapp.deeplink.homegateway;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import app.core.RatingAdapterFactory;
import app.core.BaseActivityInjector;
import app.core.IDeepLinkBuilder;
import app.core.DeepLinkManager2;
import app.core.CoreDataManager;
import app.core.FeatureManager;
import app.core.LanguageService;
import app.core.AlertManager;
import app.core.Navigator;
import app.core.MembersInjector;
import app.core.InjectionProvider;

/**
 * Sets the fields of an already created HgwDeepLinkActivity from nine providers. It never creates
 * the activity itself.
 */
public final class HgwDeepLinkActivity_MembersInjector implements MembersInjector<HgwDeepLinkActivity> {
  private final InjectionProvider<LanguageService> mLanguageServiceProvider;

  private final InjectionProvider<FeatureManager> coreGlobalPreferencesProvider;

  private final InjectionProvider<AlertManager> mAlertManagerProvider;

  private final InjectionProvider<RatingAdapterFactory> mAppRatingBuilderProvider;

  private final InjectionProvider<IGlobalSettingsProvider> mGlobalSettingsProvider;

  private final InjectionProvider<CoreDataManager> mCoreDataManagerProvider;

  private final InjectionProvider<DeepLinkManager2> mDeepLinkManagerProvider;

  private final InjectionProvider<IDeepLinkBuilder> mBuilderProvider;

  private final InjectionProvider<Navigator> mSessionVariablesProvider;

  public HgwDeepLinkActivity_MembersInjector(
      InjectionProvider<LanguageService> mLanguageServiceProvider,
      InjectionProvider<FeatureManager> coreGlobalPreferencesProvider,
      InjectionProvider<AlertManager> mAlertManagerProvider,
      InjectionProvider<RatingAdapterFactory> mAppRatingBuilderProvider,
      InjectionProvider<IGlobalSettingsProvider> mGlobalSettingsProvider,
      InjectionProvider<CoreDataManager> mCoreDataManagerProvider,
      InjectionProvider<DeepLinkManager2> mDeepLinkManagerProvider,
      InjectionProvider<IDeepLinkBuilder> mBuilderProvider,
      InjectionProvider<Navigator> mSessionVariablesProvider) {
    this.mLanguageServiceProvider = mLanguageServiceProvider;
    this.coreGlobalPreferencesProvider = coreGlobalPreferencesProvider;
    this.mAlertManagerProvider = mAlertManagerProvider;
    this.mAppRatingBuilderProvider = mAppRatingBuilderProvider;
    this.mGlobalSettingsProvider = mGlobalSettingsProvider;
    this.mCoreDataManagerProvider = mCoreDataManagerProvider;
    this.mDeepLinkManagerProvider = mDeepLinkManagerProvider;
    this.mBuilderProvider = mBuilderProvider;
    this.mSessionVariablesProvider = mSessionVariablesProvider;
  }

  /**
   * Arguments are passed on in the same order. Providers are only stored here and are not queried
   * until injectMembers runs.
   */
  public static MembersInjector<HgwDeepLinkActivity> create(
      InjectionProvider<LanguageService> mLanguageServiceProvider,
      InjectionProvider<FeatureManager> coreGlobalPreferencesProvider,
      InjectionProvider<AlertManager> mAlertManagerProvider,
      InjectionProvider<RatingAdapterFactory> mAppRatingBuilderProvider,
      InjectionProvider<IGlobalSettingsProvider> mGlobalSettingsProvider,
      InjectionProvider<CoreDataManager> mCoreDataManagerProvider,
      InjectionProvider<DeepLinkManager2> mDeepLinkManagerProvider,
      InjectionProvider<IDeepLinkBuilder> mBuilderProvider,
      InjectionProvider<Navigator> mSessionVariablesProvider) {
    return new HgwDeepLinkActivity_MembersInjector(mLanguageServiceProvider, coreGlobalPreferencesProvider, mAlertManagerProvider, mAppRatingBuilderProvider, mGlobalSettingsProvider, mCoreDataManagerProvider, mDeepLinkManagerProvider, mBuilderProvider, mSessionVariablesProvider);
  }

  @Override
  public void injectMembers(HgwDeepLinkActivity instance) {
    // Each provider is asked once per call, so a provider that builds new objects gives every
    // activity its own instance. Fields inherited from the base activity are set first, either
    // directly or through BaseActivityInjector. The three fields declared by this activity follow.
    instance.mLanguageService = mLanguageServiceProvider.get();
    BaseActivityInjector.injectCoreGlobalPreferences(instance, coreGlobalPreferencesProvider.get());
    instance.mAlertManager = mAlertManagerProvider.get();
    BaseActivityInjector.injectMAppRatingBuilder(instance, mAppRatingBuilderProvider.get());
    BaseActivityInjector.injectMGlobalSettingsProvider(instance, mGlobalSettingsProvider.get());
    BaseActivityInjector.injectMCoreDataManager(instance, mCoreDataManagerProvider.get());
    // These static setters let a single field be set without building a full injector.
    injectMDeepLinkManager(instance, mDeepLinkManagerProvider.get());
    injectMBuilder(instance, mBuilderProvider.get());
    injectMSessionVariables(instance, mSessionVariablesProvider.get());
  }

  public static void injectMDeepLinkManager(HgwDeepLinkActivity instance,
      DeepLinkManager2 mDeepLinkManager) {
    instance.mDeepLinkManager = mDeepLinkManager;
  }

  public static void injectMBuilder(HgwDeepLinkActivity instance, IDeepLinkBuilder mBuilder) {
    instance.mBuilder = mBuilder;
  }

  public static void injectMSessionVariables(HgwDeepLinkActivity instance,
      Navigator mSessionVariables) {
    // The Navigator is stored in the field named mSessionVariables, matching the provider that
    // feeds it.
    instance.mSessionVariables = mSessionVariables;
  }
}
