/*
 * Assigns SelectBillingAccountActivity's four view fields from views found by id under a root
 * view, and clears them again. The constructor fills the fields, and unbind nulls them and may run
 * only once per binding.
 */
package com.meldalio.oneapp.billing.components.selectbillingaccount;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.core.BillingResources;
import butterknife.internal.Utils;

public class SelectBillingAccountActivity_ViewBinding implements Unbinder {
    private SelectBillingAccountActivity target;

    public SelectBillingAccountActivity_ViewBinding(SelectBillingAccountActivity selectBillingAccountActivity, View view) {
        this.target = selectBillingAccountActivity;
        // The lookup is required, so a missing id fails with a message naming the field. The
        // AsType variant also checks the view's class.
        selectBillingAccountActivity.mRadioButtonContainer = Utils.findRequiredViewAsType(view, BillingResources.Ids.mRadioButtonContainer, "field 'mRadioButtonContainer'", LinearLayout.class);
        selectBillingAccountActivity.mActionButton = Utils.findRequiredViewAsType(view, BillingResources.Ids.mActionButton, "field 'mActionButton'", AppButton.class);
        // mContentContainer is declared as a plain View, so only its presence is checked.
        selectBillingAccountActivity.mContentContainer = Utils.findRequiredView(view, BillingResources.Ids.mContentContainer, "field 'mContentContainer'");
        selectBillingAccountActivity.mProgressBar = Utils.findRequiredViewAsType(view, BillingResources.Ids.mProgressBar, "field 'mProgressBar'", AppProgressBar.class);
    }

    public void unbind() {
        SelectBillingAccountActivity selectBillingAccountActivity = this.target;
        // target is cleared on the first unbind, so a second call throws instead of doing nothing.
        if (selectBillingAccountActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, the activity's bound fields are null and any method touching them would
        // throw.
        this.target = null;
        selectBillingAccountActivity.mRadioButtonContainer = null;
        selectBillingAccountActivity.mActionButton = null;
        selectBillingAccountActivity.mContentContainer = null;
        selectBillingAccountActivity.mProgressBar = null;
    }
}
