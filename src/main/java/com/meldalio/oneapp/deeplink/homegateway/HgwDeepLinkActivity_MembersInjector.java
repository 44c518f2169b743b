/*
 * Fills the dependency fields of HgwDeepLinkActivity from nine Provider objects. The constructor
 * or the static create method stores one provider for each dependency without calling any of them.
 * Nothing is resolved until injectMembers runs, which calls get() on each provider and hands the
 * value to the activity. Two values are written straight to activity fields, four go through
 * BaseActivityInjector setters, and three go through the static setters at the bottom of this
 * class.
 */
package com.meldalio.oneapp.deeplink.homegateway;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

import app.core.RatingAdapterFactory;
import app.core.BaseActivityInjector;
import app.core.IDeepLinkBuilder;
import app.core.IDeepLinkManager;
import app.core.CoreDataManager;
import app.core.FeatureManager;
import app.core.LanguageService;
import app.core.AlertManager;
import app.core.Navigator;
import app.core.MembersInjector;
import javax.inject.Provider;

public final class HgwDeepLinkActivity_MembersInjector implements MembersInjector<HgwDeepLinkActivity> {
  /**
   * Some field names follow the activity field they fill, not the type they supply:
   * coreGlobalPreferencesProvider yields a FeatureManager and mSessionVariablesProvider yields a
   * Navigator.
   */
  private final Provider<LanguageService> mLanguageServiceProvider;

  private final Provider<FeatureManager> coreGlobalPreferencesProvider;

  private final Provider<AlertManager> mAlertManagerProvider;

  private final Provider<RatingAdapterFactory> mAppRatingBuilderProvider;

  private final Provider<IGlobalSettingsProvider> mGlobalSettingsProvider;

  private final Provider<CoreDataManager> mCoreDataManagerProvider;

  private final Provider<IDeepLinkManager> mDeepLinkManagerProvider;

  private final Provider<IDeepLinkBuilder> mBuilderProvider;

  private final Provider<Navigator> mSessionVariablesProvider;

  /**
   * Only stores the providers. No get() call happens here, so building the injector does not
   * create any dependency.
   */
  public HgwDeepLinkActivity_MembersInjector(
      Provider<LanguageService> mLanguageServiceProvider,
      Provider<FeatureManager> coreGlobalPreferencesProvider,
      Provider<AlertManager> mAlertManagerProvider,
      Provider<RatingAdapterFactory> mAppRatingBuilderProvider,
      Provider<IGlobalSettingsProvider> mGlobalSettingsProvider,
      Provider<CoreDataManager> mCoreDataManagerProvider,
      Provider<IDeepLinkManager> mDeepLinkManagerProvider,
      Provider<IDeepLinkBuilder> mBuilderProvider,
      Provider<Navigator> mSessionVariablesProvider) {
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
   * Forwards the nine providers to the constructor in the same order. All nine provider types are
   * distinct, so passing arguments in the wrong order fails to compile instead of filling the
   * wrong field.
   */
  public static MembersInjector<HgwDeepLinkActivity> create(
      Provider<LanguageService> mLanguageServiceProvider,
      Provider<FeatureManager> coreGlobalPreferencesProvider,
      Provider<AlertManager> mAlertManagerProvider,
      Provider<RatingAdapterFactory> mAppRatingBuilderProvider,
      Provider<IGlobalSettingsProvider> mGlobalSettingsProvider,
      Provider<CoreDataManager> mCoreDataManagerProvider,
      Provider<IDeepLinkManager> mDeepLinkManagerProvider,
      Provider<IDeepLinkBuilder> mBuilderProvider,
      Provider<Navigator> mSessionVariablesProvider) {
    return new HgwDeepLinkActivity_MembersInjector(mLanguageServiceProvider, coreGlobalPreferencesProvider, mAlertManagerProvider, mAppRatingBuilderProvider, mGlobalSettingsProvider, mCoreDataManagerProvider, mDeepLinkManagerProvider, mBuilderProvider, mSessionVariablesProvider);
  }

  @Override
  public void injectMembers(HgwDeepLinkActivity instance) {
    // mLanguageService and mAlertManager are assigned directly, so those fields must be visible
    // from this package.
    instance.mLanguageService = mLanguageServiceProvider.get();
    BaseActivityInjector.injectCoreGlobalPreferences(instance, coreGlobalPreferencesProvider.get());
    instance.mAlertManager = mAlertManagerProvider.get();
    BaseActivityInjector.injectMAppRatingBuilder(instance, mAppRatingBuilderProvider.get());
    BaseActivityInjector.injectMGlobalSettingsProvider(instance, mGlobalSettingsProvider.get());
    BaseActivityInjector.injectMCoreDataManager(instance, mCoreDataManagerProvider.get());
    injectMDeepLinkManager(instance, mDeepLinkManagerProvider.get());
    injectMBuilder(instance, mBuilderProvider.get());
    injectMSessionVariables(instance, mSessionVariablesProvider.get());
  }

  /**
   * These static setters assign one field at a time and are reused by injectMembers. The target
   * fields on HgwDeepLinkActivity therefore cannot be private.
   */
  public static void injectMDeepLinkManager(HgwDeepLinkActivity instance,
      IDeepLinkManager mDeepLinkManager) {
    instance.mDeepLinkManager = mDeepLinkManager;
  }

  public static void injectMBuilder(HgwDeepLinkActivity instance, IDeepLinkBuilder mBuilder) {
    instance.mBuilder = mBuilder;
  }

  public static void injectMSessionVariables(HgwDeepLinkActivity instance,
      Navigator mSessionVariables) {
    instance.mSessionVariables = mSessionVariables;
  }
}
