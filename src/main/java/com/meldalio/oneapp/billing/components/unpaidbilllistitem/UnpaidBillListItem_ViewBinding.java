/*
 * Assigns UnpaidBillListItem's thirteen view fields from views found by id under a root view, and
 * nulls them all on unbind. target lets unbind detect a repeated call. UnpaidBillListItem declares
 * several fields per @BindView line, and each one is looked up separately here.
 */
package com.meldalio.oneapp.billing.components.unpaidbilllistitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppCheckbox;

import app.core.BillingResources;
import butterknife.internal.Utils;

public class UnpaidBillListItem_ViewBinding implements Unbinder {
    private UnpaidBillListItem target;

    public UnpaidBillListItem_ViewBinding(UnpaidBillListItem unpaidBillListItem, View view) {
        this.target = unpaidBillListItem;
        // Each lookup is required, so a missing id fails with a message naming the field.
        // findRequiredViewAsType also checks that the view has the expected class.
        unpaidBillListItem.mCheckBox = Utils.findRequiredViewAsType(view, BillingResources.Ids.mCheckBox, "field 'mCheckBox'", AppCheckbox.class);
        unpaidBillListItem.mTitle = Utils.findRequiredViewAsType(view, BillingResources.Ids.mTitle, "field 'mTitle'", TextView.class);
        unpaidBillListItem.mAmount = Utils.findRequiredViewAsType(view, BillingResources.Ids.mAmount, "field 'mAmount'", TextView.class);
        unpaidBillListItem.mBillId = Utils.findRequiredViewAsType(view, BillingResources.Ids.mBillId, "field 'mBillId'", TextView.class);
        unpaidBillListItem.mDueDate = Utils.findRequiredViewAsType(view, BillingResources.Ids.mDueDate, "field 'mDueDate'", TextView.class);
        unpaidBillListItem.mOverdueContainer = Utils.findRequiredViewAsType(view, BillingResources.Ids.mOverdueContainer, "field 'mOverdueContainer'", LinearLayout.class);
        unpaidBillListItem.mCntMain = Utils.findRequiredViewAsType(view, BillingResources.Ids.mCntMain, "field 'mCntMain'", LinearLayout.class);
        unpaidBillListItem.mOverdue = Utils.findRequiredViewAsType(view, BillingResources.Ids.mOverdue, "field 'mOverdue'", TextView.class);
        unpaidBillListItem.mDetailsCnt = Utils.findRequiredViewAsType(view, BillingResources.Ids.mDetailsCnt, "field 'mDetailsCnt'", LinearLayout.class);
        // mInnerContainer is the view whose background setDueDate, setOverdue and bindBill change.
        unpaidBillListItem.mInnerContainer = Utils.findRequiredViewAsType(view, BillingResources.Ids.mInnerContainer, "field 'mInnerContainer'", LinearLayout.class);
        // InlineNotificationView is in the same package as this class, so it needs no import.
        unpaidBillListItem.dunningStateNotificationView = Utils.findRequiredViewAsType(view, BillingResources.Ids.dunningStateNotificationView, "field 'dunningStateNotificationView'", InlineNotificationView.class);
        unpaidBillListItem.mBillType = Utils.findRequiredViewAsType(view, BillingResources.Ids.mBillType, "field 'mBillType'", TextView.class);
        unpaidBillListItem.mBillPeriod = Utils.findRequiredViewAsType(view, BillingResources.Ids.mBillPeriod, "field 'mBillPeriod'", TextView.class);
    }

    public void unbind() {
        UnpaidBillListItem unpaidBillListItem = this.target;
        // target is cleared on the first unbind, so a second call throws instead of doing nothing.
        if (unpaidBillListItem == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Once these fields are null, any setter on the item that touches them throws
        // NullPointerException, so the item must not be bound to data after unbind.
        unpaidBillListItem.mCheckBox = null;
        unpaidBillListItem.mTitle = null;
        unpaidBillListItem.mAmount = null;
        unpaidBillListItem.mBillId = null;
        unpaidBillListItem.mDueDate = null;
        unpaidBillListItem.mOverdueContainer = null;
        unpaidBillListItem.mCntMain = null;
        unpaidBillListItem.mOverdue = null;
        unpaidBillListItem.mDetailsCnt = null;
        unpaidBillListItem.mInnerContainer = null;
        unpaidBillListItem.dunningStateNotificationView = null;
        unpaidBillListItem.mBillType = null;
        unpaidBillListItem.mBillPeriod = null;
    }
}
