package com.meldalio.oneapp.service.elements;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppSwitch;

import app.core.ResourceIds8;
import app.core.ViewFinder;

public class VasOptionItemView_ViewBinding implements Unbinder {
    private VasOptionItemView target;

    public VasOptionItemView_ViewBinding(VasOptionItemView target, View source) {
        this.target = target;

        target.mNameText = ViewFinder.findRequiredViewAsType(source, ResourceIds8.ViewId.NAME_TEXT, "field 'mNameText'", TextView.class);
        target.mActiveSwitch = ViewFinder.findRequiredViewAsType(source, ResourceIds8.ViewId.ACTIVE_SWITCH, "field 'mActiveSwitch'", AppSwitch.class);
        target.mBottomLine = ViewFinder.findRequiredView(source, ResourceIds8.ViewId.BOTTOM_LINE, "field 'mBottomLine'");
        target.mPendingChangeContainer = ViewFinder.findRequiredViewAsType(source, ResourceIds8.ViewId.PENDING_CHANGE_CONTAINER, "field 'mPendingChangeContainer'", LinearLayout.class);
        target.mPendingMessage = ViewFinder.findRequiredViewAsType(source, ResourceIds8.ViewId.PENDING_MESSAGE, "field 'mPendingMessage'", TextView.class);
    }

}
