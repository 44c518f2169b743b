/*
 * Forwards a click to BaseSuccessActivity.onSecondaryAction for the activity captured at
 * construction. The clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

public final class SuccessSecondaryClickListener implements View.OnClickListener {
    private final BaseSuccessActivity activity;

    public SuccessSecondaryClickListener(BaseSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseSuccessActivity.onSecondaryAction(activity);
    }
}
