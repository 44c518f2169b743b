package com.meldalio.oneapp.billing.components.EnterIdentification;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import app.core.ViewFinder;

public class EnterMobilePhoneNumberActivity_ViewBinding implements Unbinder
{
    private EnterMobilePhoneNumberActivity target;

    public EnterMobilePhoneNumberActivity_ViewBinding(EnterMobilePhoneNumberActivity target, View source)
    {
        this.target = target;

        target.mContainer = ViewFinder.findRequiredViewAsType(source, R.id.containerId, "field 'mContainer'", LinearLayout.class);
        target.mSubmitButton = ViewFinder.findRequiredViewAsType(source, R.id.submitButtonId, "field 'mSubmitButton'", SubmitButton.class);
    }
}
