/*
 * Binds the cycle title text and the row container of a SettledBillingItemView by resource id,
 * failing at once if either is missing or of the wrong type. Unbinding only drops the stored
 * target and leaves both fields set.
 */
package com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class SettledBillingItemView_ViewBinding implements Unbinder {

    private SettledBillingItemView mTarget;

    public SettledBillingItemView_ViewBinding(SettledBillingItemView target, View source) {
        mTarget = target;
        target.mSettledBillingContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.settledBillingContainerId, "field 'mSettledBillingContainer'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.settledContainerId, "field 'mContainer'", LinearLayout.class);
    }

    /*
     * (non-Javadoc)
     * @see butterknife.Unbinder#unbind()
     */
    @Override
    public void unbind() {
        mTarget = null;
    }
}
