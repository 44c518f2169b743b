/*
 * Drives the manage-profile screen. onCreate starts the interactor, and each loaded profile either
 * routes to a verify or edit sheet or builds the form a single time from CMS field settings.
 * Editable fields are kept in ConsentField members, which the static saveProfile reads back and
 * passes to the interactor. onSaveResult then updates account flags and leaves, or shows an error.
 * Form validity is observed from onStart until onStop through subscriptions. The static helpers
 * take the presenter as an argument so separate listener and consumer classes can call them.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import com.meldalio.oneapp.core.data.cms.IField;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.cms.IManageProfile;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.ProfileStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public final class ManageProfilePresenter extends BasePresenter<ManageProfileContract.View, ManageProfileContract.Router, ManageProfileContract.Interactor>
        implements ManageProfileContract.Presenter {
    /**
     * Each field member is set only when its form entry was created and is not read-only. One
     * stays null if the key is hidden, absent or read-only, and saveProfile then sends null for
     * it.
     */
    protected ConsentField<String> emailField;
    protected ConsentField<DateTime> birthDateField;
    protected ConsentField<Gender> genderField;
    protected ConsentField<String> userNameField;
    protected ConsentField<String> familyNameField;
    protected ConsentField<String> givenNameField;
    protected ConsentField<String> mobilePhoneField;
    protected ConsentField<String> fixedPhoneField;

    /**
     * Set to true for VERIFICATION_PENDING or VERIFIED and never reset. When true, buildForm
     * disables the name, birth date and gender entries.
     */
    protected boolean verificationPending;

    protected IMenuDataManager menuDataManager;
    protected AnalyticsTracker tracker;
    protected IServiceCmsSettings settings;
    protected TrackingHelper accountState;
    protected LanguageService stringResolver;
    protected PhoneNumberTool phoneFormatter;
    protected AnalyticsConfig emailVerifier;
    protected ManageableAssetsFilter fieldGrouper;
    protected ConsentSettingsLoader navigator;

    /**
     * Holds only the form-validity subscription. It is replaced by observeFormValidity, then
     * cleared and nulled in onStop.
     */
    protected CompositeDisposable subscriptions;

    public ManageProfilePresenter(ManageProfileContract.View view, ManageProfileContract.Interactor interactor,
                                  ManageProfileContract.Router router, IServiceCmsSettings settings, PhoneNumberTool phoneNumberTool,
                                  LanguageService stringResolver, AnalyticsTracker tracker, TrackingHelper accountState, AnalyticsConfig emailVerifier,
                                  ManageableAssetsFilter reverseProvider, IMenuDataManager menuDataManager, ConsentSettingsLoader navigator
    ) {
        super(view, router, interactor);

        this.settings = settings;
        this.stringResolver = stringResolver;
        this.phoneFormatter = phoneNumberTool;
        this.tracker = tracker;
        this.accountState = accountState;
        this.emailVerifier = emailVerifier;
        this.fieldGrouper = reverseProvider;
        this.menuDataManager = menuDataManager;
        this.navigator = navigator;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInteractor.init();

        if (mView.shouldOpenSheet()) {
            openProfileSheet(true);
        }
    }

    @Override
    public void onSaveClick() {
        mView.showSaving();
    }

    @Override
    public void onProfileLoaded(Profile profile) {
        // When visible, INITIALIZED and CREATED profiles open the verify or edit sheet and finish
        // this view. Other statuses build the form. The hidden branch never calls setProfileId,
        // yet saveProfile and openProfileSheet read the id back from the view.
        boolean mViewVisible = mView.isVisible();

        if (mViewVisible) {
            switch (profile.getStatus()) {
                case INITIALIZED:
                    mView.openFullBottomSheetFragment(mRouter.createVerifyFragment(profile.getId()));
                    mView.finish();
                    break;
                case CREATED:
                    mView.openFullBottomSheetFragment(mRouter.createEditFragment(profile.getId()));
                    mView.finish();
                    break;
                default:
                    showVerificationStatus(profile.getStatus());
                    buildForm(profile);
                    mView.setProfileId(profile.getId());
                    mView.showContent();
                    break;
            }
        } else {
            showVerificationStatus(profile.getStatus());
            buildForm(profile);
            mView.showContent();
        }
    }

    private void showVerificationStatus(ProfileStatus status) {
        // Any other status leaves verificationPending and the status banner untouched.
        if (!status.equals(ProfileStatus.VERIFICATION_PENDING) && !status.equals(ProfileStatus.VERIFIED)) {
            return;
        }

        verificationPending = true;

        if (status.equals(ProfileStatus.VERIFICATION_PENDING)) {
            mView.setVerificationStatus(ServiceScreenResourceIds.ButtonId.VERIFICATION_PENDING,
                    stringResolver.getString(ServiceScreenResourceIds.StringId.STATUS_PENDING_MESSAGE));
        } else {
            mView.setVerificationStatus(ServiceScreenResourceIds.ButtonId.VERIFIED,
                    stringResolver.getString(ServiceScreenResourceIds.StringId.STATUS_VERIFIED_MESSAGE));
        }
    }

    private boolean isFieldHidden(String key, IField field) {
        // The "identifier" key is hidden whenever usernames are disabled in the setup-profile
        // settings, whatever its own hidden flag says.
        if (key.equals("identifier") && !settings.getSetupProfile().isUsernameEnabled()) {
            return true;
        }

        return field.isHidden();
    }

    private void buildForm(final Profile profile) {
        // The form is built only once. Later profile emissions still update the verification
        // banner but do not refresh field values.
        if (mForm != null) {
            return;
        }

        mForm = ConsentForm.create(false);

        // Fields are grouped using the reverse-name setting, and groups and fields are visited in
        // the map's iteration order.
        Map<IManageProfile.GroupType, LinkedHashMap<String, IField>> fields = ManageableAssetsFilter
                .groupFields(settings.getManageProfile().getFields(), settings.getManageProfile().isEnableReverseName());

        for (Map.Entry<IManageProfile.GroupType, LinkedHashMap<String, IField>> fieldMap : fields.entrySet()) {
            // A group title is added only if at least one field in the group passes isFieldHidden.
            boolean visible = false;
            for (Map.Entry<String, IField> fieldInGroup : fieldMap.getValue().entrySet()) {
                if (!isFieldHidden(fieldInGroup.getKey(), fieldInGroup.getValue())) {
                    visible = true;
                    break;
                }
            }

            if (visible) {
                mView.addGroupTitle(stringResolver.getString(fieldMap.getKey().getStringResId()));
            }
            // isFirst stays true until a field leaves a non-null formField. The change-password
            // button and entries nulled by verificationPending therefore do not clear it.
            boolean isFirst = true;

            for (Map.Entry<String, IField> entry : fieldMap.getValue().entrySet()) {
                String key = entry.getKey();
                IField field = entry.getValue();
                if (isFieldHidden(key, field)) {
                    continue;
                }

                FormFieldBuilder builder = null;
                ConsentField formField = null;

                // Keys not listed here create nothing and are skipped.
                switch (key) {
                    case "identifier":
                        formField = mView.addTextField(isFirst, stringResolver.getString(ServiceScreenResourceIds.StringId.USERNAME_LABEL),
                                stringResolver.getString(ServiceScreenResourceIds.StringId.USERNAME_HINT), profile.getUserName(), false,
                                ServiceScreenResourceIds.ViewId.USERNAME);

                        // Read-only entries are still shown, but are not kept for saving, so their
                        // value is sent as null.
                        if (!field.isReadonly()) {
                            userNameField = formField;
                        }
                        break;
                    case "firstName":
                        formField = mView.addTextField(isFirst, stringResolver.getString(ServiceScreenResourceIds.StringId.FIRST_NAME_LABEL),
                                stringResolver.getString(ServiceScreenResourceIds.StringId.FIRST_NAME_HINT), profile.getGivenName(), false,
                                ServiceScreenResourceIds.ViewId.FIRST_NAME);

                        if (!field.isReadonly()) {
                            givenNameField = formField;
                        }

                        // The member keeps the disabled field, so saveProfile still sends its
                        // value. Nulling formField keeps it out of mForm and its validation, and
                        // leaves isFirst unchanged.
                        if (verificationPending) {
                            formField.setEnabled(false);
                            formField = null;
                        }
                        break;
                    case "lastName":
                        formField = mView.addTextField(isFirst, stringResolver.getString(ServiceScreenResourceIds.StringId.FAMILY_NAME_LABEL),
                                stringResolver.getString(ServiceScreenResourceIds.StringId.FAMILY_NAME_HINT), profile.getFamilyName(), false,
                                ServiceScreenResourceIds.ViewId.FAMILY_NAME);

                        if (!field.isReadonly()) {
                            familyNameField = formField;
                        }

                        if (verificationPending) {
                            formField.setEnabled(false);
                            formField = null;
                        }
                        break;
                    case "dateOfBirth":
                        field.isMandatory();
                        formField = mView.addDateField(isFirst, stringResolver.getString(ServiceScreenResourceIds.StringId.BIRTH_DATE_LABEL),
                                profile.getBirthDate(), ServiceScreenResourceIds.ViewId.BIRTH_DATE);

                        if (!field.isReadonly()) {
                            birthDateField = formField;
                        }

                        if (verificationPending) {
                            formField.setEnabled(false);
                            formField = null;
                        }
                        break;
                    case "gender":
                        List<Pair<Gender, String>> genders = new ArrayList<>();
                        genders.add(new Pair<>(Gender.MALE,
                                stringResolver.getString(ServiceScreenResourceIds.StringId.GENDER_MALE).toString()));
                        genders.add(new Pair<>(Gender.FEMALE,
                                stringResolver.getString(ServiceScreenResourceIds.StringId.GENDER_FEMALE).toString()));
                        genders.add(new Pair<>(Gender.WONT_TELL,
                                stringResolver.getString(ServiceScreenResourceIds.StringId.GENDER_WONT_TELL).toString()));

                        // The indexes match the order of the genders list above: 0 male, 1 female,
                        // 2 won't tell. -1 means no option is preselected. The profile's value is
                        // compared with each Gender's getGender() value.
                        int selectedGenderIndex = -1;
                        if (profile.getGender() != null) {
                            if (profile.getGender().equals(Gender.MALE.getGender())) {
                                selectedGenderIndex = 0;
                            } else if (profile.getGender().equals(Gender.FEMALE.getGender())) {
                                selectedGenderIndex = 1;
                            } else if (profile.getGender().equals(Gender.WONT_TELL.getGender())) {
                                selectedGenderIndex = 2;
                            }
                        }

                        // The GENDER_WONT_TELL string is passed in this argument slot only when it
                        // is non-empty; an empty string becomes null.
                        CharSequence error =
                                stringResolver.getString(ServiceScreenResourceIds.StringId.GENDER_WONT_TELL);
                        formField = mView.addGenderField(
                                isFirst,
                                stringResolver.getString(ServiceScreenResourceIds.StringId.GENDER_LABEL),
                                genders,
                                selectedGenderIndex,
                                error.length() == 0 ? null : error,
                                stringResolver.getString(ServiceScreenResourceIds.StringId.FIELD_REQUIRED),
                                field.isMandatory(),
                                ServiceScreenResourceIds.ViewId.GENDER);

                        if (!field.isReadonly()) {
                            genderField = formField;
                        }

                        if (verificationPending) {
                            formField.setEnabled(false);
                            formField = null;
                        }
                        break;
                    case "mobilePhoneNumber":
                        // The stored number is shown through phoneFormatter.format, and
                        // saveProfile turns the text back into a number with phoneFormatter.parse.
                        formField = mView.addTextField(isFirst, stringResolver.getString(ServiceScreenResourceIds.StringId.MOBILE_PHONE_LABEL),
                                stringResolver.getString(ServiceScreenResourceIds.StringId.MOBILE_PHONE_HINT),
                                phoneFormatter.format(profile.getMobilePhoneNumber(), null, null), true,
                                ServiceScreenResourceIds.ViewId.MOBILE_PHONE);

                        // This PHONE rule is attached only later, and only if the created field is
                        // a FormButton that is not read-only.
                        builder = FormFieldBuilder.of(FormFieldType.PHONE, stringResolver.getString(ServiceScreenResourceIds.StringId.PHONE_INVALID));

                        if (!field.isReadonly()) {
                            mobilePhoneField = formField;
                        }
                        break;
                    case "fixedPhoneNumber":
                        formField = mView.addTextField(isFirst, stringResolver.getString(ServiceScreenResourceIds.StringId.FIXED_PHONE_LABEL),
                                stringResolver.getString(ServiceScreenResourceIds.StringId.FIXED_PHONE_HINT),
                                phoneFormatter.format(profile.getFixedPhoneNumber(), null, null), true,
                                ServiceScreenResourceIds.ViewId.FIXED_PHONE);

                        builder = FormFieldBuilder.of(FormFieldType.PHONE, stringResolver.getString(ServiceScreenResourceIds.StringId.PHONE_INVALID));

                        if (!field.isReadonly()) {
                            fixedPhoneField = formField;
                        }
                        break;
                    case "email":
                        formField = mView.addTextField(isFirst, stringResolver.getString(ServiceScreenResourceIds.StringId.EMAIL_LABEL),
                                stringResolver.getString(ServiceScreenResourceIds.StringId.EMAIL_HINT), profile.getEmail(), false,
                                ServiceScreenResourceIds.ViewId.EMAIL);

                        builder = FormFieldBuilder.of(FormFieldType.EMAIL, stringResolver.getString(ServiceScreenResourceIds.StringId.EMAIL_INVALID));

                        if (!field.isReadonly()) {
                            // The change label is an empty string when the setting is off (see
                            // getEmailChangeLabel).
                            emailField = formField;
                            mView.attachEmailField(formField, isFirst, getEmailChangeLabel());
                        }
                        break;

                    case "changePassword":
                        // The button never becomes formField, so it is not added to mForm, is not
                        // validated and does not clear isFirst.
                        if (!field.isReadonly()) {
                            mView.addChangePasswordButton(isFirst,
                                    stringResolver.getString(ServiceScreenResourceIds.StringId.CHANGE_PASSWORD), new ChangePasswordListener(this),
                                    ServiceScreenResourceIds.ViewId.CHANGE_PASSWORD);
                        }
                        break;
                }

                // Read-only fields are disabled and left out of mForm. Editable FormButton fields
                // get a builder. If mandatory, the type-specific builder (PHONE or EMAIL) is kept,
                // or REQUIRED is used when there is none. If optional, an existing builder's rule
                // is switched to OPTIONAL, so an optional email field keeps its EMAIL builder with
                // rule OPTIONAL.
                if (formField != null) {
                    if (field.isReadonly()) {
                        formField.setEnabled(false);
                    } else {
                        if (formField instanceof FormButton) {
                            if (field.isMandatory()) {
                                if (builder == null) {
                                    builder = FormFieldBuilder.of(FormFieldType.REQUIRED,
                                            stringResolver.getString(ServiceScreenResourceIds.StringId.FIELD_REQUIRED));
                                }
                            } else {
                                if (builder != null) {
                                    builder.setRule(FormFieldType.OPTIONAL);
                                }
                            }
                        }

                        if (builder != null && formField instanceof FormButton) {
                            ((FormButton) formField).attachBuilder(builder);
                            formField.setValidated(true);
                        }

                        mForm.add(formField);
                    }

                    // Read-only fields clear isFirst too, because this runs for any field that is
                    // not null.
                    isFirst = false;
                }
            }
        }

        // When the whole profile is read-only, the form gets no submit button, validity is not
        // observed and build is never called.
        if (!settings.getManageProfile().isReadOnly()) {
            //Submit
            mForm.attachSubmit(mView.getSaveButton());

            observeFormValidity();

            mForm.build();
        }
    }

    /**
     * Returns "" when the setting is off.
     */
    private String getEmailChangeLabel() {
        if (settings.getManageProfile().isShowEmailChangeLabel()) {
            return stringResolver.getString(ServiceScreenResourceIds.StringId.EMAIL_CHANGE_LABEL).toString();
        } else {
            return "";
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // mForm is null until the first profile has been loaded. After that, each onStart
        // re-subscribes because onStop discarded the previous subscriptions.
        if (mForm != null) {
            observeFormValidity();
        }
    }

    private void observeFormValidity() {
        // Validity values that pass FormValidityPredicate go to FormValidityConsumer, which is
        // built with this presenter.
        subscriptions = new CompositeDisposable();

        subscriptions.add(
                mForm.observeValidity()
                        .filter(FormValidityPredicate.INSTANCE)
                        .subscribe(new FormValidityConsumer(this))
        );
    }

    @Override
    public void onSaveResult(boolean success, Profile profile) {
        // profile is the object built from the submitted values, with a property set only for each
        // non-null argument passed by saveProfile. These flags therefore reflect what was sent.
        if (success) {
            if (profile.getEmail() != null) {
                accountState.setEmailIdentity(IdEncoder.encode(emailVerifier, profile.getEmail(), true), profile.getEmail());
            }

            // The profile counts as complete only when given name, family name, gender and birth
            // date are all non-null.
            accountState.setProfileComplete(profile.getGivenName() != null
                    && profile.getFamilyName() != null
                    && profile.getGender() != null
                    && profile.getBirthDate() != null);

            // Contact is complete when at least one phone number and the email are non-null.
            accountState.setContactComplete((profile.getMobilePhoneNumber() != null || profile.getFixedPhoneNumber() != null)
                    && profile.getEmail() != null);

            mForm.clearChanges();

            menuDataManager.emitSuccessfulUpdateFromManageProfile(true);
            navigator.navigate(BaseHomeFragment.HomeTab.OVERVIEW);
            mView.finish();
        } else {
            // The form's loading state is shown and then hidden right away. The failure message
            // goes onto the username field only when that field is kept as editable.
            mForm.showLoading();
            mForm.hideLoading();

            if (userNameField != null) {
                userNameField.setError(stringResolver.getString(ServiceScreenResourceIds.StringId.SAVE_FAILED));
            }
        }
    }

    @Override
    public StreamComposer<Boolean> getSaveTransformer() {
        // The composer factory is reset before each create. Saving gets no retry action or host
        // action, unlike the profile loader below.
        NetworkErrorComposerFactory.reset();

        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), null);
    }

    @Override
    public StreamComposer<StreamData<Profile>> getProfileLoader() {
        NetworkErrorComposerFactory.reset();

        // The loader can retry through the interactor and is given a host action named
        // "Action.CloseHost".
        return NetworkErrorComposerFactory.create(mView.getViewContext(),
                new RefreshAction(mInteractor),
                Schedulers.io(),
                new HostAction("Action.CloseHost"));
    }

    @Override
    public void onStop() {
        super.onStop();

        // The null check covers an onStop that runs before any form was observed. Nulling the
        // field lets the next observeFormValidity start fresh.
        if (subscriptions != null) {
            subscriptions.clear();
            subscriptions = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //region Helper methods

    @Override
    public boolean isReadOnly2() {
        // Reads the read-only setting for the whole profile, the same flag that makes buildForm
        // skip the submit button.
        return settings.getManageProfile().isReadOnly();
    }

    void openProfileSheet(boolean fromTopics) {
        // fromTopics is true when opened from onCreate and false from onChangePasswordClick.
        mView.openFullBottomSheetFragment(mRouter.createFragment(mView.getProfileId(), fromTopics));
    }

    static void onChangePasswordClick(ManageProfilePresenter presenter) {
        presenter.openProfileSheet(false);
    }

    /**
     * Unboxing a null Boolean here would throw a NullPointerException.
     */
    static boolean isValid(Boolean valid) {
        return valid;
    }

    // Collects the edited values; null means the field is not editable, "" means it was cleared
    static void saveProfile(ManageProfilePresenter presenter) {
        // The event is tracked before any values are read, so it is recorded even if reading a
        // field throws.
        presenter.tracker.track("save_profile");

        String profileId = presenter.mView.getProfileId();
        String givenName = presenter.givenNameField != null ? presenter.givenNameField.getMValue() : null;
        String familyName = presenter.familyNameField != null ? presenter.familyNameField.getMValue() : null;
        String userName = presenter.userNameField != null ? presenter.userNameField.getMValue() : null;

        String birthDate;
        // A chosen date is joined without zero padding: year 1990, month 3, day 7 gives
        // "1990-3-7". ManageProfileInteractor.saveProfile later reformats it to the yyyy-MM-dd
        // pattern.
        if (presenter.birthDateField == null) {
            birthDate = null;
        } else if (presenter.birthDateField.getMValue() == null) {
            birthDate = "";
        } else {
            birthDate = presenter.birthDateField.getMValue().getYear()
                    + "-" + presenter.birthDateField.getMValue().getMonthOfYear()
                    + "-" + presenter.birthDateField.getMValue().getDayOfMonth();
        }

        Gender gender = presenter.genderField != null ? presenter.genderField.getMValue() : null;

        String mobilePhoneNumber = null;
        if (presenter.mobilePhoneField != null) {
            // A null result from parse becomes "", so text that does not parse is sent as a
            // cleared number rather than as untouched.
            mobilePhoneNumber = presenter.phoneFormatter.parse(presenter.mobilePhoneField.getMValue());
            if (mobilePhoneNumber == null) {
                mobilePhoneNumber = "";
            }
        }

        String fixedPhoneNumber = null;
        if (presenter.fixedPhoneField != null) {
            fixedPhoneNumber = presenter.phoneFormatter.parse(presenter.fixedPhoneField.getMValue());
            if (fixedPhoneNumber == null) {
                fixedPhoneNumber = "";
            }
        }

        // The email text is passed as typed, without the parse step applied to phone numbers.
        presenter.mInteractor.saveProfile(
                profileId,
                givenName,
                familyName,
                userName,
                birthDate,
                gender,
                mobilePhoneNumber,
                fixedPhoneNumber,
                presenter.emailField != null ? presenter.emailField.getMValue() : null);
    }
    //endregion
}
