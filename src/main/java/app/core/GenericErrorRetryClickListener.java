/*
 * Forwards a retry click to BaseGenericErrorActivity.onRetryClick, passing both the captured
 * activity and the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.BaseGenericErrorActivity;

public final class GenericErrorRetryClickListener implements View.OnClickListener {
    private final BaseGenericErrorActivity activity;

    public GenericErrorRetryClickListener(BaseGenericErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseGenericErrorActivity.onRetryClick(activity, view);
    }
}
