/*
 * RxJava completion action that calls onSuccess on the EncryptionView it was built with, once for
 * each run.
 */
package app.core;

import io.reactivex.functions.Action;

final class EncryptionSuccessAction
implements Action {
    private final ServiceContracts.EncryptionView view;

    public EncryptionSuccessAction(ServiceContracts.EncryptionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.onSuccess();
    }
}
