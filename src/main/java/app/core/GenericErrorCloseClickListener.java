/*
 * Forwards a close click to BaseGenericErrorActivity.onCloseClick for the activity captured at
 * construction. The clicked view is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.BaseGenericErrorActivity;

public final class GenericErrorCloseClickListener implements View.OnClickListener {
    private final BaseGenericErrorActivity activity;

    public GenericErrorCloseClickListener(BaseGenericErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseGenericErrorActivity.onCloseClick(activity);
    }
}
