/*
 * Connects the row's three view fields to their views by id, and clears them again on unbind.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. A second unbind
 * throws because the first call sets target to null.
 */
package com.meldalio.oneapp.helpandsupport.components.SupportTicketDetail.notificationChannel.elements;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class NotificationOptionItem_ViewBinding implements Unbinder {
    private NotificationOptionItem target;

    public NotificationOptionItem_ViewBinding(NotificationOptionItem target, View source) {
        this.target = target;

        target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.mInputContainer, "field 'mInputContainer'", FrameLayout.class);
        target.mInputLabel = Utils.findRequiredViewAsType(source, R.id.mInputLabel, "field 'mInputLabel'", TextView.class);
        target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
    }

    @Override
    public void unbind() {
        NotificationOptionItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mInputContainer = null;
        target.mInputLabel = null;
        target.mDivider = null;
    }
}
