/*
 * Finds the activity's container and submit button by id in the given view tree and assigns them
 * to its fields. It throws if either view is missing or has another type. unbind clears only this
 * binding's reference to the activity.
 */
package com.meldalio.oneapp.billing.components.EnterIdentification;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import butterknife.internal.Utils;

public class EnterMobilePhoneNumberActivity_ViewBinding implements Unbinder
{
    private EnterMobilePhoneNumberActivity target;

    public EnterMobilePhoneNumberActivity_ViewBinding(EnterMobilePhoneNumberActivity target, View source)
    {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.containerId, "field 'mContainer'", LinearLayout.class);
        target.mSubmitButton = Utils.findRequiredViewAsType(source, R.id.submitButtonId, "field 'mSubmitButton'", SubmitButton.class);
    }

    @Override
    public void unbind()
    {
        this.target = null;
    }
}
