/*
 * Presenter that drives the PIN request screen across its view, router and interactor. The
 * channel, read from the view on each call, decides the label, instruction, normalization and
 * validation. onCreate wires the submit button and onSubmitClicked starts a request. The
 * interactor reports back through onPinRequested or onPinRequestFailed, and both turn off the
 * button's loading state first.
 */
package app.core;

import android.util.Patterns;

/**
 * Presenter of the PIN request screens. The submit button sends the typed phone number (SMS) or
 * e-mail address, checked first on the screen; a sent request opens the PIN entry of the same flow
 * and channel, a refused one shows its error under the field. The auto-login request comes with
 * the number of the mobile network filled in.
 */
public final class RequestPinPresenter extends BasePresenter<RequestPinContract.View, RequestPinContract.Router, RequestPinContract.Interactor>
        implements RequestPinContract.Presenter {

    private final LanguageService languageService;

    public RequestPinPresenter(RequestPinContract.View view, RequestPinContract.Interactor interactor, RequestPinContract.Router router,
            LanguageService languageService) {
        super(view, router, interactor);
        this.languageService = languageService;
    }

    /**
     * Every caller treats any channel other than SMS as e-mail.
     */
    private boolean isSms() {
        return mView.getPinChannel() == RequestPinTypes.PinChannel.SMS;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getInputField().setLabel(languageService.getString(isSms() ? R.string.auth__otp__phone_number : R.string.auth__otp__email));
        mView.onInstructionText(languageService.getString(isSms() ? R.string.auth__otp__request_sms_info : R.string.auth__otp__request_email_info));
        mView.getSubmitButton().setOnClickListener(v -> onSubmitClicked());
    }

    private void onSubmitClicked() {
        String input = mView.getInputField().getText().toString().trim();
        // For SMS, spaces, parentheses and hyphens are removed; for example ' +31 (6) 123-45678 '
        // trims and strips to '+31612345678'.
        String address = isSms() ? input.replaceAll("[\\s()-]", "") : input;
        // An optional plus followed by 6 to 15 digits passes, so '+31612345678' (11 digits) is
        // valid and '12345' is not. E-mail uses the platform pattern on the trimmed text.
        boolean valid = isSms() ? address.matches("\\+?[0-9]{6,15}") : Patterns.EMAIL_ADDRESS.matcher(address).matches();
        if (!valid) {
            mView.getInputField().setError(languageService.getString(isSms() ? R.string.auth__otp__error_phone_number : R.string.auth__otp__error_email));
            mView.getValidationInstruction().onValidationResult(false);
            // Invalid input never reaches the interactor, and the button does not enter the
            // loading state.
            return;
        }
        mView.getInputField().setError(null);
        mView.getValidationInstruction().onValidationResult(true);
        mView.getSubmitButton().setLoading(true);
        // The normalized address is sent, not the raw field text.
        mInteractor.requestPin(mView.getPinFlow(), mView.getPinChannel(), address);
    }

    @Override
    public void prefill(String msisdn) {
        mView.onOtpTextChanged(msisdn);
    }

    @Override
    public void skip() {
        mRouter.openLoginMethodSelector();
    }

    @Override
    public void onPinRequested(String address) {
        mView.getSubmitButton().setLoading(false);
        mRouter.openEnterPin(mView.getPinFlow(), mView.getPinChannel(), address, mView.isDiscoverServices(), mView.isAddNewServiceWithReturnFlow());
    }

    @Override
    public void onPinRequestFailed(Throwable error) {
        mView.getSubmitButton().setLoading(false);
        // When AuthErrors.isRefusal is false, the generic failure text is shown. A refusal shows
        // the registered text in the REGISTRATION flow and the unknown-error text in any other
        // flow.
        int text = !AuthErrors.isRefusal(error) ? R.string.auth__otp__error_failed
                : mView.getPinFlow() == RequestPinTypes.PinFlow.REGISTRATION ? R.string.auth__otp__error_registered
                : R.string.auth__otp__error_unknown;
        mView.getInputField().setError(languageService.getString(text));
    }
}
