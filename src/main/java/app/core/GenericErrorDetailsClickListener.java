/*
 * Shows the details of one error when clicked. The Throwable is fixed at construction, so a
 * listener keeps showing that error even if the activity later meets another one.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.BaseGenericErrorActivity;

public final class GenericErrorDetailsClickListener implements View.OnClickListener {
    private final BaseGenericErrorActivity activity;
    private final Throwable error;

    public GenericErrorDetailsClickListener(BaseGenericErrorActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void onClick(View view) {
        BaseGenericErrorActivity.showErrorDetails(activity, error);
    }
}
