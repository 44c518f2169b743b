/*
 * Connects the three @BindView fields of SharedServiceRelatedPartyItemView to views found under
 * the inflated row, all in one pass inside the constructor.
 */
package com.meldalio.oneapp.service.components.sharedservice.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ServiceScreenResourceIds;
import butterknife.internal.Utils;

public class SharedServiceRelatedPartyItemView_ViewBinding implements Unbinder {
    private SharedServiceRelatedPartyItemView target;

    public SharedServiceRelatedPartyItemView_ViewBinding(SharedServiceRelatedPartyItemView target,
                                                         View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so the row
        // layout must contain all three views.
        target.mContainer = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.CONTAINER, "field 'mContainer'", ViewGroup.class);
        target.mNameText = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.NAME_TEXT, "field 'mNameText'", TextView.class);
        target.mDeleteButton = Utils.findRequiredViewAsType(source, ServiceScreenResourceIds.ViewId.DELETE_BUTTON, "field 'mDeleteButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
