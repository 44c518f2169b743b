/*
 * Binds the container, name text and delete button of SharedServiceRelatedPartyView by id from a
 * root view, and unbind sets them back to null. Because the first unbind clears the target, a
 * second call throws.
 */
package com.meldalio.oneapp.service.components.sharedservice.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;
import butterknife.internal.Utils;

public class SharedServiceRelatedPartyView_ViewBinding implements Unbinder {
    private SharedServiceRelatedPartyView target;

    public SharedServiceRelatedPartyView_ViewBinding(SharedServiceRelatedPartyView sharedServiceRelatedPartyView, View view) {
        this.target = sharedServiceRelatedPartyView;
        // Each lookup throws if its id is absent from the root view or has another type, naming
        // the field in the message.
        sharedServiceRelatedPartyView.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", ViewGroup.class);
        sharedServiceRelatedPartyView.mNameText = Utils.findRequiredViewAsType(view, R.id.relatedPartyName, "field 'mNameText'", TextView.class);
        sharedServiceRelatedPartyView.mDeleteButton = Utils.findRequiredViewAsType(view, R.id.deleteRelatedPartyButton, "field 'mDeleteButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        SharedServiceRelatedPartyView sharedServiceRelatedPartyView = this.target;
        // A null target means unbind already ran on this instance.
        if (sharedServiceRelatedPartyView != null) {
            this.target = null;
            sharedServiceRelatedPartyView.mContainer = null;
            sharedServiceRelatedPartyView.mNameText = null;
            sharedServiceRelatedPartyView.mDeleteButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
