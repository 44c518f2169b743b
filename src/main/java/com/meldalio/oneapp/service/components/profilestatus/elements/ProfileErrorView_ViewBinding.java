/*
 * Fills the six view fields of an error panel from its inflated layout, and nulls them again on
 * unbind.
 */
package com.meldalio.oneapp.service.components.profilestatus.elements;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class ProfileErrorView_ViewBinding implements Unbinder {
    private ProfileErrorView target;

    public ProfileErrorView_ViewBinding(ProfileErrorView profileErrorView, View view) {
        // Each field is looked up by resource id and checked against its class. A missing or
        // mismatched view throws and names the field, so construction either binds all six fields
        // or fails.
        this.target = profileErrorView;
        profileErrorView.mIconImage = Utils.findRequiredViewAsType(view, R.id.image_icon, "field 'mIconImage'", ImageView.class);
        profileErrorView.mTitleText = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'mTitleText'", TextView.class);
        profileErrorView.mDescriptionText = Utils.findRequiredViewAsType(view, 2131298390, "field 'mDescriptionText'", TextView.class);
        profileErrorView.mTitleTextPlaceholder = Utils.findRequiredViewAsType(view, 2131298465, "field 'mTitleTextPlaceholder'", TextView.class);
        profileErrorView.mActionButton = Utils.findRequiredViewAsType(view, R.id.action_button, "field 'mActionButton'", AppButton.class);
        profileErrorView.mRetryButton = Utils.findRequiredViewAsType(view, 2131298056, "field 'mRetryButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local lets the method clear the field first and still null the
        // views. A second unbind throws IllegalStateException.
        ProfileErrorView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIconImage = null;
        target.mTitleText = null;
        target.mDescriptionText = null;
        target.mTitleTextPlaceholder = null;
        target.mActionButton = null;
        target.mRetryButton = null;
    }
}
