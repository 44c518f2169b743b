/*
 * Reuses the ActivateEbillActivity screen with a different button label and returns true from
 * isBackHandled in every case. The label is set after super.onCreate so that the inherited button
 * and language service are available.
 */
package com.meldalio.oneapp.billing.components.servicesandbillingaccount;

import android.os.Bundle;

import com.meldalio.oneapp.billing.components.activateebill.ActivateEbillActivity;

import app.core.BillingNavigator;
import app.core.BillingResources;
import javax.inject.Inject;

public class ServicesAndBillingAccountActivity extends ActivateEbillActivity {

    @Inject
    BillingNavigator mBillingBuilder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivateEbillButton.setText(mLanguageService.getString(BillingResources.Strings.servicesAccountButton));
    }

    @Override
    public final boolean isBackHandled() {
        return true;
    }
}
