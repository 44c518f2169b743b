package com.meldalio.oneapp.billing.components.EnterphonenumberView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppEditText;

import app.core.R;
import app.core.ViewFinder;

public class EnterMobilePhoneNumberView_ViewBinding implements Unbinder
{
    private EnterMobilePhoneNumberView target;

    public EnterMobilePhoneNumberView_ViewBinding(EnterMobilePhoneNumberView target, View source)
    {
        this.target = target;

        target.mPhoneNumber = ViewFinder.findRequiredViewAsType(source, R.id.phoneNumberId,
                "field 'mPhoneNumber'", AppEditText.class);
        target.mBillDetailLoading = ViewFinder.findRequiredViewAsType(source, R.id.billDetailLoadingId,
                "field 'mBillDetailLoading'", LinearLayout.class);
    }
}
