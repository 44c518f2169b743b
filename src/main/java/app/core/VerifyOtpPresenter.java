/*
 * The submit button's click runs submitOtp, which checks the typed text locally and puts it on the
 * view's Pin before asking the interactor to verify. Results come back on the injected scheduler.
 * On success the presenter stores the returned nonce, tracks the step and routes to the call list.
 * On failure it tracks the failure and resets the input. Both subscriptions go into
 * mCompositeDisposable.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import io.reactivex.Scheduler;

/**
 * Checks the call list's one-time password: a password of four digits is sent with the PIN's
 * nonce; a refused one clears the input and shows the error; resend asks for a new password and
 * keeps its nonce.
 */
public class VerifyOtpPresenter extends BasePresenter<VerifyOtpContract.View, VerifyOtpContract.Router, VerifyOtpInteractor>
        implements VerifyOtpContract.Presenter {

    /** The password's length, as the screen's input filter takes it. */
    static final int OTP_LENGTH = 4;

    protected final LanguageService preferences;
    protected final IServiceCmsSettings serviceSettings;
    protected final AnalyticsTracker tracker;
    protected final AnalyticsConfig cipher;
    protected final Scheduler scheduler;

    public VerifyOtpPresenter(VerifyOtpContract.View view, VerifyOtpContract.Router router, VerifyOtpInteractor interactor,
            LanguageService preferences, IServiceCmsSettings serviceSettings, AnalyticsTracker tracker, AnalyticsConfig cipher,
            Scheduler scheduler) {
        super(view, router, interactor);
        this.preferences = preferences;
        this.serviceSettings = serviceSettings;
        this.tracker = tracker;
        this.cipher = cipher;
        this.scheduler = scheduler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getSubmitButton().setOnClickListener(v -> submitOtp());
    }

    static boolean isValid(String otp) {
        // matches needs the whole string to fit: "1234" passes, while "123", "12345" and "12a4"
        // fail.
        return otp != null && otp.matches("[0-9]{" + OTP_LENGTH + "}");
    }

    @Override
    public void submitOtp() {
        // A null text becomes the string "null" here and fails isValid, so it shows the invalid
        // error.
        String otp = String.valueOf(mView.getInputField().getText());
        if (!isValid(otp)) {
            mView.showError(mView.getViewContext().getString(R.string.service__self_care__call_list__verify_otp__invalid));
            return;
        }
        Pin pin = mView.getPin();
        // This changes the view's own Pin in place, and the same object later goes to the router.
        pin.setOtp(otp);
        mView.clearInputFocus();
        // Loading starts before the request, and both outcomes below turn it off.
        mView.getSubmitButton().setLoading(true);
        mCompositeDisposable.add(mInteractor.verifyOtp(pin)
                .observeOn(scheduler)
                .subscribe(verified -> {
                    mView.getSubmitButton().setLoading(false);
                    // The nonce from the verify answer replaces the Pin's, so the call list
                    // receives the verified nonce.
                    pin.setNonce(verified.getNonce());
                    track("call_list_access_authenticated");
                    mRouter.openCallList(pin, mView.getProduct());
                }, error -> {
                    mView.getSubmitButton().setLoading(false);
                    track("call_list_access_failed");
                    // The refused password is cleared before the error text is shown.
                    mView.clearInput();
                    mView.showError(mView.getViewContext().getString(R.string.service__self_care__call_list__verify_otp__failed));
                }));
    }

    @Override
    public void resendOtp() {
        Pin pin = mView.getPin();
        // The otp is cleared so the resend request carries no old password.
        pin.setOtp(null);
        // Resend stays disabled while the request runs and is re-enabled in both outcomes.
        mView.setResendEnabled(false);
        mCompositeDisposable.add(mInteractor.resendOtp(pin)
                .observeOn(scheduler)
                .subscribe(sent -> {
                    pin.setNonce(sent.getNonce());
                    mView.setResendEnabled(true);
                    mView.clearInput();
                }, error -> {
                    mView.setResendEnabled(true);
                    mView.showError(mView.getViewContext().getString(R.string.service__self_care__call_list__request_otp__failed));
                }));
    }

    /** The step with the product's analytics category and its hashed id; its encrypted id is null without the cipher. */
    private void track(String step) {
        AnalyticsParams params = AnalyticsParams.create();
        // Without a product, the step is tracked with empty params.
        if (mView.getProduct() != null) {
            if (mView.getProduct().getCategory() != null) {
                params.params.put("service", mView.getProduct().getCategory().mapToAnalyticsCategory().name());
            }
            params.params.put("sid", IdEncoder.encrypt(cipher, mView.getProduct().getId(), Boolean.TRUE));
            params.params.put("sid_hash", AssetService.hash(mView.getProduct().getId()));
        }
        // The params are built even when tracker is null, but nothing is sent.
        if (tracker != null) {
            tracker.track(step, params);
        }
    }
}
