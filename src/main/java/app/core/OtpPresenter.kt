/*
 * Drives a two-step identity check: the user enters a personal id to have a one-time code sent,
 * then enters that code to verify it. onCreate builds both forms and subscribes to their button
 * clicks; requestOtp asks the interactor for a pin, and onPinSent, onOtpError and
 * onPersonalIdError handle the outcomes. The pin stored by onPinSent is what code verification and
 * clearForms work from. sendInProgress is raised while a request is outstanding and keeps onResume
 * from refreshing the forms.
 */
package app.core

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.meldalio.oneapp.authinterface.cms.IAuthSettings
import com.meldalio.oneapp.cmd.contractprolongation.components.buycontract.ICmdCard
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.Pin

class OtpPresenter(view: OtpContract.View, interactor: OtpContract.Interactor, private val languageService: LanguageService,
                   private val configuration: OfferData, private val authSettings: IAuthSettings) : BasePresenter<OtpContract.View, MvpRouter, OtpContract.Interactor>(view, interactor), OtpContract.Presenter {

    /**
     * Null until onPinSent stores the sent pin; code submission and clearForms both depend on it.
     */
    var pin: Pin? = null
    lateinit var personalIdForm: ConsentForm
    lateinit var otpForm: ConsentForm
    /**
     * True from requestOtp until onPinSent, onOtpError, onPersonalIdError or resetOtpForm clears
     * it.
     */
    private var sendInProgress = false

    override fun onCreate() {
        // Personal id initialization
        val personalIdFormField = FormFieldBuilder.of(FormFieldType.NON_EMPTY, languageService.getString(StyleIds.errorCanNotBeEmpty))

        // The personal id must always be non-empty; when a pattern is configured it must also
        // match that pattern, which has its own error message.
        if (configuration.identityConfirmation?.personalIdPattern != null) {
            personalIdFormField.addRule(FormFieldBuilder.of(FormFieldType.PATTERN(configuration.identityConfirmation?.personalIdPattern), languageService.getString(StyleIds.personalIdError)))
        }

        personalIdForm = ConsentForm.create()
                .withField(mView.personalIdInput.withRule(personalIdFormField))
                .withButton(mView.sendMeCodeButton)

        // PinSuccessPredicate casts each click emission to Boolean, so only true emissions trigger
        // a first, non-resend request.
        mCompositeDisposable.add(personalIdForm.clicks()!!
                .filter(PinSuccessPredicate)
                .subscribe {
                    requestOtp(resend = false)
                })

        // Otp initialization
        if (authSettings.otpInputPattern != null) {
            // A configured OTP pattern replaces the non-empty rule instead of being added to it.
            mView.otpInput.withRule(FormFieldBuilder.of(FormFieldType.PATTERN(authSettings.otpInputPattern), languageService.getString(StyleIds.otpError)))
        } else {
            mView.otpInput.withRule(FormFieldBuilder.of(FormFieldType.NON_EMPTY, languageService.getString(StyleIds.errorCanNotBeEmpty)))
        }

        otpForm = ConsentForm.create()
                .withField(mView.otpInput)
                .withButton(mView.submitCodeButton)

        mCompositeDisposable.add(otpForm.clicks()!!
                .filter(OtpSuccessPredicate)
                .subscribe { isValid ->
                    if (isValid) {
                        // Resend and input are locked and progress is shown before verification;
                        // onOtpError unlocks the input again.
                        mView.setResendEnabled(false)
                        mView.setOtpEnabled(false)
                        mView.showProgress()

                        // The entered code is written into the stored pin; if no pin has been sent
                        // yet, nothing is verified.
                        pin?.otp = mView.otpInput.value

                        pin?.let {
                            mInteractor.verifyPin(it)
                        }
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        if (!sendInProgress) {
            personalIdForm.refresh()
            otpForm.refresh()
        }
    }

    fun requestOtp(resend: Boolean) {
        if (resend) {
            mView.setResendEnabled(false)
        }

        sendInProgress = true
        mView.showProgress()
        // A fresh Pin is built from the phone number and the current personal id; it is local, and
        // the pin property only changes when onPinSent receives one.
        val pin = Pin(Pin.Context.IDENTITY_CONFIRMATION, Pin.ServiceType.PHONE_NUMBER, mView.phoneNumber(), mView.personalIdInput.value)
        mInteractor.requestPin(pin, resend)
    }

    override fun dispose() {
        detachFromLifecycle()
        onDestroy()
    }

    /**
     * Example: a RetrofitException whose error carries message "Invalid id" returns "Invalid id";
     * a null or empty message returns an empty string; any other throwable, or a null error,
     * returns null.
     */
    override fun getErrorMessage(t: Throwable): String? {
        if (t !is RetrofitException) {
            return null
        }
        if (t.error == null) {
            return null
        }
        return if (t.error?.message == null || t.error?.message!!.isEmpty()) {
            ""
        } else t.error?.message
    }

    override fun resetOtpForm() {
        sendInProgress = false
        otpForm.reset()
        (mView as ICmdCard).setVisible(true)
    }

    override fun resendOtp() {
        requestOtp(resend = true)
    }

    override fun createPinRequest(): ErrorComposer<Pin> {
        NetworkErrorComposerFactory.initialize()
        return NetworkErrorComposerFactory.compose(
                mView.viewContext, null,
                RxBehavior.resetHostBehaviour(), Action2("Action.ResetHost"), true)
    }

    override fun onPinSent(pin: Pin?, resend: Boolean) {
        this.pin = pin
        // After a resend, the resend control is enabled again and its label is shown; after a
        // first send, the label is hidden.
        if (resend) {
            mView.setResendEnabled(true)
            mView.setResendLabel(languageService.getString(StyleIds.otpResendLabel))
        } else {
            mView.hideResendLabel()
        }
        // SMS listening starts again on every successful send, and its outcome is only logged by
        // the two listener objects.
        SmsRetriever.getClient(mView.viewContext)
                .startSmsRetriever()
                .addOnSuccessListener(SmsRetrieverStartListener)
                .addOnFailureListener(SmsRetrieverFailureListener)

        sendInProgress = false
        (mView as ICmdCard).icepCmdCardListener?.onCancel()
    }

    override fun clearForms() {
        if (pin != null) {
            // Pin already sent: clear the OTP form.
            otpForm.clearErrors()
        } else {
            // No pin yet: clear the personal id form.
            personalIdForm.clearErrors()
        }
    }

    override fun onOtpError(errorMsg: String?) {
        sendInProgress = false
        // Unlike onPersonalIdError, this re-enables the OTP input that was locked during
        // verification.
        mView.setOtpEnabled(true)
        mView.otpInput.setError(errorMsg)
        otpForm.clearErrors()
        otpForm.revalidate()
        (mView as ICmdCard).icepCmdCardListener?.onCancel()
    }

    override fun onPersonalIdError(errorMsg: String?) {
        mView.personalIdInput.setError(errorMsg)
        personalIdForm.clearErrors()
        personalIdForm.revalidate()
        sendInProgress = false
        (mView as ICmdCard).icepCmdCardListener?.onCancel()
    }

}
