/*
 * Forwards a click to BaseSuccessActivity.onPrimaryAction for the activity captured at
 * construction. The clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.basesuccess.BaseSuccessActivity;

public final class SuccessPrimaryClickListener implements View.OnClickListener {
    private final BaseSuccessActivity activity;

    public SuccessPrimaryClickListener(BaseSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseSuccessActivity.onPrimaryAction(activity);
    }
}
