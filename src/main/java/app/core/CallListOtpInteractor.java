/*
 * Runs the network and SMS side of OTP verification and reports each outcome to the presenter.
 * submitOtp and resendOtp send a Pin through otpService, wrap the resulting Single in the
 * presenter's observePin composer, and keep the subscription in mCompositeDisposable. The small
 * consumer classes call back into the static helpers here, which forward to mPresenter.
 * observeOtpSms turns incoming SMS bodies into codes using otpPattern. After a successful resend,
 * the shared Pin gets the new nonce, the SMS reader is reset and the presenter subscribes to SMS
 * input again.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallListOtpInteractor extends AbstractInteractor<CallListContract.CallListPresenter> implements CallListContract.CallListInteractor {
    protected IServiceCmsSettings cmsSettings;
    protected Pattern otpPattern;
    protected AddonsRepository otpService;
    protected DataSource nonceRepository;
    protected SecureStorage smsReader;

    public CallListOtpInteractor(AddonsRepository addonsRepository, DataSource dataSource, SecureStorage secureStorage, IServiceCmsSettings iServiceCmsSettings) {
        this.otpService = addonsRepository;
        this.nonceRepository = dataSource;
        this.smsReader = secureStorage;
        this.cmsSettings = iServiceCmsSettings;
        // Read once at construction. A null pattern makes extractOtp return "" for every SMS, so
        // observeOtpSms then emits nothing.
        this.otpPattern = this.cmsSettings.getCallList().getOtpSMSPattern();
    }

    @Override // app.core.CallListContract.CallListInteractor
    public final void submitOtp(Pin pin) {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Single verifyRequest = this.otpService.verifyOtp(pin);
        OtpFailureConsumer onError = new OtpFailureConsumer(this);
        ObjectHelper.requireNonNull(onError, "onError is null");
        // The error hook sits upstream of the presenter's composer, so onOtpFailed sees the raw
        // error from verifyOtp before the composer handles it.
        Single withErrorHandler = new SingleDoOnError<>(verifyRequest, onError);
        Single assembled = RxJavaPlugins.onAssembly(withErrorHandler);
        // Success goes to OtpVerifiedConsumer, which ignores the value. The subscriber's own error
        // consumer is NoOpConsumer.INSTANCE, and failures have already reached the presenter
        // through the hook above.
        compositeDisposable.add(Single.wrap(((SingleTransformer<Pin, Pin>) ObjectHelper.requireNonNull(((CallListContract.CallListPresenter) this.mPresenter).observePin(), "transformer is null"))
                .apply(assembled)).subscribe(new OtpVerifiedConsumer(this), NoOpConsumer.INSTANCE));
    }

    @Override // app.core.CallListContract.CallListInteractor
    public final void resendOtp(Pin pin) {
        // The resend goes out with the PIN cleared. The same Pin object later receives the new
        // nonce in onOtpResent.
        pin.setPIN(null);
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        Single<Pin> resendRequest = this.otpService.resendOtp(pin);
        // Success hands the response Pin to OtpNonceConsumer together with the original pin.
        // Failure goes to OtpRetryConsumer, which does not look at the error.
        compositeDisposable.add(Single.wrap(((SingleTransformer<Pin, Pin>) ObjectHelper.requireNonNull(((CallListContract.CallListPresenter) this.mPresenter).observePin(), "transformer is null"))
                .apply(resendRequest)).subscribe(new OtpNonceConsumer(this, pin), new OtpRetryConsumer(this)));
    }

    @Override // app.core.CallListContract.CallListInteractor
    public final Observable<String> observeOtpSms() {
        // Equivalent to
        // observeSms().map(extractor).filter(non-empty).subscribeOn(io).observeOn(main).
        // Subscription happens on the io scheduler, and codes are delivered on the Android main
        // thread with the default buffer size.
        Observable smsMessages = this.smsReader.observeSms();
        OtpExtractor extractor = new OtpExtractor(this);
        ObjectHelper.requireNonNull(extractor, "mapper is null");
        Observable mapped = new ObservableMap<>(smsMessages, extractor);
        Observable mappedAssembled = RxJavaPlugins.onAssembly(mapped);
        NonEmptyPredicate predicate = NonEmptyPredicate.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        Observable filtered = new ObservableFilter<>(mappedAssembled, predicate);
        Observable filteredAssembled = RxJavaPlugins.onAssembly(filtered);
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribedOn = new ObservableSubscribeOn<>(filteredAssembled, ioScheduler);
        Observable subscribedOnAssembled = RxJavaPlugins.onAssembly(subscribedOn);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        int bufferSize = Observable.bufferSize();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        ObservableObserveOn observedOn = new ObservableObserveOn<>(subscribedOnAssembled, mainScheduler, bufferSize);
        return RxJavaPlugins.onAssembly(observedOn);
    }

    /**
     * Called by OtpFailureConsumer from the error hook in submitOtp.
     */
    static void onOtpFailed(CallListOtpInteractor callListOtpInteractor, Throwable error) {
        callListOtpInteractor.mPresenter.onOtpFailed(error);
    }

    /**
     * Called by OtpVerifiedConsumer once verification succeeds.
     */
    static void onOtpVerified(CallListOtpInteractor callListOtpInteractor) {
        callListOtpInteractor.mPresenter.onOtpVerified();
    }

    static void onOtpResent(CallListOtpInteractor callListOtpInteractor, Pin pin, Pin resentPin) {
        // The nonce from the resend response is copied into the Pin the presenter took from the
        // view, so the next submitOtp carries it. The reader is reset before subscribeOtpInput, so
        // the new subscription starts on a reset reader. showProgress then restarts SMS listening
        // and shows the sent toast.
        pin.setNonce(resentPin.getNonce());
        callListOtpInteractor.smsReader.reset();
        callListOtpInteractor.mPresenter.subscribeOtpInput();
        callListOtpInteractor.mPresenter.showProgress();
    }

    /**
     * Called by OtpRetryConsumer when resendOtp fails.
     */
    static void onResendFailed(CallListOtpInteractor callListOtpInteractor) {
        callListOtpInteractor.mPresenter.showResendFailure();
    }

    /**
     * Because matches() is used, the pattern must cover the whole SMS, and the pattern must have
     * exactly one capturing group. For example, with the pattern Your code is (\d{4}), the SMS
     * "Your code is 1234" yields "1234", while "Your code is 1234." fails to match and yields "".
     * A null pattern, a failed match or a group that took no part all give "".
     */
    static String extractOtp(CallListOtpInteractor callListOtpInteractor, String sms) {
        Pattern pattern = callListOtpInteractor.otpPattern;
        String str2 = null;
        if (pattern != null) {
            Matcher matcher = pattern.matcher(sms);
            if (matcher.matches() && matcher.groupCount() == 1) {
                str2 = matcher.group(1);
            }
        }
        return str2 == null ? "" : str2;
    }

    /**
     * A null code would throw here. OtpExtractor never emits null.
     */
    static boolean isNonEmpty(String code) {
        return !code.equals("");
    }

    static void doNothing() {
    }
}
