/*
 * Fills the five view fields of a user profile panel from its inflated layout, and nulls them
 * again on unbind.
 */
package com.meldalio.oneapp.service.components.profilestatus.elements;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.R;

import com.meldalio.oneapp.core.widgets.AppButton;
import butterknife.internal.Utils;

public class UserProfileView_ViewBinding implements Unbinder {
    private UserProfileView target;

    public UserProfileView_ViewBinding(UserProfileView userProfileView, View view) {
        // Each lookup is required and typed. A missing id or wrong view class throws with the
        // field named, so the layout must hold all five views.
        this.target = userProfileView;
        userProfileView.mIconImage = Utils.findRequiredViewAsType(view, 2131297324, "field 'mIconImage'", ImageView.class);
        userProfileView.mFullNameText = Utils.findRequiredViewAsType(view, 2131298405, "field 'mFullNameText'", TextView.class);
        userProfileView.mEmailText = Utils.findRequiredViewAsType(view, 2131298396, "field 'mEmailText'", TextView.class);
        userProfileView.mTitleTextPlaceholder = Utils.findRequiredViewAsType(view, 2131298465, "field 'mTitleTextPlaceholder'", TextView.class);
        userProfileView.mActionButton = Utils.findRequiredViewAsType(view, R.id.action_button, "field 'mActionButton'", AppButton.class);
    }

    @Override
    public void unbind() {
        // Taking target into a local before clearing it lets the method null the fields
        // afterwards. The null check makes a second unbind throw IllegalStateException.
        UserProfileView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIconImage = null;
        target.mFullNameText = null;
        target.mEmailText = null;
        target.mTitleTextPlaceholder = null;
        target.mActionButton = null;
    }
}
