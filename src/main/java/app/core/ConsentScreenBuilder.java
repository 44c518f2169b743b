/*
 * Turns the setting area's navigation into intents and wires presenters into the consent and legal
 * documents screens. Most landing rows become intents addressed by class name through byName,
 * while security comes from the screen lock builder of the located component. All consent screens
 * wired by one builder share its ConsentModelStream and a single lazily created ConsentApi, so a
 * count or profile id published by one screen is seen by the others. profileRepository and logOut
 * are public fields read at wiring time, so they must be assigned before a screen is wired for its
 * presenter to get them.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.setting.components.legaldocumentslist.LegalDocumentsListActivity;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentFragment;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsRouter;

import java.util.List;
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider;

/**
 * The setting module's builder: creates the intents of its screens and gives each screen that it
 * is handed its presenter, router and interactor.
 */
public class ConsentScreenBuilder implements SettingBuilder {

    /**
     * Kept for the builder's life and handed on at each wiring; the two settings providers are
     * asked for their settings every time a legal documents screen is wired.
     */
    protected final LanguageService languageService;
    protected final ApiClientFactory apiClientFactory;
    protected final ISettingCmsSettingsProvider settingCmsSettingsProvider;
    protected final IGlobalSettingsProvider globalSettingsProvider;

    public ConsentScreenBuilder(LanguageService languageService, ApiClientFactory apiClientFactory,
            ISettingCmsSettingsProvider settingCmsSettingsProvider, IGlobalSettingsProvider globalSettingsProvider) {
        this.languageService = languageService;
        this.apiClientFactory = apiClientFactory;
        this.settingCmsSettingsProvider = settingCmsSettingsProvider;
        this.globalSettingsProvider = globalSettingsProvider;
    }

    @Override
    public Intent createLegalDocumentsIntent(Context context) {
        // The one landing target referenced by class, so it is checked at compile time, unlike the
        // byName targets.
        return new Intent(context, LegalDocumentsListActivity.class);
    }

    // The landing's other rows lead to screens that are not in the build yet; they are opened by
    // class name.
    @Override
    public Intent createServiceAndBillingIntent(Context context) {
        return byName(context, "com.meldalio.oneapp.billing.components.servicesandbillingaccount.ServicesAndBillingAccountActivity");
    }

    @Override
    public Intent createPaymentMethodsIntent(Context context) {
        return byName(context, "com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity");
    }

    @Override
    public Intent createNotificationsAndConsentsIntent(Context context) {
        return byName(context, "com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity");
    }

    @Override
    public Intent createSecurityIntent(Context context) {
        // The located component is cast to ScreenLockComponent; if it does not implement that
        // interface this throws ClassCastException when the row is opened.
        return ((ScreenLockComponent) ServiceLocator.getComponent()).screenLockBuilder().createManageScreenLockIntent(context);
    }

    @Override
    public Intent createAdditionalSectionIntent(Context context) {
        return byName(context, "com.meldalio.oneapp.inflight.components.manageinflight.ManageInFlightActivity");
    }

    @Override
    public Intent createSendFeedbackIntent(Context context) {
        return byName(context, "com.meldalio.oneapp.apprating.components.userfeedback.UserFeedbackActivity");
    }

    @Override
    public Intent createRatingIntent(Context context) {
        return byName(context, "com.meldalio.oneapp.apprating.components.appratingscreen.AppRatingActivity");
    }

    @Override
    public Intent createProfileIntent(Context context) {
        return byName(context, "com.meldalio.oneapp.service.components.setupprofile.SetUpProfileActivity");
    }

    private static Intent byName(Context context, String className) {
        // setClassName pairs the context's package with the given class name; nothing checks the
        // class here, so a name without a matching declared activity only surfaces as an error
        // when the intent is started.
        return new Intent().setClassName(context, className);
    }

    /** The consent settings as last loaded, shared by the consent screens. */
    public ConsentModelStream consentModelStream = new ConsentModelStream();
    /** Reads the user's profiles (the consents are the first profile's). */
    public AddonsRepository profileRepository;
    /** Ends the user's session. */
    public Runnable logOut = () -> { };
    /**
     * Created on first use by consentApi() and then reused for every screen wired by this builder.
     */
    private ConsentApi consentApi;

    /**
     * synchronized so two screens wired at once from different threads still end up with one
     * client instead of two.
     */
    private synchronized ConsentApi consentApi() {
        if (consentApi == null) {
            consentApi = new ConsentClient(apiClientFactory).apiInterface;
        }
        return consentApi;
    }

    /** The consent endpoints of the backend. */
    private static final class ConsentClient extends ApiClient<ConsentApi> {
        ConsentClient(ApiClientFactory factory) {
            // Points the consent client at the base URL the factory reports.
            super(factory, null, factory.getBaseUrl(), ConsentApi.class);
        }
    }

    public void addView(ConsentSettingsActivity activity) {
        // Each activity gets its own router, but the stream, API and repository are the builder's
        // shared ones.
        activity.setPresenter(new ConsentSettingsPresenter(activity, new ConsentSettingsRouter(activity, languageService),
                consentApi(), profileRepository, consentModelStream));
    }

    /** A consent page of these consents. */
    public void setUpFragment(PrivacyConsentFragment fragment, List<Consent> consents) {
        // requireActivity throws IllegalStateException if the fragment is not yet attached, so
        // call this once the fragment has its activity.
        fragment.setPresenter(new ConsentsPresenterImpl(fragment,
                new ConsentSettingsRouter(fragment.requireActivity(), languageService), consents, consentApi(),
                consentModelStream, profileRepository, logOut));
    }

    /** The consent bottom sheet of these consents. */
    public void setUpBottomSheet(com.meldalio.oneapp.setting.components.consents.view.consent.PrivacyConsentBottomSheetFragment fragment,
            List<Consent> consents) {
        // Same wiring as a page fragment; the presenter checks whether its view is a
        // BottomSheetFragment when it sets up its form.
        fragment.setPresenter(new ConsentsPresenterImpl(fragment,
                new ConsentSettingsRouter(fragment.requireActivity(), languageService), consents, consentApi(),
                consentModelStream, profileRepository, logOut));
    }

    /** The presenter of the privacy and notification consent checkbox screens. */
    public com.meldalio.oneapp.setting.ConsentPresenter consentPresenter(Context context) {
        // Unlike the wired screens, this presenter is returned to the caller and gets only a
        // BaseRouter on the given context, not a view.
        return new com.meldalio.oneapp.setting.ConsentPresenter(new BaseRouter(context), consentApi(), profileRepository,
                consentModelStream);
    }

    /** The onboarding's consents summary. */
    public void bind(com.meldalio.oneapp.auth.components.consentsummary.ConsentSummaryFragment fragment) {
        fragment.setPresenter(new ConsentSummaryPresenter(fragment, new BaseRouter(fragment.requireActivity()),
                consentApi(), profileRepository, consentModelStream));
    }

    public void addView(LegalDocumentsListActivity activity) {
        // The presenter gets what both providers return at this moment, while the interactor keeps
        // the provider itself.
        activity.setPresenter(new LegalDocumentsListPresenter(activity,
                new LegalDocumentsInteractorImpl(settingCmsSettingsProvider), new LegalDocumentsRouterImpl(activity),
                languageService, apiClientFactory, settingCmsSettingsProvider.getSettingSettings(),
                globalSettingsProvider.getGlobalSettings()));
    }
}
