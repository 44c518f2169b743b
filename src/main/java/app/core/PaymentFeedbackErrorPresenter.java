package app.core;

import android.content.Context;

/**
 * The payment error feedback screen's presenter: retry closes the screen so the payment it came
 * from runs again; back leads to the overview (the payment history) and closes the screen.
 */
public final class PaymentFeedbackErrorPresenter
        extends RetryablePresenter<PaymentFeedbackErrorContract.View, MvpRouter, BaseInteractor>
        implements PaymentFeedbackErrorContract.Presenter {

    private final IPaymentBuilder intentFactory;

    public PaymentFeedbackErrorPresenter(PaymentFeedbackErrorContract.View view, IPaymentBuilder intentFactory) {
        super(view);
        this.intentFactory = intentFactory;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        mView.finish();
    }

    @Override
    public void onBackClicked() {
        mView.startIntent(intentFactory.createOverviewIntent((Context) mView));
        mView.finish();
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        mView.onError(null, error, error == null ? null : error.getMessage());
    }
}
