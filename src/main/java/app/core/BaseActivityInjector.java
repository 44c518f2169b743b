/*
 * Static setters that write dependencies straight into a BaseActivity's fields, one field per
 * method, so code outside the activity can fill them. Each setter assigns its argument without any
 * check, so a null argument is stored as it is.
 */
package app.core;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;

/**
 * Sets the injected fields that every BaseActivity has, one field a call.
 */
public final class BaseActivityInjector {

    /**
     * Never instantiated; the class holds only static methods.
     */
    private BaseActivityInjector() {
    }

    public static void injectMLanguageService(BaseActivity<?> instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    /**
     * The FeatureManager is stored in the field named coreGlobalPreferences.
     */
    public static void injectCoreGlobalPreferences(BaseActivity<?> instance, FeatureManager coreGlobalPreferences) {
        instance.coreGlobalPreferences = coreGlobalPreferences;
    }

    public static void injectMAlertManager(BaseActivity<?> instance, AlertManager alertManager) {
        instance.mAlertManager = alertManager;
    }

    public static void injectMAppRatingBuilder(BaseActivity<?> instance, RatingAdapterFactory appRatingBuilder) {
        instance.mAppRatingBuilder = appRatingBuilder;
    }

    public static void injectMGlobalSettingsProvider(BaseActivity<?> instance, IGlobalSettingsProvider globalSettingsProvider) {
        instance.mGlobalSettingsProvider = globalSettingsProvider;
    }

    public static void injectMCoreDataManager(BaseActivity<?> instance, CoreDataManager coreDataManager) {
        instance.mCoreDataManager = coreDataManager;
    }
}
