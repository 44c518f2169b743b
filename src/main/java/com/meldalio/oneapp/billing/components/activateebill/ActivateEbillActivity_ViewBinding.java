/*
 * Assigns each of the activity's ten view fields from the view with the matching id in the given
 * tree. It throws if a required view is missing or, for the typed lookups, has another type.
 * mContainer uses an untyped lookup because the field is declared as a plain View. unbind clears
 * the back reference and every bound field, and it may run only once: a second call finds the
 * target already null and throws IllegalStateException.
 */
package com.meldalio.oneapp.billing.components.activateebill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;

import app.core.R;
import butterknife.internal.Utils;

public class ActivateEbillActivity_ViewBinding implements Unbinder {
    private ActivateEbillActivity target;

    public ActivateEbillActivity_ViewBinding(ActivateEbillActivity target, View source) {
        this.target = target;
        target.mContainer = Utils.findRequiredView(source, R.id.containerId, "field 'mContainer'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBarId, "field 'mProgressBar'", AppProgressBar.class);
        target.mFormCardContainer = Utils.findRequiredViewAsType(source, R.id.formCardContainerId, "field 'mFormCardContainer'", FrameLayout.class);
        target.mActivateEbillButton = Utils.findRequiredViewAsType(source, R.id.escalationErrorId, "field 'mActivateEbillButton'", SubmitButton.class);
        target.mEmptyNotificationSelectionError = Utils.findRequiredViewAsType(source, R.id.emptyNotificationSelectionErrorId, "field 'mEmptyNotificationSelectionError'", TextView.class);
        target.mBillingAccountId = Utils.findRequiredViewAsType(source, R.id.billingAccountIdId, "field 'mBillingAccountId'", TextView.class);
        target.mNumberOfService = Utils.findRequiredViewAsType(source, R.id.numberOfServiceId, "field 'mNumberOfService'", TextView.class);
        target.mFooterCard = Utils.findRequiredViewAsType(source, R.id.footerCardId, "field 'mFooterCard'", ConstraintLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarId, "field 'mToolbar'", ServiceDetailsToolbar.class);
        target.mServiceNumberContainer = Utils.findRequiredViewAsType(source, R.id.serviceNumberContainerId, "field 'mServiceNumberContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is nulled.
        ActivateEbillActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Once cleared, the activity no longer holds its views, and any later use of these fields
        // throws NullPointerException.
        target.mContainer = null;
        target.mProgressBar = null;
        target.mFormCardContainer = null;
        target.mActivateEbillButton = null;
        target.mEmptyNotificationSelectionError = null;
        target.mBillingAccountId = null;
        target.mNumberOfService = null;
        target.mFooterCard = null;
        target.mToolbar = null;
        target.mServiceNumberContainer = null;
    }
}
