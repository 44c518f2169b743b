/*
 * Presenter for a phone number consent form. onCreate builds a two-field form (number and
 * confirmation, with labels from LanguageService) through the view's submit button and binds it to
 * the view's form. onResume checks validity again. onCreate must run before onResume, because the
 * check reads mForm.
 */
package app.core;

import app.core.FormContract.FormPresenterContract;
import app.core.FormContract.FormView;

public final class ServicePlansFormPresenter extends BasePresenter<FormContract.FormView, MvpRouter, BaseInteractor> implements FormPresenterContract {

    protected PhoneNumberTool phoneNumberTool;
    protected LanguageService languageService;

    public ServicePlansFormPresenter(FormView formView, LanguageService languageService, PhoneNumberTool phoneNumberTool) {
        super(formView);
        this.phoneNumberTool = phoneNumberTool;
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        FormFieldBuilder formFieldBuilder =
                FormFieldBuilder.create(FormFieldType.PHONE_NUMBER, languageService.getString(LanguageKeys.PHONE_NUMBER_LABEL))
                        .withField(FormFieldType.PHONE_NUMBER_CONFIRMATION, languageService.getString(LanguageKeys.PHONE_NUMBER_HINT));
        FormButton submitButton = mView.getSubmitButton();
        mForm = ConsentForm.builder().build(submitButton.buildForm(formFieldBuilder));
        mForm.bind(mView.getForm());
    }

    @Override
    public void onResume() {
        super.onResume();
        formValidation();
    }

    private void formValidation() {
        if (mView.isFormValid()) {
            mView.getSubmitButton().setEnabled(true);
        } else if (!mForm.isValid()) {
            mView.resetForm();
        }
    }
}
