/*
 * Assigns RadioButtonRowView's four view fields from views found by id under a root view, and
 * nulls them on unbind. target is what lets unbind detect a second call.
 */
package com.meldalio.oneapp.billing.components.selectbillingaccount.elements;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.compoundbutton.AppRadioButton;

import app.core.BillingResources;
import butterknife.internal.Utils;

public class RadioButtonRowView_ViewBinding implements Unbinder {
    private RadioButtonRowView target;

    public RadioButtonRowView_ViewBinding(RadioButtonRowView radioButtonRowView, View view) {
        this.target = radioButtonRowView;
        // Each lookup is required, so a missing id fails with a message naming the field. The
        // AsType variants also check the view's class.
        radioButtonRowView.mRadioButton = Utils.findRequiredViewAsType(view, BillingResources.Ids.mRadioButton, "field 'mRadioButton'", AppRadioButton.class);
        radioButtonRowView.mTitle = Utils.findRequiredViewAsType(view, BillingResources.Ids.mTitle, "field 'mTitle'", TextView.class);
        radioButtonRowView.mSubtitle = Utils.findRequiredViewAsType(view, BillingResources.Ids.mSubtitle, "field 'mSubtitle'", TextView.class);
        // mDivider is a plain View with no type check. It is public because
        // SelectBillingAccountActivity sets its visibility directly.
        radioButtonRowView.mDivider = Utils.findRequiredView(view, BillingResources.Ids.mDivider, "field 'mDivider'");
    }

    public void unbind() {
        RadioButtonRowView radioButtonRowView = this.target;
        // A second unbind throws, because target was already cleared.
        if (radioButtonRowView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        radioButtonRowView.mRadioButton = null;
        radioButtonRowView.mTitle = null;
        radioButtonRowView.mSubtitle = null;
        radioButtonRowView.mDivider = null;
    }
}
