/*
 * Presenter that sends three payment-method requests from the view: make default, delete, and add.
 * Each request method calls showSuccess on the view in mPresenter and builds the request from
 * dependencies.data.apiInterface. It then wraps the request with two schedulers and the optional
 * nef hooks, applies a transformer from the view, and subscribes with handlers that call back into
 * the view. getBillingName and getLocation read their values from storage.
 */
package app.core;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.payment.api.request.MakePaymentMethodDefault;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;

import app.core.mtw;
import app.core.mty;
import app.core.mul;
import app.core.mun;
import app.core.muq;
import app.core.muy;
import app.core.mvf;
import app.core.mvy;
import app.core.mxe;
import app.core.mxg;
import app.core.nbu;
import app.core.ncf;
import app.core.nch;
import app.core.nef;
import app.core.neh;

public final class AddBillingAddressPresenter extends AbstractInteractor<BillingAddressContract.PaymentMethodView> implements BillingAddressContract.PaymentMethodPresenter {

    /**
     * Source of apiInterface for all three requests.
     */
    protected PaymentDataComponent dependencies;
    protected ProfileService storage;

    public AddBillingAddressPresenter(PaymentDataComponent paymentDataComponent, ProfileService profileService) {
        this.dependencies = paymentDataComponent;
        this.storage = profileService;
    }

    /**
     * The value returned by ˋ is discarded, as the CheckResult suppression allows;
     * ShowLoadingRunnable then calls showEditForm, and AddressSaveErrorHandler logs the error and
     * hides progress.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void makeDefaultPaymentMethod(String paymentMethodId, MakePaymentMethodDefault makeDefault) {
        mPresenter.showSuccess();
        mty source = this.dependencies.data.apiInterface.makeDefaultPaymentMethod(paymentMethodId, makeDefault);
        // subscribe on one scheduler, observe on the other, then apply the presenter's transformer
        mul subscribeScheduler = neh.ˊ();
        mvy.ˏ(subscribeScheduler, "scheduler is null");
        mty subscribed = new mxg(source, subscribeScheduler);
        mvf subscribeHook = nef.ˋॱ;
        // If the nef.ˋॱ hook is set, nef.ॱ wraps the stream with it; if it is null, the stream is
        // used as is. Each later wrapper repeats this check.
        mty subscribedOn = subscribeHook != null ? (mty) nef.ॱ(subscribeHook, subscribed) : subscribed;
        mul observeScheduler = muy.ˏ();
        mvy.ˏ(observeScheduler, "scheduler is null");
        mty observed = new mxe(subscribedOn, observeScheduler);
        mvf observeHook = nef.ˋॱ;
        mty observedOn = observeHook != null ? (mty) nef.ॱ(observeHook, observed) : observed;
        // The Flowable from observeAddress is cast to mtw, so a view returning any other type
        // throws ClassCastException here.
        mty.ˎ(((mtw) mvy.ˏ(mPresenter.observeAddress(), "transformer is null")).ॱ(observedOn)).ˋ(new ShowLoadingRunnable(this), new AddressSaveErrorHandler(this));
    }

    /**
     * Same chain with observeInput as the transformer; the subscribe handlers are
     * AddressSavedRunnable, which closes the view, and DeleteErrorHandler.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void deletePaymentMethod(String paymentMethodId) {
        mPresenter.showSuccess();
        mty source = this.dependencies.data.apiInterface.deletePaymentMethod(paymentMethodId);
        // subscribe on one scheduler, observe on the other, then apply the presenter's transformer
        mul subscribeScheduler = neh.ˊ();
        mvy.ˏ(subscribeScheduler, "scheduler is null");
        mty subscribed = new mxg(source, subscribeScheduler);
        mvf subscribeHook = nef.ˋॱ;
        mty subscribedOn = subscribeHook != null ? (mty) nef.ॱ(subscribeHook, subscribed) : subscribed;
        mul observeScheduler = muy.ˏ();
        mvy.ˏ(observeScheduler, "scheduler is null");
        mty observed = new mxe(subscribedOn, observeScheduler);
        mvf observeHook = nef.ˋॱ;
        mty observedOn = observeHook != null ? (mty) nef.ॱ(observeHook, observed) : observed;
        mty.ˎ(((mtw) mvy.ˏ(mPresenter.observeInput(), "transformer is null")).ॱ(observedOn)).ˋ(new AddressSavedRunnable(this), new DeleteErrorHandler(this));
    }

    @Override
    public final String getBillingName() {
        // A null footer value returns null; any non-String value throws ClassCastException.
        return (String) this.storage.getFooter().getValue();
    }

    @Override
    public final Pair<String, String> getLocation() {
        // Raw cast to Pair: the element types are unchecked, so a mismatch surfaces only where a
        // caller reads them.
        return (Pair) this.storage.getCredentials().getValue();
    }

    @Override
    @SuppressLint("CheckResult")
    public final void addPaymentMethod(PaymentMethodRequest request) {
        mPresenter.showSuccess();
        // Uses the mun stream type and casts apiInterface to PaymentApi, which the api object must
        // implement.
        mun source = ((PaymentApi) this.dependencies.data.apiInterface).addPaymentMethod(request);
        // subscribe on one scheduler, observe on the other, report errors, then apply the presenter's transformer
        mul subscribeScheduler = neh.ˊ();
        mvy.ˏ(subscribeScheduler, "scheduler is null");
        mun subscribed = new nch<>(source, subscribeScheduler);
        mvf subscribeHook = nef.ˏॱ;
        mun subscribedOn = subscribeHook != null ? (mun) nef.ॱ(subscribeHook, subscribed) : subscribed;
        mul observeScheduler = muy.ˏ();
        mvy.ˏ(observeScheduler, "scheduler is null");
        mun observed = new ncf<>(subscribedOn, observeScheduler);
        mvf observeHook = nef.ˏॱ;
        mun observedOn = observeHook != null ? (mun) nef.ॱ(observeHook, observed) : observed;
        SubmitErrorHandler submitErrorHandler = new SubmitErrorHandler(this);
        mvy.ˏ(submitErrorHandler, "onError is null");
        // nbu is given SubmitErrorHandler, whose accept sends the Throwable to view.showFailure.
        mun withErrorHandler = new nbu<>(observedOn, submitErrorHandler);
        mvf errorHook = nef.ˏॱ;
        mun handled = errorHook != null ? (mun) nef.ॱ(errorHook, withErrorHandler) : withErrorHandler;
        // The result of observeSubmit is cast to muq; PaymentErrorHandler, which is also passed to
        // the subscribe, calls showFailure as well.
        mun.ˎ(((muq<PaymentMethodRequest, PaymentMethodRequest>) mvy.ˏ(((BillingAddressContract.PaymentMethodView) mPresenter).observeSubmit(),
                "transformer is null")).ˎ(handled)).ˏ(new PaymentAddedHandler(this), new PaymentErrorHandler(this));
    }
}
