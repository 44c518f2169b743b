/*
 * Click listener bound to one DisconnectBundleErrorActivity that calls the activity's static
 * finishActivity with that activity on any click. The clicked view is ignored, so one instance can
 * serve several views.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror.DisconnectBundleErrorActivity;

public final class DisconnectBundleErrorClickListener implements View.OnClickListener {

    private final DisconnectBundleErrorActivity activity;

    public DisconnectBundleErrorClickListener(DisconnectBundleErrorActivity disconnectBundleErrorActivity) {
        this.activity = disconnectBundleErrorActivity;
    }

    @Override
    public void onClick(View view) {
        DisconnectBundleErrorActivity.finishActivity(activity);
    }
}
