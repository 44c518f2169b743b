/*
 * Finds the phone number field and the loading row by id in the given view tree and assigns them
 * to the target view. It throws if either is missing or has another type. unbind clears only this
 * binding's own reference.
 */
package com.meldalio.oneapp.billing.components.EnterphonenumberView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.R;
import butterknife.internal.Utils;

public class EnterMobilePhoneNumberView_ViewBinding implements Unbinder
{
    private EnterMobilePhoneNumberView target;

    public EnterMobilePhoneNumberView_ViewBinding(EnterMobilePhoneNumberView target, View source)
    {
        this.target = target;

        target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumberId,
                "field 'mPhoneNumber'", AppEditText.class);
        target.mBillDetailLoading = Utils.findRequiredViewAsType(source, R.id.billDetailLoadingId,
                "field 'mBillDetailLoading'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        this.target = null;
    }
}
