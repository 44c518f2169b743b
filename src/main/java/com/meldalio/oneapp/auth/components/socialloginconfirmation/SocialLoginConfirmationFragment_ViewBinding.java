/*
 * Fills the confirmation fragment's five @BindView fields from the inflated layout and nulls them
 * on unbind. Each lookup requires the id to be present with the expected type, and the
 * illustration image uses its own SOCIAL_ILLUSTRATION_VIEW id. unbind drops the target first, so a
 * second call throws IllegalStateException instead of clearing the fields twice.
 */
package com.meldalio.oneapp.auth.components.socialloginconfirmation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.AppResources;
import butterknife.internal.Utils;

public class SocialLoginConfirmationFragment_ViewBinding implements Unbinder {
    private SocialLoginConfirmationFragment target;

    public SocialLoginConfirmationFragment_ViewBinding(SocialLoginConfirmationFragment target, View source) {
        this.target = target;

        target.mProfileImage = Utils.findRequiredViewAsType(source, AppResources.ViewIds.PROFILE_IMAGE, "field 'mProfileImage'", ImageView.class);
        target.mFirstName = Utils.findRequiredViewAsType(source, AppResources.ViewIds.FIRST_NAME, "field 'mFirstName'", AppEditText.class);
        target.mLastName = Utils.findRequiredViewAsType(source, AppResources.ViewIds.LAST_NAME, "field 'mLastName'", AppEditText.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, AppResources.ViewIds.CONFIRM_BUTTON, "field 'mConfirmBtn'", AppButton.class);
        target.mIllustrationView = Utils.findRequiredViewAsType(source, AppResources.ViewIds.SOCIAL_ILLUSTRATION_VIEW, "field 'mIllustrationView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SocialLoginConfirmationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the detached views while the
        // fragment object itself lives on.
        target.mProfileImage = null;
        target.mFirstName = null;
        target.mLastName = null;
        target.mConfirmBtn = null;
        target.mIllustrationView = null;
    }
}
