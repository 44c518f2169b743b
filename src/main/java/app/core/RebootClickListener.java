package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.reboot.RebootActivity;

/**
 * The reboot button of the reboot screen.
 */
public final class RebootClickListener implements View.OnClickListener {

    private final RebootActivity activity;

    public RebootClickListener(RebootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RebootActivity.onRebootClicked(activity);
    }
}
