package app.core;

/**
 * Passes each completed task unchanged to PaymentMethodsPresenter.onComplete.
 */
final class CompletionAdapter implements OnCompleteListener {
    private final PaymentMethodsPresenter delegate;

    public CompletionAdapter(PaymentMethodsPresenter paymentMethodsPresenter) {
        this.delegate = paymentMethodsPresenter;
    }

    @Override
    public final void onComplete(Task task) {
        this.delegate.onComplete(task);
    }
}
