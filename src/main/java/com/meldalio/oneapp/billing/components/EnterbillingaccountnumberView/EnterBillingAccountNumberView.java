/*
 * A billing-account-number variant of the phone number entry view. It keeps the parent's setup,
 * lifecycle forwarding and action handling, and changes only the inflated layout, the
 * identification method it reports and the label text. The parent constructors call inflateLayout
 * from initViews, so this override runs before any subclass constructor body.
 */
package com.meldalio.oneapp.billing.components.EnterbillingaccountnumberView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.meldalio.oneapp.billing.components.EnterphonenumberView.EnterMobilePhoneNumberView;

import app.core.BillingIdentificationMethod;
import app.core.ConsentForm;
import app.core.R;

public class EnterBillingAccountNumberView extends EnterMobilePhoneNumberView
{

    public EnterBillingAccountNumberView(Context context)
    {
        super(context);
    }

    public EnterBillingAccountNumberView(Context context, ConsentForm.Listener consentListener)
    {
        super(context, consentListener);
    }

    public EnterBillingAccountNumberView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public EnterBillingAccountNumberView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void inflateLayout(LayoutInflater inflater)
    {
        inflater.inflate(R.layout.enterBillingAccountNumberView, this, true);
    }

    @Override
    public final BillingIdentificationMethod showError()
    {
        return BillingIdentificationMethod.BILLING_ACCOUNT_NUMBER;
    }

    @Override
    public final CharSequence getBillStream()
    {
        // mLanguageService is set by injection in the parent's initViews, so it is available once
        // construction has finished.
        return mLanguageService.getString(R.string.billingAccountNumberLabel, new Object[0]);
    }
}
