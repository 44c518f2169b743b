package app.core;

/**
 * Presenter of the PIN entry screens. The submit button sends the typed PIN (a deep link's PIN is
 * filled in and sent at once); a PIN the backend accepts starts the session and opens the start
 * screen of a signed-in user (a return flow finishes with its result), a refused one shows its
 * error and clears the field. Resend asks for a new PIN at the same address.
 */
public final class EnterPinPresenter extends BasePresenter<EnterPinContract.View, EnterPinContract.Router, EnterPinContract.Interactor>
        implements EnterPinContract.Presenter {

    private final LanguageService languageService;

    public EnterPinPresenter(EnterPinContract.View view, EnterPinContract.Interactor interactor, EnterPinContract.Router router,
            LanguageService languageService) {
        super(view, router, interactor);
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getInputField().setLabel(languageService.getString(R.string.auth__otp__pin));
        mView.setCopyText(languageService.getString(mView.getOtpChannel() == RequestPinTypes.PinChannel.SMS
                ? R.string.auth__otp__enter_sms_info : R.string.auth__otp__enter_email_info, mView.getAddress()));
        mView.getSubmitButton().setOnClickListener(v -> onSubmitClicked());
    }

    private void onSubmitClicked() {
        String pin = mView.getInputField().getText().toString().trim();
        if (!pin.matches("[0-9]{4,8}")) {
            mView.setInputError(languageService.getString(R.string.auth__otp__error_pin_format));
            mView.getValidationInstruction().onValidationResult(false);
            return;
        }
        mView.setInputError(null);
        mView.getValidationInstruction().onValidationResult(true);
        mView.clearInputFocus();
        mView.getSubmitButton().setLoading(true);
        mInteractor.verifyPin(mView.getPinFlow(), mView.getAddress(), pin);
    }

    @Override
    public void onDeepLinkPin(String pin) {
        if (pin == null || pin.isEmpty()) {
            return;
        }
        mView.onOtpSent(pin);
        onSubmitClicked();
    }

    @Override
    public void resendOtp() {
        mView.setResendEnabled(false);
        mInteractor.resendPin(mView.getPinFlow(), mView.getOtpChannel(), mView.getAddress());
    }

    @Override
    public void onPinResent() {
        mView.setResendEnabled(true);
        mView.resetInput();
    }

    @Override
    public void skipAutoLogin() {
        mRouter.openLoginMethodSelector();
    }

    @Override
    public void onPinVerified(String address) {
        mView.getSubmitButton().setLoading(false);
        if (mView.isAddNewServiceWithReturnFlow()) {
            mView.returnAddNewServiceResult(true);
            return;
        }
        mRouter.openNextScreen();
    }

    @Override
    public void onPinRefused(Throwable error) {
        mView.getSubmitButton().setLoading(false);
        mView.setResendEnabled(true);
        mView.resetInput();
        mView.setInputError(languageService.getString(AuthErrors.isRefusal(error) ? R.string.auth__otp__error_wrong_pin : R.string.auth__otp__error_failed));
    }
}
