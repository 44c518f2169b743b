/*
 * Refreshes the options presenter's view after an activity result, but only for request code 999
 * with RESULT_OK.
 */
package app.core;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class OptionsResultConsumer implements Consumer<ActivityResult> {
    private final TopUpOptionsPresenter presenter;

    public OptionsResultConsumer(TopUpOptionsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ActivityResult result) {
        // The topup_history_deletion_result extra defaults to false when absent, so a result
        // without it causes no refresh.
        if (result.requestCode == 999 && result.resultCode == Activity.RESULT_OK
                && result.data.getBooleanExtra("topup_history_deletion_result", false)) {
            presenter.mView.refreshView();
        }
    }
}
