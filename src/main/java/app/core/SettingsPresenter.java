package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.meldalio.oneapp.appratinginterface.cms.IAppRatingSettings;
import com.meldalio.oneapp.cmsinterface.ICmsSettings;
import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.data.cms.IInternalToolSettings;
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings and profile landing: shows the rows that the CMS settings turn on, the languages the
 * app offers, and sends each row's click to its screen.
 */
public class SettingsPresenter extends BasePresenter<SettingsContract.View, SettingsNavigator, Object>
        implements SettingsContract.Presenter {

    /** Taps on the app info that reveal the internal tool's password field. */
    static final int INTERNAL_TOOL_TAPS = 7;

    protected final InFlightModeInteractor inFlightModeInteractor;
    protected final ProfileInteractor profileInteractor;
    protected final IGlobalSettings globalSettings;
    protected final IAppRatingSettings appRatingSettings;
    protected final ICmsSettings cmsSettings;
    protected final TopicSubscriptionInteractor topicSubscriptionInteractor;
    protected final LocationHelper locationHelper;
    protected final ConfigurationInteractor configurationInteractor;
    protected final ISettingCmsSettings settingSettings;
    protected final IInternalToolSettings internalToolSettings;
    protected final FeatureToggle inFlightSettings;

    /** The ISO codes of the languages offered, in the order of the spinner. */
    protected final List<String> languageCodes = new ArrayList<>();
    private int appInfoTaps;
    private View profileWidget;

    public SettingsPresenter(SettingsContract.View view, SettingsNavigator navigator,
            InFlightModeInteractor inFlightModeInteractor, ProfileInteractor profileInteractor,
            IGlobalSettings globalSettings, IAppRatingSettings appRatingSettings, ICmsSettings cmsSettings,
            TopicSubscriptionInteractor topicSubscriptionInteractor, LocationHelper locationHelper,
            ConfigurationInteractor configurationInteractor, ISettingCmsSettings settingSettings,
            IInternalToolSettings internalToolSettings, FeatureToggle inFlightSettings) {
        super(view, navigator, null);
        this.inFlightModeInteractor = inFlightModeInteractor;
        this.profileInteractor = profileInteractor;
        this.globalSettings = globalSettings;
        this.appRatingSettings = appRatingSettings;
        this.cmsSettings = cmsSettings;
        this.topicSubscriptionInteractor = topicSubscriptionInteractor;
        this.locationHelper = locationHelper;
        this.configurationInteractor = configurationInteractor;
        this.settingSettings = settingSettings;
        this.internalToolSettings = internalToolSettings;
        this.inFlightSettings = inFlightSettings;
    }

    /**
     * The rows are set up each time the screen starts: the fragment's views exist from then on,
     * and a recreated view starts empty.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (profileWidget == null && profileInteractor != null) {
            profileWidget = profileInteractor.createProfileWidget(mView.getViewContext());
        }
        if (profileWidget != null) {
            if (profileWidget.getParent() instanceof ViewGroup) {
                ((ViewGroup) profileWidget.getParent()).removeView(profileWidget);
            }
            mView.addProfileWidget(profileWidget);
        }
        mView.setManageCardsVisible(settingSettings.isEnableManageCardDetail());
        // One security row for any of the PIN features.
        if (!(globalSettings.isPinProtectionEnabled() || globalSettings.isEnableProfilePin() || globalSettings.isTvPinResetEnabled())) {
            mView.hideSecurityView();
        }
        if (inFlightSettings == null || !inFlightSettings.isEnabled()) {
            mView.hideInFlightView();
        }
        mView.setRateAppVisible(appRatingSettings.isEnabled());
        mView.setRateCtaVisible(appRatingSettings.isEnabled());
        // Feedback needs both the feedback and the app rating switch.
        mView.setSendFeedbackVisible(appRatingSettings.isEnabled() && appRatingSettings.getSendFeedbackSettings().isEnabled());
        loadLanguages();
    }

    private void loadLanguages() {
        languageCodes.clear();
        List<String> names = new ArrayList<>();
        List<ISupportedLanguagesSettings> supported = cmsSettings.getSupportedLanguages();
        if (supported != null) {
            for (ISupportedLanguagesSettings language : supported) {
                languageCodes.add(language.getIsoCode());
                names.add(language.getName());
            }
        }
        boolean visible = cmsSettings.isEnableChangeAppLanguage() && !names.isEmpty();
        mView.setLanguageVisible(visible);
        if (!visible) {
            return;
        }
        mView.setLanguages(names);
        int current = languageCodes.indexOf(configurationInteractor.getLanguage());
        if (current >= 0) {
            mView.setSelectedLanguage(current);
        }
        mView.setChangeLanguageEnabled(false);
    }

    @Override
    public void onLanguageSelected(int position) {
        // Only a language other than the current one can be applied.
        boolean other = position >= 0 && position < languageCodes.size()
                && !languageCodes.get(position).equals(configurationInteractor.getLanguage());
        mView.setChangeLanguageEnabled(other);
    }

    @Override
    public void onChangeLanguageClicked() {
        int position = mView.getSelectedLanguagePosition();
        if (position < 0 || position >= languageCodes.size()) {
            return;
        }
        String language = languageCodes.get(position);
        configurationInteractor.setLanguage(language);
        if (topicSubscriptionInteractor != null) {
            topicSubscriptionInteractor.onLanguageChanged(language);
        }
        mView.setChangeLanguageEnabled(false);
        mView.scrollToTop();
    }

    @Override
    public void onManageServicesClicked() {
        mRouter.openServiceAndBilling();
    }

    @Override
    public void onManageCreditCardsClicked() {
        mRouter.openPaymentMethods();
    }

    @Override
    public void onManageNotificationsClicked() {
        mRouter.openNotificationsAndConsents();
    }

    @Override
    public void onManageSecurityClicked() {
        mRouter.openSecurity();
    }

    @Override
    public void onShowLegalClicked() {
        mRouter.openLegalDocuments();
    }

    @Override
    public void onRateAppClicked() {
        mRouter.openRating();
    }

    @Override
    public void onSendFeedbackClicked() {
        mRouter.openSendFeedback();
    }

    /** The in-flight settings find the flight's network by location: without the permission the app's system settings open. */
    @Override
    public void onManageInFlightClicked() {
        if (inFlightModeInteractor.hasLocationPermission()) {
            mRouter.openAdditionalSection();
        } else {
            mView.openAppSettings();
        }
    }

    @Override
    public void onAppInfoClicked() {
        appInfoTaps++;
        if (appInfoTaps == INTERNAL_TOOL_TAPS && internalToolSettings != null) {
            mView.setInternalPasswordVisible(true);
        }
    }

    /**
     * The CMS's internal tool settings hold no password to check the entry against, so the tool
     * stays hidden; the field closes.
     */
    @Override
    public void onInternalPasswordEntered(String password) {
        mView.setInternalPasswordVisible(false);
    }

    /** Shown only after a password was accepted, which the configuration does not allow (see above). */
    @Override
    public void onInternalToolClicked() {
    }
}
