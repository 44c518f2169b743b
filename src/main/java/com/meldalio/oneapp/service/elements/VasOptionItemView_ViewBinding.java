/*
 * Connects VasOptionItemView's name, switch, divider and pending-area fields to views in the
 * inflated layout, and clears them on unbind. ButterKnife.bind finds this class by the target's
 * name with a _ViewBinding suffix. It must run before setItem, which writes to these views.
 */
package com.meldalio.oneapp.service.elements;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppSwitch;

import app.core.ServiceScreenResourceIds;
import butterknife.internal.Utils;

public class VasOptionItemView_ViewBinding implements Unbinder {
    private VasOptionItemView target;

    /**
     * Each lookup throws if its id is missing; all but the divider also throw if the view is of
     * another class, because the divider field is a plain View.
     */
    public VasOptionItemView_ViewBinding(VasOptionItemView target, View source) {
        this.target = target;

        target.mNameText = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.NAME_TEXT, "field 'mNameText'", TextView.class);
        target.mActiveSwitch = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.ACTIVE_SWITCH, "field 'mActiveSwitch'", AppSwitch.class);
        target.mBottomLine = Utils.findRequiredView(source, ServiceScreenResourceIds.ViewId.BOTTOM_LINE, "field 'mBottomLine'");
        target.mPendingChangeContainer = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.PENDING_CHANGE_CONTAINER, "field 'mPendingChangeContainer'", LinearLayout.class);
        target.mPendingMessage = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.PENDING_MESSAGE, "field 'mPendingMessage'", TextView.class);
    }

    /**
     * Clearing this.target before the fields makes a second unbind call throw
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        VasOptionItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameText = null;
        target.mActiveSwitch = null;
        target.mBottomLine = null;
        target.mPendingChangeContainer = null;
        target.mPendingMessage = null;
    }
}
