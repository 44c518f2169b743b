/*
 * Issues the payment-method and three-D-Secure API requests and reports each outcome to the view
 * held in mPresenter. Every request method follows the same order: show progress, and take the
 * request from a dataSource service. It then wraps the request with the scheduler from neh.ˊ and
 * then the one from muy.ˏ, and subscribes with small consumer classes that each forward one
 * outcome to a PaymentView method. settings supplies stored card details. mPresenter must be
 * non-null before any request method runs, since each one calls it first.
 */
package app.core;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.payment.api.request.DetermineThreeDsRequest;
import com.meldalio.oneapp.payment.api.request.MakePaymentMethodDefault;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;

import app.core.mtw;
import app.core.mty;
import app.core.mul;
import app.core.mun;
import app.core.muq;
import app.core.muy;
import app.core.mvc;
import app.core.mvf;
import app.core.mvx;
import app.core.mvy;
import app.core.mxe;
import app.core.mxg;
import app.core.nbu;
import app.core.ncf;
import app.core.nch;
import app.core.nef;
import app.core.neh;
import io.reactivex.functions.Consumer;

public final class PaymentPresenterImpl extends AbstractInteractor<PaymentContract.PaymentView> implements PaymentContract.PaymentPresenter {

    /**
     * Read on each getCardDetails and getCardName call; nothing is cached here.
     */
    protected ProfileService settings;
    /**
     * Supplies the payment-methods service for three request methods and the three-D-Secure
     * service for determineThreeDs.
     */
    protected PaymentDataComponent dataSource;

    public PaymentPresenterImpl(PaymentDataComponent dataSource, ProfileService profileService) {
        this.dataSource = dataSource;
        this.settings = profileService;
    }

    @SuppressLint("CheckResult")
    @Override
    public final void loadPaymentMethod(String cardId) {
        // Progress is shown before the request is built. On completion PresenterCompleteAction
        // hides it, and the second callback goes to PaymentMethodLoadErrorConsumer.
        mPresenter.showProgress();
        // Subscribes on the io scheduler, delivers on the main thread and logs errors before the view's transformer
        mty request = dataSource.paymentMethodsService.apiInterface.loadPaymentMethod(cardId);
        mul ioScheduler = neh.ˊ();
        mvy.ˏ(ioScheduler, "scheduler is null");
        mty subscribeOn = new mxg(request, ioScheduler);
        mvf subscribeOnHook = nef.ˋॱ;
        // When the hook field nef.ˋॱ is non-null, the wrapper is replaced by whatever nef.ॱ
        // returns for it; otherwise the wrapper is used as is. The same check follows every
        // wrapping step below, and the hook is read afresh each time.
        mty subscribed = subscribeOnHook != null ? (mty) nef.ॱ(subscribeOnHook, subscribeOn) : subscribeOn;
        mul mainScheduler = muy.ˏ();
        mvy.ˏ(mainScheduler, "scheduler is null");
        mty observeOn = new mxe(subscribed, mainScheduler);
        mvf observeOnHook = nef.ˋॱ;
        mty observed = observeOnHook != null ? (mty) nef.ॱ(observeOnHook, observeOn) : observeOn;
        PaymentMethodErrorLogger errorLogger = PaymentMethodErrorLogger.INSTANCE;
        Consumer emptyConsumer = mvx.ॱ();
        mvc emptyAction = mvx.ˎ;
        mvc trailingEmptyAction = mvx.ˎ;
        // Every argument except the second is an mvx default, so PaymentMethodErrorLogger is the
        // only callback this step adds.
        mty logged = observed.ॱ(emptyConsumer, errorLogger, emptyAction, emptyAction, trailingEmptyAction, trailingEmptyAction);
        // The returned subscription is not kept, so this request cannot be cancelled from the
        // presenter once started.
        mty.ˎ(((mtw) mvy.ˏ(mPresenter.getCardFormFields(), "transformer is null")).ॱ(logged))
            .ˋ(new PresenterCompleteAction(this), new PaymentMethodLoadErrorConsumer(this));
    }

    @SuppressLint("CheckResult")
    @Override
    public final void submitPaymentMethod(PaymentMethodRequest payload) {
        // Unlike loadPaymentMethod, the request is cast to PaymentMethodApi and wrapped with the
        // nch and ncf classes, and its hooks are read from nef.ˏॱ instead of nef.ˋॱ.
        mPresenter.showProgress();
        mun request = ((PaymentMethodApi) dataSource.paymentMethodsService.apiInterface).submitPaymentMethod(payload);
        mul ioScheduler = neh.ˊ();
        mvy.ˏ(ioScheduler, "scheduler is null");
        mun subscribeOn = new nch<>(request, ioScheduler);
        mvf subscribeOnHook = nef.ˏॱ;
        mun subscribed = subscribeOnHook != null ? (mun) nef.ॱ(subscribeOnHook, subscribeOn) : subscribeOn;
        mul mainScheduler = muy.ˏ();
        mvy.ˏ(mainScheduler, "scheduler is null");
        mun observeOn = new ncf<>(subscribed, mainScheduler);
        mvf observeOnHook = nef.ˏॱ;
        mun observed = observeOnHook != null ? (mun) nef.ॱ(observeOnHook, observeOn) : observeOn;
        // PresenterFailureConsumer is attached through nbu before the view's transformer, and
        // PresenterNetworkErrorConsumer is the final second callback. Both forward to
        // showSubmitError.
        PresenterFailureConsumer submitErrorConsumer = new PresenterFailureConsumer(this);
        mvy.ˏ(submitErrorConsumer, "onError is null");
        mun doOnError = new nbu<>(observed, submitErrorConsumer);
        mvf doOnErrorHook = nef.ˏॱ;
        mun withErrorHandler = doOnErrorHook != null ? (mun) nef.ॱ(doOnErrorHook, doOnError) : doOnError;
        // The transformer from getPaymentRequestModel is cast to muq over PaymentMethodRequest. A
        // first-callback value reaches onRefresh through PresenterRefreshConsumer.
        mun.ˎ(((muq<PaymentMethodRequest, PaymentMethodRequest>) mvy.ˏ(mPresenter.getPaymentRequestModel(),
                "transformer is null")).ˎ(withErrorHandler))
            .ˏ(new PresenterRefreshConsumer(this), new PresenterNetworkErrorConsumer(this));
    }

    @SuppressLint("CheckResult")
    @Override
    public final void makePaymentMethodDefault(String cardId, MakePaymentMethodDefault body) {
        // Built exactly like loadPaymentMethod, with three differences. It applies the
        // address-form transformer. Completion calls onSuccess through PresenterInitAction. The
        // second callback calls onRequestFinished through PresenterDismissConsumer.
        mPresenter.showProgress();
        mty request = dataSource.paymentMethodsService.apiInterface.makePaymentMethodDefault(cardId, body);
        mul ioScheduler = neh.ˊ();
        mvy.ˏ(ioScheduler, "scheduler is null");
        mty subscribeOn = new mxg(request, ioScheduler);
        mvf subscribeOnHook = nef.ˋॱ;
        mty subscribed = subscribeOnHook != null ? (mty) nef.ॱ(subscribeOnHook, subscribeOn) : subscribeOn;
        mul mainScheduler = muy.ˏ();
        mvy.ˏ(mainScheduler, "scheduler is null");
        mty observeOn = new mxe(subscribed, mainScheduler);
        mvf observeOnHook = nef.ˋॱ;
        mty observed = observeOnHook != null ? (mty) nef.ॱ(observeOnHook, observeOn) : observeOn;
        PaymentMethodErrorLogger errorLogger = PaymentMethodErrorLogger.INSTANCE;
        Consumer emptyConsumer = mvx.ॱ();
        mvc emptyAction = mvx.ˎ;
        mvc trailingEmptyAction = mvx.ˎ;
        mty logged = observed.ॱ(emptyConsumer, errorLogger, emptyAction, emptyAction, trailingEmptyAction, trailingEmptyAction);
        mty.ˎ(((mtw) mvy.ˏ(mPresenter.getAddressFormFields(), "transformer is null")).ॱ(logged))
            .ˋ(new PresenterInitAction(this), new PresenterDismissConsumer(this));
    }

    @Override
    public final Pair<String, String> getCardDetails() {
        // Reads the credentials value at call time and casts it to a pair; a stored value of
        // another type throws ClassCastException.
        return (Pair) settings.getCredentials().get();
    }

    @Override
    public final String getCardName() {
        // Reads the footer value at call time and casts it to String; a stored value of another
        // type throws ClassCastException.
        return (String) settings.getFooter().get();
    }

    @SuppressLint("CheckResult")
    @Override
    public final void determineThreeDs(DetermineThreeDsRequest request) {
        // Uses the three-D-Secure service rather than the payment-methods one. It adds no side
        // step and no view transformer: the response goes straight to onThreeDsResponse and the
        // second callback to showThreeDsError.
        mPresenter.showProgress();
        mun threeDsRequest = ((ThreeDsApi) dataSource.threeDsService.apiInterface).determineThreeDs(request);
        mul ioScheduler = neh.ˊ();
        mvy.ˏ(ioScheduler, "scheduler is null");
        mun subscribeOn = new nch<>(threeDsRequest, ioScheduler);
        mvf subscribeOnHook = nef.ˏॱ;
        mun subscribed = subscribeOnHook != null ? (mun) nef.ॱ(subscribeOnHook, subscribeOn) : subscribeOn;
        mul mainScheduler = muy.ˏ();
        mvy.ˏ(mainScheduler, "scheduler is null");
        mun observeOn = new ncf<>(subscribed, mainScheduler);
        mvf observeOnHook = nef.ˏॱ;
        (observeOnHook != null ? (mun) nef.ॱ(observeOnHook, observeOn) : observeOn)
            .ˏ(new PresenterResponseConsumer(this), new PresenterFatalErrorConsumer(this));
    }
}
