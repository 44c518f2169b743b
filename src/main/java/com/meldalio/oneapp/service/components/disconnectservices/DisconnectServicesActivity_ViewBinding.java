/*
 * Binds the activity's progress bar and widget container from the source view and nulls both on
 * unbind; a second unbind throws IllegalStateException because the first one clears target.
 */
package com.meldalio.oneapp.service.components.disconnectservices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class DisconnectServicesActivity_ViewBinding implements Unbinder {
    private DisconnectServicesActivity target;

    public DisconnectServicesActivity_ViewBinding(DisconnectServicesActivity target, View source) {
        this.target = target;

        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        // The container is bound as a plain ViewGroup, which is all addCard needs in order to
        // append cards.
        target.mDisconnectServicesWidgetContainer = Utils.findRequiredViewAsType(source, app.core.R.id.disconnect_services_widget_container, "field 'mDisconnectServicesWidgetContainer'", ViewGroup.class);
    }

    public void unbind() {
        DisconnectServicesActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mProgressBar = null;
        target.mDisconnectServicesWidgetContainer = null;
    }
}
