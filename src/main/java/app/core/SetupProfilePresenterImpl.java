/*
 * Drives the setup-profile screen. When the interactor has no password encryptor, onCreate closes
 * the view and routes away. Otherwise it sets up the username, email, password and repeat-password
 * fields with rules from the CMS settings and collects them in a form. It subscribes to the form's
 * validation results so each true result submits the profile through CompleteProfileConsumer.
 * showSetupResult handles the interactor's reply, and onDismiss disposes the form subscription.
 * CompleteProfileConsumer reads validationMethod, analytics, settings and the view directly from
 * this presenter.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import android.text.InputFilter;

import app.core.SetupProfileContract.SetupProfileInteractor;
import app.core.SetupProfileContract.SetupProfilePresenter;
import app.core.SetupProfileContract.SetupProfileRouter;
import app.core.SetupProfileContract.SetupProfileView;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.profile.SetupProfileResult;
import com.meldalio.oneapp.serviceinterface.cms.IManageProfile;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.cms.ProfileValidationMethod;

import java.util.HashMap;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.Functions;

public final class SetupProfilePresenterImpl extends BasePresenter<SetupProfileView, SetupProfileRouter, SetupProfileInteractor> implements SetupProfilePresenter {
    protected AnalyticsTracker analytics;
    /**
     * Cap applied as an input length filter on both password fields; with 128, typing stops at 128
     * characters.
     */
    protected int maxPasswordLength = 128;
    protected IServiceCmsSettings settings;
    protected LanguageService stringProvider;
    protected CompositeDisposable subscriptions;
    /**
     * Read from the settings once when the presenter is built and never reassigned, so field
     * choice in onCreate, submit and showSetupResult all use the same method.
     */
    final ProfileValidationMethod validationMethod;
    protected TrackingHelper sessionManager;

    public SetupProfilePresenterImpl(SetupProfileView profileSetupView, SetupProfileInteractor profileSetupInteractor, SetupProfileRouter profileSetupRouter, IServiceCmsSettings iServiceCmsSettings, LanguageService languageService, AnalyticsTracker analyticsService, TrackingHelper trackingHelper) {
        super(profileSetupView, profileSetupRouter, profileSetupInteractor);
        this.settings = iServiceCmsSettings;
        this.stringProvider = languageService;
        this.validationMethod = this.settings.getSetupProfile().getProfileValidationMethod();
        this.analytics = analyticsService;
        this.sessionManager = trackingHelper;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Without an encryptor the form is not built; the screen closes and the router opens
        // profile setup instead.
        if (this.mInteractor.hasPasswordEncryptor()) {
            HashMap hashMap;
            // With usernames enabled, the field shown depends on the validation method; with them
            // disabled, the username field is hidden and given the disabled hint.
            if (this.settings.getSetupProfile().isUsernameEnabled()) {
                if (this.validationMethod == ProfileValidationMethod.EMAIL) {
                    this.mView.setUsernameHint(this.stringProvider.getString(StringIds.emailUsernameHint, new Object[0]));
                }
                this.mView.showValidationMethod(this.validationMethod);
            } else {
                this.mView.hideUsernameField();
                this.mView.setUsernameHint(this.stringProvider.getString(StringIds.usernameDisabledHint, new Object[0]));
            }
            // The username field gets a length rule of 5 to 32 plus the PASSWORD_FORMAT rule, with
            // results shown in the username rules view.
            this.mView.getUsernameField().setFormFieldBuilder(FormFieldBuilder.of(new LengthValidator(5, 32), this.stringProvider.getString(StringIds.passwordLengthHint, new Object[0])).addRule(FormFieldType.PASSWORD_FORMAT, this.stringProvider.getString(StringIds.passwordFormatError, new Object[0])).setResultView(this.mView.getUsernameRules()));
            this.mView.getEmailField().setFormFieldBuilder(FormFieldBuilder.of(FormFieldType.REQUIRED, this.stringProvider.getString(StringIds.requiredError, new Object[0])).addRule(FormFieldType.NOT_EMPTY, this.stringProvider.getString(StringIds.requiredHint, new Object[0])));
            IManageProfile manageProfile = this.settings.getManageProfile();
            // Each message map supplies the count the localized string fills in; for a minimum of
            // 8, the characters entry holds 8.
            hashMap = new HashMap();
            hashMap.put("characters", Integer.valueOf(manageProfile.getMinPasswordLength()));
            FormFieldBuilder addRule = FormFieldBuilder.of(new MinLengthRule(manageProfile.getMinPasswordLength()), this.stringProvider.getString(StringIds.minCharactersError, hashMap));
            // Each optional rule is added only when its minimum is above zero, so a zero setting
            // adds no rule and no message; the minimum-length rule is always present.
            if (manageProfile.getMinLowerCaseLetters() > 0) {
                hashMap = new HashMap();
                hashMap.put("characters", Integer.valueOf(manageProfile.getMinLowerCaseLetters()));
                addRule.addRule(new MinLowerCaseRule(manageProfile.getMinLowerCaseLetters()), this.stringProvider.getString(StringIds.minLowerCaseError, hashMap));
            }
            if (manageProfile.getMinUpperCaseLetters() > 0) {
                hashMap = new HashMap();
                hashMap.put("characters", Integer.valueOf(manageProfile.getMinUpperCaseLetters()));
                addRule.addRule(new MinUpperCaseRule(manageProfile.getMinUpperCaseLetters()), this.stringProvider.getString(StringIds.minUpperCaseError, hashMap));
            }
            if (manageProfile.getMinCountOfNumbers() > 0) {
                hashMap = new HashMap();
                hashMap.put("digits", Integer.valueOf(manageProfile.getMinCountOfNumbers()));
                addRule.addRule(new MinDigitsRule(manageProfile.getMinCountOfNumbers()), this.stringProvider.getString(StringIds.minDigitsError, hashMap));
            }
            if (manageProfile.getMinCountOfSpecialCharacters() > 0) {
                // This message is formatted from positional arguments, the count and the allowed
                // characters, rather than from a map.
                addRule.addRule(new SpecialCharactersRule(manageProfile.getSpecialCharacters(), manageProfile.getMinCountOfSpecialCharacters()), this.stringProvider.getString(StringIds.specialCharactersError, Integer.valueOf(manageProfile.getMinCountOfSpecialCharacters()), manageProfile.getSpecialCharacters()));
            }
            addRule.setResultView(this.mView.getPasswordRules());
            this.mView.getPasswordField().setFormFieldBuilder(addRule);
            ((AppEditText) this.mView.getPasswordField()).setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxPasswordLength)});
            // The repeat field is required and must also match the current password text.
            this.mView.getRepeatPasswordField().setFormFieldBuilder(FormFieldBuilder.of(FormFieldType.REQUIRED, this.stringProvider.getString(StringIds.requiredError, new Object[0])).addRule(new StringRule() {
                @Override
                public final boolean check(Object value) {
                    return isValid((String) value);
                }

                // The repeated password matches only a non-empty password field with the same text.
                @Override
                public final boolean isValid(String value) {
                    // Reads the password field at check time, so editing the password changes
                    // whether the repeat field still matches; an empty password never matches.
                    return !SetupProfilePresenterImpl.this.mView.getPasswordField().getText().isEmpty()
                            && SetupProfilePresenterImpl.this.mView.getPasswordField().getText().equals(value);
                }
            }, this.stringProvider.getString(StringIds.repeatPasswordMismatch, new Object[0])));
            ((AppEditText) this.mView.getRepeatPasswordField()).setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxPasswordLength)});
            // Password and repeat fields always join the form. The login field joins only when
            // usernames are enabled, and the validation method chooses which field it is.
            this.mForm = ConsentForm.create().addField(this.mView.getPasswordField()).addField(this.mView.getRepeatPasswordField()).setSubmitButton(this.mView.getSubmitButton());
            if (this.settings.getSetupProfile().isUsernameEnabled()) {
                this.mForm.addField(this.validationMethod == ProfileValidationMethod.EMAIL ? this.mView.getEmailField() : this.mView.getUsernameField());
            }
            // A fresh composite holds only the validation subscription, which onDismiss disposes.
            this.subscriptions = new CompositeDisposable();
            // Submit the profile only for validation results that are true.
            Observable validationResults = this.mForm.validationResults();
            IsTrueFilter isTrueFilter = IsTrueFilter.INSTANCE;
            ObjectHelper.requireNonNull(isTrueFilter, "predicate is null");
            Observable filtered = new ObservableFilter<>(validationResults, isTrueFilter);
            // Each true result triggers a submit, so several valid emissions lead to several
            // setupProfile calls. Errors go to RxJava's default handler.
            this.subscriptions.add((RxJavaPlugins.onAssembly(filtered)).subscribe(new CompleteProfileConsumer(this), Functions.ERROR_HANDLER, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            return;
        }
        this.mView.finish();
        this.mRouter.openProfileSetup();
    }

    @Override
    public final void showSetupResult(SetupProfileResult setupProfileResult, Profile profile) {
        // On success the session is marked logged in when the sent profile has a user name or a
        // password; then the form is cleared and the view finished.
        if (SetupProfileResult.SUCCESS.equals(setupProfileResult)) {
            if (!(profile.getUserName() == null && profile.getPassword() == null)) {
                this.sessionManager.setLoggedIn(true);
            }
            this.mForm.clear();
            this.mView.finish();
            String string = this.stringProvider.getString(StringIds.profileSetupSuccess, new Object[0]);
            this.mView.setEmailHint(string);
            return;
        }
        // On any other result the form shows its errors and resets its fields before the message
        // is chosen.
        this.mForm.showErrors();
        this.mForm.resetFields();
        // In email mode the message goes on the email field, using a dedicated text for an
        // existing username and the result's own message otherwise. In username mode the username
        // field is flagged and the result's message is shown as a screen error.
        if (this.validationMethod == ProfileValidationMethod.EMAIL) {
            String string;
            if (SetupProfileResult.EXISTING_USERNAME.equals(setupProfileResult)) {
                string = this.stringProvider.getString(StringIds.existingUsernameError, new Object[0]);
                this.mView.getEmailField().setError(string);
                return;
            }
            string = this.stringProvider.getString(setupProfileResult.getMessageResId(), new Object[0]);
            this.mView.getEmailField().setError(string);
            return;
        }
        this.mView.getUsernameField().setError(".");
        String string2 = this.stringProvider.getString(setupProfileResult.getMessageResId(), new Object[0]);
        this.mView.showError(string2);
    }

    @Override
    public final ResultTransformer<SetupProfileResult> getSetupResultSource() {
        // Initializes the composer factory on each call, then builds a transformer over the view's
        // context and the io scheduler; the interactor applies it to the create-profile Single.
        NetworkErrorComposerFactory.initialize();
        return NetworkErrorComposerFactory.compose(this.mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // The null check lets onDismiss run after onCreate returned early without subscribing;
        // nulling the field makes a second call a no-op.
        if (this.subscriptions != null) {
            this.subscriptions.dispose();
            this.subscriptions.clear();
            this.subscriptions = null;
        }
    }
}
