/*
 * Passes clicks from the reconfiguring screen's back button to that activity's static back
 * handler.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reconfigure.ReconfiguringActivity;

/**
 * The back button of the reconfiguring screen.
 */
public final class ReconfiguringBackListener implements View.OnClickListener {

    private final ReconfiguringActivity activity;

    public ReconfiguringBackListener(ReconfiguringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The handler is static, so the activity held since construction is passed in; the clicked
        // view is ignored.
        ReconfiguringActivity.onBackClicked(activity);
    }
}
