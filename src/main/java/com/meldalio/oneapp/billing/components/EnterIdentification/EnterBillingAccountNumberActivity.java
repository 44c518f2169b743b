/*
 * Reuses the mobile-number identification screen as is, reporting billing account number as its
 * identification type.
 */
package com.meldalio.oneapp.billing.components.EnterIdentification;

import app.core.IdentificationType;

public class EnterBillingAccountNumberActivity extends EnterMobilePhoneNumberActivity
{
    @Override
    public final IdentificationType getIdentificationType()
    {
        return IdentificationType.BILLING_ACCOUNT_NUMBER;
    }
}
