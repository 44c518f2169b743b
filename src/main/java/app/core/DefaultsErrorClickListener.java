/*
 * Forwards a click to DefaultsErrorActivity.onDefaultClick for the activity captured at
 * construction. The clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.core.components.genericerror.defaults.DefaultsErrorActivity;

public final class DefaultsErrorClickListener implements View.OnClickListener {
    private final DefaultsErrorActivity activity;

    public DefaultsErrorClickListener(DefaultsErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DefaultsErrorActivity.onDefaultClick(activity);
    }
}
