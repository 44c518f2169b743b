/*
 * Runs the add-card screen's three network calls (add card, PIN status and 3-D Secure
 * determination) and reads two profile values for the presenter. Each call is built the same way:
 * the API's async result runs on the background scheduler, is delivered on Android's main thread,
 * and is subscribed with small consumer classes that forward values or errors to mPresenter. The
 * add-card and PIN-status chains also get an upstream error hook and the presenter's transformer.
 * The 3-D Secure chain has neither. addCard and checkPinStatus dereference mPresenter
 * synchronously, and every consumer does so on delivery, so it must be set before any request is
 * made.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;
import com.meldalio.oneapp.screenlock.data.entity.ProfilePinStatusResponse;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class AddNewCreditCardInteractorImpl extends AbstractInteractor<AddNewCreditCardContract.AddNewCreditCardPresenter> implements AddNewCreditCardContract.AddNewCreditCardInteractor {
    /**
     * Source of the footer and credentials values read by getCardType and getCardholderName.
     */
    protected ProfileService profileService;
    /**
     * Supplies two API clients: paymentClient serves add-card and PIN status, and threeDsClient
     * serves 3-D Secure determination.
     */
    protected PaymentDataComponent paymentComponent;

    public AddNewCreditCardInteractorImpl(ProfileService profileService, PaymentDataComponent paymentDataComponent) {
        this.profileService = profileService;
        this.paymentComponent = paymentDataComponent;
    }

    @Override
    @SuppressLint("CheckResult")
    public final void addCard(PaymentMethodRequest paymentMethodRequest) {
        // Called before the request chain is built, so the presenter hears about the cleared
        // details even if a later step throws.
        this.mPresenter.onCardDetailsCleared();
        // Run the call on the background scheduler and deliver on the main thread;
        // every step is passed through the assembly hook when one is installed.
        AsyncResult call = ((PaymentApi) this.paymentComponent.paymentClient.apiInterface).addCard(paymentMethodRequest);
        WorkScheduler backgroundScheduler = WorkSchedulers.background();
        // If the scheduler factory returns null, requireNonNull throws a NullPointerException with
        // this message before anything is subscribed.
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        AsyncResult runOn = new RunOnResult<>(call, backgroundScheduler);
        AsyncResult hookedRunOn = RxJavaPlugins.onAssembly(runOn);
        WorkScheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        AsyncResult deliverOn = new DeliverOnResult<>(hookedRunOn, mainScheduler);
        AsyncResult hookedDeliverOn = RxJavaPlugins.onAssembly(deliverOn);
        // Add-card errors reach PinStatusFailureConsumer here, which reports them through
        // onPinStatusFailed.
        PinStatusFailureConsumer errorHandler = new PinStatusFailureConsumer(this);
        ObjectHelper.requireNonNull(errorHandler, "onError is null");
        AsyncResult onError = new OnErrorResult<>(hookedDeliverOn, errorHandler);
        // At subscribe, a success calls onCardAddSucceeded through CardAddSuccessConsumer. Errors
        // reaching the subscriber go to onPinStatusFailed through AddNewCreditCardErrorConsumer.
        AsyncResult hookedOnError = RxJavaPlugins.onAssembly(onError);
        // The presenter's transformer is applied last and must be non-null. This subscription is
        // added to mCompositeDisposable.
        this.mCompositeDisposable.add(AsyncResult.wrap(((ResultTransformer<PaymentMethodRequest, PaymentMethodRequest>) ObjectHelper.requireNonNull(this.mPresenter.getCardRequest(),
                "transformer is null")).apply(hookedOnError)).subscribe(new CardAddSuccessConsumer(this), new AddNewCreditCardErrorConsumer(this)));
    }

    @Override
    public final String getCardType() {
        // The footer's current value is cast to String; a value of another type throws
        // ClassCastException.
        return (String) this.profileService.getFooter().getValue();
    }

    @Override
    public final Pair<String, String> getCardholderName() {
        // Unchecked cast of the credentials' current value to a Pair of strings.
        return (Pair) this.profileService.getCredentials().getValue();
    }

    @Override
    public final void checkPinStatus(String str) {
        // Same chain shape as addCard, except that no presenter callback runs before the request
        // is built.
        AsyncResult call = ((PaymentApi) this.paymentComponent.paymentClient.apiInterface).checkPinStatus(str);
        WorkScheduler backgroundScheduler = WorkSchedulers.background();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        AsyncResult runOn = new RunOnResult<>(call, backgroundScheduler);
        AsyncResult hookedRunOn = RxJavaPlugins.onAssembly(runOn);
        WorkScheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        AsyncResult deliverOn = new DeliverOnResult<>(hookedRunOn, mainScheduler);
        AsyncResult hookedDeliverOn = RxJavaPlugins.onAssembly(deliverOn);
        // The upstream hook is a NoOpConsumer built with the presenter, and its accept does
        // nothing with the error. Reporting is left to PinStatusFailureConsumer in the subscribe
        // call.
        NoOpConsumer errorHandler = new NoOpConsumer(this.mPresenter);
        ObjectHelper.requireNonNull(errorHandler, "onError is null");
        AsyncResult onError = new OnErrorResult<>(hookedDeliverOn, errorHandler);
        // At subscribe, a loaded status goes to onPinStatusLoaded through
        // PaymentPinStatusConsumer, and errors go to onPinStatusFailed.
        AsyncResult hookedOnError = RxJavaPlugins.onAssembly(onError);
        // Like the add-card and 3-D Secure subscriptions, this one is added to
        // mCompositeDisposable.
        this.mCompositeDisposable.add(AsyncResult.wrap(((ResultTransformer<ProfilePinStatusResponse, ProfilePinStatusResponse>) ObjectHelper.requireNonNull(this.mPresenter
                .getPinStatusRequest(), "transformer is null")).apply(hookedOnError)).subscribe(new PaymentPinStatusConsumer(this), new PinStatusFailureConsumer(this)));
    }

    @Override
    @SuppressLint("CheckResult")
    public final void determineThreeDs(DetermineThreeDsRequest determineThreeDsRequest) {
        // Uses threeDsClient instead of paymentClient. The chain has no upstream error hook and no
        // presenter transformer.
        AsyncResult call = ((DetermineThreeDsApi) this.paymentComponent.threeDsClient.apiInterface).determineThreeDs(determineThreeDsRequest);
        WorkScheduler backgroundScheduler = WorkSchedulers.background();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        AsyncResult runOn = new RunOnResult<>(call, backgroundScheduler);
        AsyncResult hookedRunOn = RxJavaPlugins.onAssembly(runOn);
        WorkScheduler mainScheduler = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainScheduler, "scheduler is null");
        AsyncResult deliverOn = new DeliverOnResult<>(hookedRunOn, mainScheduler);
        // The response goes to onThreeDsResult through ThreeDsResponseConsumer. Errors go through
        // ProfilePinErrorConsumer to onCardAddFailed.
        this.mCompositeDisposable.add((RxJavaPlugins.onAssembly(deliverOn)).subscribe(new ThreeDsResponseConsumer(this), new ProfilePinErrorConsumer(this)));
    }
}
