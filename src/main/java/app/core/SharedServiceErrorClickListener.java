/*
 * Click listener that calls the static onRetryClicked of the shared service error feedback
 * activity it was built with; the clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.removesharedserviceerrorfeedback.SharedServiceErrorFeedbackActivity;

public final class SharedServiceErrorClickListener implements View.OnClickListener {
    private final SharedServiceErrorFeedbackActivity activity;

    public SharedServiceErrorClickListener(SharedServiceErrorFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SharedServiceErrorFeedbackActivity.onRetryClicked(this.activity);
    }
}
