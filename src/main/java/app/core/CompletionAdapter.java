/*
 * Adapts a Play Services Task completion callback for a Boolean task, handing each completed task,
 * successful or failed, unchanged to PaymentMethodsPresenter.onComplete.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class CompletionAdapter implements OnCompleteListener<Boolean> {
    private final PaymentMethodsPresenter delegate;

    public CompletionAdapter(PaymentMethodsPresenter paymentMethodsPresenter) {
        this.delegate = paymentMethodsPresenter;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        this.delegate.onComplete(task);
    }
}
