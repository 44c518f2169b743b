/*
 * Presents the settings landing list: openAdditionalSection assembles account, settings and about
 * groups from CMS, global and app-rating flags, resolves the language and color-theme
 * descriptions, hands the list to the view, and then listens for activity results to update the
 * screen. The remaining open methods forward to router calls, some also sending an analytics
 * event. languageNames is shared state that loadLanguages rebuilds before the language item is
 * considered.
 */
package app.core;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettings;
import com.meldalio.oneapp.cmsinterface.ICmsSettings;
import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.cms.IInternalToolSettings;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.core.mvx;

public final class SettingsLandingPresenter extends BasePresenter<SettingsAndProfileContract.SettingsAndProfilePresenter, SettingsAndProfileContract.SettingsAndProfileRouter, BaseInteractor> implements SettingsAndProfileContract.SettingsAndProfileNavigator {
    /**
     * Names of supported languages that pass the environment filter, in CMS order; cleared and
     * refilled on every openAdditionalSection.
     */
    protected final List<String> languageNames = new ArrayList<>();
    protected int selectedIndex = 0;
    protected LanguageService languageService;

    /**
     * Dagger Lazy, so each manager is only obtained on the first get(), e.g. the theme manager
     * when openAdditionalSection reads getColorThemeId.
     */
    public Lazy<FeatureManager> lazyFeatureManager;
    public Lazy<ThemeManager> lazyThemeManager;
    protected IMenuEventEmitter menuEventEmitter;
    protected ApiClientFactory environment;
    protected TrackingHelper trackingHelper;
    protected ISettingCmsSettings settingCmsSettings;
    protected FeatureToggle featureToggle;

    IGlobalSettings globalSettings;

    IAppRatingSettings appRatingSettings;

    final AnalyticsTracker analyticsUtil;

    ICmsSettings cmsSettings;

    IInternalToolSettings internalToolSettings;

    public SettingsLandingPresenter(SettingsAndProfileContract.SettingsAndProfilePresenter view,
                                    SettingsAndProfileContract.SettingsAndProfileRouter router,
                                    IMenuEventEmitter menuEventEmitter,
                                    ApiClientFactory environment,
                                    IGlobalSettings globalSettings,
                                    IAppRatingSettings appRatingSettings,
                                    ICmsSettings cmsSettings,
                                    AnalyticsTracker analyticsUtil,
                                    LanguageService languageService,
                                    TrackingHelper trackingHelper,
                                    ISettingCmsSettings settingCmsSettings,
                                    IInternalToolSettings internalToolSettings,
                                    FeatureToggle featureToggle,
                                    Lazy<FeatureManager> lazyFeatureManager,
                                    Lazy<ThemeManager> lazyThemeManager
    ) {
        super(view, router);
        this.menuEventEmitter = menuEventEmitter;
        this.environment = environment;
        this.globalSettings = globalSettings;
        this.appRatingSettings = appRatingSettings;
        this.analyticsUtil = analyticsUtil;
        this.languageService = languageService;
        this.cmsSettings = cmsSettings;
        this.internalToolSettings = internalToolSettings;
        this.trackingHelper = trackingHelper;
        this.settingCmsSettings = settingCmsSettings;
        this.featureToggle = featureToggle;
        this.lazyFeatureManager = lazyFeatureManager;
        this.lazyThemeManager = lazyThemeManager;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onCreate() {
        super.onCreate();
        featureToggle.isEnabled();
    }

    @Override
    public void openAdditionalSection() {
        // The account group always has its header, service and billing, and notifications and
        // consents; payment methods sits between them only when the CMS enables card management.
        final List<BaseSettingObject> optionalSection = new ArrayList<>();
        optionalSection.add(new SettingHeaderItem(languageService.getString(ConsentResourceIds.StringIds.headerAccount)));
        optionalSection.add(new SettingItem(SettingsCategory.SERVICE_AND_BILLING));
        if (settingCmsSettings.isEnableManageCardDetail()) {
            optionalSection.add(new SettingItem(SettingsCategory.PAYMENT_METHODS));
        }
        optionalSection.add(new SettingItem(SettingsCategory.NOTIFICATIONS_AND_CONSENTS));

        final List<BaseSettingObject> additionSection = new ArrayList<>();
        // Security appears when any one of PIN protection, profile PIN or TV PIN reset is enabled.
        if (globalSettings.isPinProtectionEnabled() || globalSettings.isEnableProfilePin() || globalSettings.isTvPinResetEnabled()) {
            additionSection.add(new SettingItem(SettingsCategory.SECURITY));
        }

        // Must run before the check below, because the language item also requires a non-empty
        // languageNames list.
        loadLanguages();
        if (cmsSettings.isEnableChangeAppLanguage()) {
            // All three conditions are needed: e.g. if the environment filter keeps only "fr" but
            // the CMS lists just German and English, languageNames is empty and the item is left
            // out.
            if (cmsSettings.getSupportedLanguages() != null && cmsSettings.getSupportedLanguages().size() != 0 && languageNames.size() != 0) {
                // The description may be null when no supported language's ISO code matches the
                // device language.
                additionSection.add(new SettingItem(SettingsCategory.LANGUAGE, findCurrentLanguageName()));
            }
        }

        final CharSequence theme;
        // Theme id 2 shows the dark label, 1 the light label, and any other id the system label.
        switch (lazyThemeManager.get().getColorThemeId()) {
            case 2:
                theme = (languageService.getString(ConsentResourceIds.StringIds.colorThemeDark));
                break;
            case 1:
                theme = (languageService.getString(ConsentResourceIds.StringIds.colorThemeLight));
                break;
            default:
                theme = (languageService.getString(ConsentResourceIds.StringIds.colorThemeSystem));
                break;
        }
        // The color-theme item is added unconditionally, so the settings group and its header are
        // always shown.
        additionSection.add(new SettingItem(SettingsCategory.COLOR_THEME, theme.toString()));

        if (!additionSection.isEmpty()) {
            optionalSection.add(new SettingHeaderItem(languageService.getString(ConsentResourceIds.StringIds.headerSettings)));
            optionalSection.addAll(additionSection);
        }
        optionalSection.add(new SettingHeaderItem(languageService.getString(ConsentResourceIds.StringIds.headerAbout)));
        optionalSection.add(new SettingItem(SettingsCategory.LEGAL_DOCUMENTS));

        // Send feedback needs both the feedback setting and app rating enabled; rating needs only
        // the latter.
        if (appRatingSettings.getSendFeedbackSettings().isEnabled() && appRatingSettings.isEnabled()) {
            optionalSection.add(new SettingItem(SettingsCategory.SEND_FEEDBACK));
        }

        if (appRatingSettings.isEnabled()) {
            optionalSection.add(new SettingItem(SettingsCategory.RATING));
        }

        if (!optionalSection.isEmpty()) {
            mView.showSettingItems(optionalSection);
        }
        mCompositeDisposable.ˊ(mView.getActivityResultObservable()
                .ˊ(result -> {
                    ActivityResult activityResult = (ActivityResult) result;
                    // resultCode -1 is Activity.RESULT_OK; request code 1 is the one
                    // SettingsNavigator.openRating uses, and the colorThemeDescription extra
                    // becomes the color-theme item's description, so data must be non-null here.
                    if (activityResult.requestCode == 1 && activityResult.resultCode == -1) {
                        mView.updateItemDescription(SettingsCategory.COLOR_THEME, activityResult.data.getStringExtra("colorThemeDescription"));
                        return;
                    }
                    // Request code 2 comes from SettingsNavigator.openPaymentMethods; on success
                    // the tvPinResetMessage extra is shown, and cancelled or other results are
                    // ignored.
                    if (activityResult.requestCode == 2 && activityResult.resultCode == -1) {
                        String message = activityResult.data.getStringExtra("tvPinResetMessage");
                        mView.showTvPinResetMessage(message);
                    }
                }, mvx.ʼ, mvx.ˎ, mvx.ॱ()));
    }

    private void loadLanguages() {
        // Cleared first so repeated calls don't accumulate duplicate names.
        languageNames.clear();

        List<String> filteredLanguagesCode = new ArrayList<>();
        // The filter is split on commas without trimming: "en,fr" keeps codes en and fr, while
        // "en, fr" yields " fr", which matches no code.
        if (!environment.getLanguageFilter().isEmpty()) {
            filteredLanguagesCode.addAll(Arrays.asList(environment.getLanguageFilter().split(",")));
        }
        List<ISupportedLanguagesSettings> supportedLanguages = cmsSettings.getSupportedLanguages();

        if (supportedLanguages != null) {
            for (ISupportedLanguagesSettings language : supportedLanguages) {
                // An empty filter keeps every supported language; otherwise a language stays only
                // if its getCode value is listed.
                if (filteredLanguagesCode.size() == 0 || filteredLanguagesCode.contains(language.getCode())) {
                    languageNames.add(language.getName());
                }
            }
        }
    }

    private String findCurrentLanguageName() {
        // Compares the device language, e.g. "de", with each getIsoCode in CMS order and returns
        // the first matching name, or null; it scans the unfiltered list, so the name found need
        // not be in languageNames.
        String phoneLanguage = Locale.getDefault().getLanguage();
        for (int i = 0; i < cmsSettings.getSupportedLanguages().size(); i++) {
            if (phoneLanguage.equals(cmsSettings.getSupportedLanguages().get(i).getIsoCode())) {
                return cmsSettings.getSupportedLanguages().get(i).getName();
            }
        }
        return null;
    }

    @Override
    public void openServiceAndBilling() {
        mRouter.openLegalDocuments();
    }

    @Override
    public void openPaymentMethods() {
        mRouter.openServiceAndBilling();
    }

    @Override
    public void openNotificationsAndConsents() {
        mRouter.openSecurity();
    }

    /**
     * Branches on the TV PIN reset flag; with SettingsNavigator as router, the true branch starts
     * an activity for result with request code 2, whose result the handler in
     * openAdditionalSection turns into a TV PIN reset message.
     */
    @Override
    public void openSecurity() {
        if (globalSettings.isTvPinResetEnabled()) {
            mRouter.openPaymentMethods();
        } else {
            mRouter.openNotificationsAndConsents();
        }
    }

    @Override
    public void openLegalDocuments() {
        mRouter.openAdditionalSection();
    }

    @Override
    public void openRating() {
        mRouter.openLanguage();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("label", AnalyticsLabel.SETTINGS.toString());
        analyticsUtil.track("rate_the_app_cta", analyticsEvent);
    }

    @Override
    public void openLanguage() {
        mRouter.openSendFeedback();
    }

    @Override
    public void openSendFeedback() {
        mRouter.openRating();
    }

    @Override
    public void openColorTheme() {
        mRouter.openColorTheme();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("label", AnalyticsLabel.SETTINGS.toString());
        analyticsUtil.track("send_feedback", analyticsEvent);
    }
}
