package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.permission.PermissionActivity;

/**
 * The permission screen's next button: hands the press to the screen's presenter.
 */
public final class ProceedClickListener implements View.OnClickListener {

    private final PermissionActivity activity;

    public ProceedClickListener(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PermissionActivity.proceed(activity);
    }
}
