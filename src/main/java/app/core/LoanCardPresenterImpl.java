/*
 * Interactor for the loan card that loads payment data when initialised and hands results to the
 * LoanCardView it holds as mPresenter. init picks one of three repository queries from the card
 * token the view returns. These are upfront payments for the user's region, order payments for the
 * payment method, or payment providers for any other token. Each query runs on the IO scheduler,
 * delivers on the Android main thread, and is added to mCompositeDisposable; refresh asks the
 * payment data component to reload for the same token.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class LoanCardPresenterImpl extends AbstractInteractor<LoanCardContracts.LoanCardView> implements LoanCardContracts.LoanCardPresenter {
    protected CardRepository cardRepository;
    protected PaymentDataComponent providerInteractor;
    protected ProfileService providerStream;

    @Override
    public final void init() {
        super.init();
        // Exact, case-sensitive match on the whole token; for example "orderUpfrontPayment" fails
        // this test and falls through to the next branch.
        if (this.mPresenter.getCardToken().equals("upfrontPayment,recurringPayment")) {
            // The subscribe arguments are onNext, onError, onComplete and onSubscribe; only onNext
            // does work, so a terminal error goes to RxJava's ON_ERROR_MISSING handler.
            this.mCompositeDisposable.add(this.cardRepository.getUpfrontPayments(this.mPresenter.getCardToken(), this.providerStream.getRegion()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpfrontPaymentStreamConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else if (this.mPresenter.getCardToken().equals("orderUpfrontPayment")) {
            this.mCompositeDisposable.add(this.cardRepository.getOrderPayments(this.mPresenter.getCardToken(), this.mPresenter.getPaymentMethodName(), "shoppingCart").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamDataConsumer3(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else {
            // Any token that matches neither string ends up here.
            this.mCompositeDisposable.add(this.cardRepository.getPaymentProviders(this.mPresenter.getCardToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamDataConsumer4(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
    }

    @Override
    public final void refresh() {
        super.refresh();
        // The reload goes through the payment data component rather than re-running init's
        // queries, with null as the second argument.
        this.providerInteractor.reloadPayments(this.mPresenter.getCardToken(), null);
    }

    @Override
    public final String getSelectedProviderId() {
        // The footer's value must be a String or null, or the cast throws ClassCastException.
        return (String) this.providerStream.getFooter().getValue();
    }

    public LoanCardPresenterImpl(PaymentDataComponent paymentDataComponent, CardRepository cardRepository, ProfileService profileService) {
        this.providerInteractor = paymentDataComponent;
        this.cardRepository = cardRepository;
        this.providerStream = profileService;
    }
}
